/*
 * Dagger factory that creates PhoneVerificationViewModel from providers of the application, the
 * accounts API and the device API. Each call to get() resolves all three providers again and
 * constructs a new ViewModel, so keeping a single instance is up to the caller.
 */
package com.talvino.musera.ui.phoneVerification;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AccountsApi> accountClientProvider;
    private final Provider<DeviceApi> deviceClientProvider;

    public PhoneVerificationViewModel_Factory(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider, Provider<DeviceApi> deviceClientProvider) {
        this.applicationProvider = applicationProvider;
        this.accountClientProvider = accountClientProvider;
        this.deviceClientProvider = deviceClientProvider;
    }

    @Override
    public PhoneVerificationViewModel get() {
        // Delegates to newInstance, so get and newInstance build objects the same way.
        return newInstance(applicationProvider, accountClientProvider, deviceClientProvider);
    }

    public static PhoneVerificationViewModel newInstance(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider, Provider<DeviceApi> deviceClientProvider) {
        // Arguments follow the constructor order: application, accounts API, device API.
        return new PhoneVerificationViewModel(applicationProvider.get(), accountClientProvider.get(), deviceClientProvider.get());
    }

    public static PhoneVerificationViewModel_Factory create(Provider<Application> applicationProvider, Provider<AccountsApi> accountClientProvider, Provider<DeviceApi> deviceClientProvider) {
        // Only stores the providers; nothing is resolved until get is called.
        return new PhoneVerificationViewModel_Factory(applicationProvider, accountClientProvider, deviceClientProvider);
    }
}
