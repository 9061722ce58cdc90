package com.talvino.musera.ui.phoneVerification;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;

public final class PhoneVerificationViewModel_Factory implements a.b.c_2 {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<AccountsApi> accountClientProvider;
    private final javax.a.a_2<DeviceApi> deviceClientProvider;

    public PhoneVerificationViewModel_Factory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider, javax.a.a_2<DeviceApi> deviceClientProvider) {
        this.applicationProvider = applicationProvider;
        this.accountClientProvider = accountClientProvider;
        this.deviceClientProvider = deviceClientProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    public PhoneVerificationViewModel get() {
        return newInstance(applicationProvider, accountClientProvider, deviceClientProvider);
    }

    public static PhoneVerificationViewModel newInstance(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider, javax.a.a_2<DeviceApi> deviceClientProvider) {
        return new PhoneVerificationViewModel(applicationProvider.b(), accountClientProvider.b(), deviceClientProvider.b());
    }

    public static PhoneVerificationViewModel_Factory create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<AccountsApi> accountClientProvider, javax.a.a_2<DeviceApi> deviceClientProvider) {
        return new PhoneVerificationViewModel_Factory(applicationProvider, accountClientProvider, deviceClientProvider);
    }
}
