package com.talvino.musera.ui.emailVerification;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;

public final class VerificationViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<AccountsApi> accountClientProvider;

    public VerificationViewModel get() {
        return create(this.applicationProvider, this.accountClientProvider);
    }

    public VerificationViewModelFactory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider) {
        this.applicationProvider = applicationProvider;
        this.accountClientProvider = accountClientProvider;
    }

    public static VerificationViewModel create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider) {
        return new VerificationViewModel(applicationProvider.b(), accountClientProvider.b());
    }

    public static VerificationViewModelFactory newInstance(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider) {
        return new VerificationViewModelFactory(applicationProvider, accountClientProvider);
    }

    @Override
    public Object b() {
        return this.get();
    }
}
