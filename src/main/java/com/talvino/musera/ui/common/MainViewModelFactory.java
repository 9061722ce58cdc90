/*
 * Dagger factory for MessageViewModel. It keeps four unresolved providers for the application,
 * analytics tracker, SubscriptionApi and AppPreferences. Each get call resolves all four and
 * constructs a new model, so nothing is cached here.
 */
package com.talvino.musera.ui.common;

import android.app.Application;

import com.shared.core.tracking.AnalyticsTracker;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.util.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory {

    private final Provider<Application> application;
    private final Provider<AnalyticsTracker> eventTracker;
    private final Provider<SubscriptionApi> apiService;
    private final Provider<AppPreferences> sessionManager;

    @Override
    public Object get() {
        return (Object)this.createViewModel();
    }

    public MessageViewModel createViewModel() {
        return newInstance(this.application, this.eventTracker, this.apiService, this.sessionManager);
    }

    public static MessageViewModel newInstance(Provider<Application> application, Provider<AnalyticsTracker> eventTracker, Provider<SubscriptionApi> apiService, Provider<AppPreferences> sessionManager) {
        // Each provider's get runs on every call, in argument order, so whether the dependencies
        // are shared between models depends on those providers, not on this factory.
        return new MessageViewModel(application.get(), eventTracker.get(), apiService.get(), sessionManager.get());
    }

    public MainViewModelFactory(Provider<Application> application, Provider<AnalyticsTracker> eventTracker, Provider<SubscriptionApi> apiService, Provider<AppPreferences> sessionManager) {

        this.application = application;
        this.eventTracker = eventTracker;
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    /**
     * Static twin of the constructor; it stores the providers without resolving any of them.
     */
    public static MainViewModelFactory create(Provider<Application> application, Provider<AnalyticsTracker> eventTracker, Provider<SubscriptionApi> apiService, Provider<AppPreferences> sessionManager) {

        return new MainViewModelFactory(application, eventTracker, apiService, sessionManager);
    }
}
