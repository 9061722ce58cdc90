/*
 * Dagger Factory that builds a new EmailTransferViewModel on each get(), pulling the application
 * and AccountsApi from their providers at that moment. create wraps the two providers in a
 * factory, while newInstance builds a view model directly without keeping a factory.
 */
package com.talvino.musera.ui.emailtransfer;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailTransferViewModelFactory implements Factory<com.talvino.musera.ui.emailtransfer.EmailTransferViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountsApi> accountClientProvider;


    @Override
    public com.talvino.musera.ui.emailtransfer.EmailTransferViewModel get() {
        return this.createViewModel();
    }

    /**
     * Each call asks both providers again, so the result depends on how those providers are
     * scoped.
     */
    public com.talvino.musera.ui.emailtransfer.EmailTransferViewModel createViewModel() {
        return new EmailTransferViewModel(
                applicationProvider.get(),
                accountClientProvider.get()
        );
    }

    public EmailTransferViewModelFactory(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        this.applicationProvider = applicationProvider;
        this.accountClientProvider = accountClientProvider;
    }


    public static com.talvino.musera.ui.emailtransfer.EmailTransferViewModel newInstance(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        return new EmailTransferViewModel(
                applicationProvider.get(),
                accountClientProvider.get()
        );
    }

    public static EmailTransferViewModelFactory create(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider) {
        return new EmailTransferViewModelFactory(applicationProvider, accountClientProvider);
    }
}
