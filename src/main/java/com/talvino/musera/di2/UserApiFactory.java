/*
 * Dagger factory for AccountsApi: get() and the static provide methods lead to
 * ServiceProvidersModule.provideUserApi, that is RetrofitProvider.create(AccountsApi.class),
 * behind a null check.
 */
package com.talvino.musera.di2;

import com.talvino.musera.api.endpoints.AccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserApiFactory implements Factory<AccountsApi> {
    /**
     * No per-instance state exists, so create() returns this one instance each time.
     */
    private static final UserApiFactory INSTANCE = new UserApiFactory();

    @Override public AccountsApi get() {
        return provideInstance();
    }

    public static AccountsApi provideInstance() {
        return provideUserApi();
    }

    public static AccountsApi provideUserApi() {
        return Preconditions.checkNotNull(ServiceProvidersModule.provideUserApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserApiFactory create() {
        return INSTANCE;
    }
}
