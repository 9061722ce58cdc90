package com.talvino.musera.ui.base;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;

public final class MatchesViewModel_Factory implements a.b.c_2
{
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<AccountsApi> apiClientProvider;

    public MatchesViewModel_Factory(final javax.a.a_2<Application> applicationProvider, final javax.a.a_2<AccountsApi> apiClientProvider) {
        this.applicationProvider = applicationProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static final MatchesViewModel_Factory create(final javax.a.a_2<Application> applicationProvider, final javax.a.a_2<AccountsApi> apiClientProvider) {
        return new MatchesViewModel_Factory(applicationProvider, apiClientProvider);
    }

    public static final MatchesViewModel newInstance(final javax.a.a_2<Application> applicationProvider, final javax.a.a_2<AccountsApi> apiClientProvider) {
        return new MatchesViewModel(applicationProvider.b(), apiClientProvider.b());
    }

    public MatchesViewModel createViewModel() {
        return newInstance(this.applicationProvider, this.apiClientProvider);
    }

    @Override
    public Object b() {
        return this.createViewModel();
    }

}
