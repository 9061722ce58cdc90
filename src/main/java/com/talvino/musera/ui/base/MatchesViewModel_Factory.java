/*
 * Builds MatchesViewModel from providers for the Application and AccountsApi. Each get call reads
 * both providers again and constructs a new view model, which starts its own network load in its
 * constructor. The static create and newInstance methods give the same construction without an
 * existing factory.
 */
package com.talvino.musera.ui.base;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory
{
    private final Provider<Application> applicationProvider;
    private final Provider<AccountsApi> apiClientProvider;

    public MatchesViewModel_Factory(final Provider<Application> applicationProvider, final Provider<AccountsApi> apiClientProvider) {
        this.applicationProvider = applicationProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static final MatchesViewModel_Factory create(final Provider<Application> applicationProvider, final Provider<AccountsApi> apiClientProvider) {
        return new MatchesViewModel_Factory(applicationProvider, apiClientProvider);
    }

    public static final MatchesViewModel newInstance(final Provider<Application> applicationProvider, final Provider<AccountsApi> apiClientProvider) {
        return new MatchesViewModel(applicationProvider.get(), apiClientProvider.get());
    }

    public MatchesViewModel createViewModel() {
        return newInstance(this.applicationProvider, this.apiClientProvider);
    }

    @Override
    public Object get() {
        return this.createViewModel();
    }

}
