/*
 * Dagger factory for SongApi: each get() passes through provideInstance and provideSongApi to
 * ServiceProvidersModule.provideSongApi, which calls RetrofitProvider.create(SongApi.class).
 */
package com.talvino.musera.di2;

import com.talvino.musera.api.endpoints.SongApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SongApiFactory implements Factory<SongApi> {
    /**
     * Shared stateless instance returned by every create() call.
     */
    private static final SongApiFactory INSTANCE = new SongApiFactory();

    @Override public SongApi get() {
        return provideInstance();
    }

    public static SongApi provideInstance() {
        return provideSongApi();
    }

    public static SongApi provideSongApi() {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(ServiceProvidersModule.provideSongApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SongApiFactory create() {
        return INSTANCE;
    }
}
