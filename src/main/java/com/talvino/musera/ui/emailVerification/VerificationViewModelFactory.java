/*
 * Dagger factory that builds a VerificationViewModel from an Application provider and an
 * AccountsApi provider. get and the static create both read each provider anew on every call, so
 * each call returns a new view model.
 */
package com.talvino.musera.ui.emailVerification;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerificationViewModelFactory implements Factory<VerificationViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountsApi> accountClientProvider;

    @Override
    public VerificationViewModel get() {
        return create(this.applicationProvider, this.accountClientProvider);
    }

    public VerificationViewModelFactory(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        this.applicationProvider = applicationProvider;
        this.accountClientProvider = accountClientProvider;
    }

    public static VerificationViewModel create(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        return new VerificationViewModel(applicationProvider.get(), accountClientProvider.get());
    }

    /**
     * Only stores the providers; nothing is read from them until get runs.
     */
    public static VerificationViewModelFactory newInstance(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        return new VerificationViewModelFactory(applicationProvider, accountClientProvider);
    }
}
