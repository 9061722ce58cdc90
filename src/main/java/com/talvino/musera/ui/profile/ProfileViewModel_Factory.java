/*
 * Dagger factory that builds ProfileViewModel from four providers. get() calls newInstance, which
 * pulls one value from each provider and passes them in the order the view model's constructor
 * expects: accounts API, preferences, subscription API, application. Each get() therefore
 * constructs a new view model, which starts its own subscription and stats requests; whether the
 * dependencies themselves are shared depends on how the providers are scoped.
 */
package com.talvino.musera.ui.profile;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    private final Provider<AccountsApi> profileApiProvider;

    private final Provider<AppPreferences> userPreferencesProvider;

    private final Provider<SubscriptionApi> subscriptionApiProvider;

    private final Provider<Application> applicationProvider;

    public ProfileViewModel_Factory(Provider<AccountsApi> profileApiProvider, Provider<AppPreferences> userPreferencesProvider, Provider<SubscriptionApi> subscriptionApiProvider, Provider<Application> applicationProvider) {
        this.profileApiProvider = profileApiProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.subscriptionApiProvider = subscriptionApiProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ProfileViewModel get() {
        return newInstance(profileApiProvider, userPreferencesProvider, subscriptionApiProvider, applicationProvider);
    }

    public static ProfileViewModel newInstance(Provider<AccountsApi> profileApiProvider, Provider<AppPreferences> userPreferencesProvider, Provider<SubscriptionApi> subscriptionApiProvider, Provider<Application> applicationProvider) {
        // Provider.get runs here, when a view model is built, not when the factory is created, so
        // dependencies are resolved per view model.
        return new ProfileViewModel(profileApiProvider.get(), userPreferencesProvider.get(), subscriptionApiProvider.get(), applicationProvider.get());
    }

    public static ProfileViewModel_Factory create(Provider<AccountsApi> profileApiProvider, Provider<AppPreferences> userPreferencesProvider, Provider<SubscriptionApi> subscriptionApiProvider, Provider<Application> applicationProvider) {
        return new ProfileViewModel_Factory(profileApiProvider, userPreferencesProvider, subscriptionApiProvider, applicationProvider);
    }
}
