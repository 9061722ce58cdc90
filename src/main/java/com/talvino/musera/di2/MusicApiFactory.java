/*
 * Dagger factory for SubscriptionApi: get() and both static methods funnel into
 * ServiceProvidersModule.provideMusicApi and reject a null result.
 */
package com.talvino.musera.di2;

import com.talvino.musera.api.endpoints.SubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicApiFactory implements Factory<SubscriptionApi> {
    /**
     * Stateless, so create() hands out this one shared instance instead of allocating a new
     * factory.
     */
    private static final MusicApiFactory INSTANCE = new MusicApiFactory();

    @Override public SubscriptionApi get() {
        return provideInstance();
    }

    public static SubscriptionApi provideInstance() {
        return provideMusicApi();
    }

    /**
     * Nothing is cached here; each call reaches the module method afresh.
     */
    public static SubscriptionApi provideMusicApi() {
        return Preconditions.checkNotNull(ServiceProvidersModule.provideMusicApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MusicApiFactory create() {
        return INSTANCE;
    }
}
