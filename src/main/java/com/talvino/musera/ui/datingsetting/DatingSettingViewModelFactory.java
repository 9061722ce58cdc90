/*
 * Builds DatingSettingViewModel instances through Dagger's Factory interface. The two providers
 * are kept unresolved and queried only when get, createViewModel or the static newInstance runs.
 * Each call therefore fetches the API and Application from its provider and constructs a fresh
 * view model, which starts a load at once. The static create method builds the factory from the
 * two providers.
 */
package com.talvino.musera.ui.datingsetting;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatingSettingViewModelFactory implements Factory<DatingSettingViewModel> {
    private final Provider<AccountsApi> accountsApiProvider;

    private final Provider<Application> applicationProvider;

    public DatingSettingViewModelFactory(Provider<AccountsApi> accountsApiProvider, Provider<Application> applicationProvider) {
        this.accountsApiProvider = accountsApiProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DatingSettingViewModel get() {
        return createViewModel();
    }

    public DatingSettingViewModel createViewModel() {
        return newInstance(accountsApiProvider, applicationProvider);
    }

    public static DatingSettingViewModel newInstance(Provider<AccountsApi> accountsApiProvider, Provider<Application> applicationProvider) {
        return new DatingSettingViewModel(accountsApiProvider.get(), applicationProvider.get());
    }

    public static DatingSettingViewModelFactory create(Provider<AccountsApi> accountsApiProvider, Provider<Application> applicationProvider) {
        return new DatingSettingViewModelFactory(accountsApiProvider, applicationProvider);
    }
}
