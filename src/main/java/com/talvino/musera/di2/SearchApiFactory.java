/*
 * Dagger factory for DeviceApi: get() and the static provide methods all route to
 * ServiceProvidersModule.provideSearchApi, failing with NullPointerException on a null result.
 */
package com.talvino.musera.di2;

import com.talvino.musera.api.endpoints.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchApiFactory implements Factory<DeviceApi> {
    /**
     * The class keeps no other fields, so one shared instance serves every create() call.
     */
    private static final SearchApiFactory INSTANCE = new SearchApiFactory();

    @Override public DeviceApi get() {
        return provideInstance();
    }

    public static DeviceApi provideInstance() {
        return provideSearchApi();
    }

    public static DeviceApi provideSearchApi() {
        return Preconditions.checkNotNull(ServiceProvidersModule.provideSearchApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchApiFactory create() {
        return INSTANCE;
    }
}
