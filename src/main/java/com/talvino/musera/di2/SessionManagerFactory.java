/*
 * Dagger factory for AppPreferences: get(), provideInstance and provideSessionManager chain into
 * ServiceProvidersModule.provideSessionManager, which calls AppPreferences.getInstance.
 */
package com.talvino.musera.di2;

import com.talvino.musera.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<AppPreferences> {
    /**
     * Holds no state, so create() always returns this single instance.
     */
    private static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    @Override public AppPreferences get() {
        return provideInstance();
    }

    public static AppPreferences provideInstance() {
        return provideSessionManager();
    }

    public static AppPreferences provideSessionManager() {
        // A null from getInstance surfaces here as a NullPointerException carrying this message.
        return Preconditions.checkNotNull(ServiceProvidersModule.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionManagerFactory create() {
        return INSTANCE;
    }
}
