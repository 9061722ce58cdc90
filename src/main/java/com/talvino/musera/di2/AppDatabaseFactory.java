/*
 * Dagger factory that yields the AppDatabase: get() asks the stored provider for the Application,
 * hands it to ServiceProvidersModule.provideAppDatabase, and rejects a null result.
 */
package com.talvino.musera.di2;

import android.app.Application;

import com.talvino.musera.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    /**
     * Read on every get() and not at construction, so the Application need not exist yet when this
     * factory is built.
     */
    private final Provider<Application> applicationProvider;

    public AppDatabaseFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override public AppDatabase get() {
        return provideAppDatabase(applicationProvider);
    }

    public static AppDatabase provideAppDatabase(Provider<Application> applicationProvider) {
        return provideAppDatabase(applicationProvider.get());
    }

    public static AppDatabaseFactory create(Provider<Application> applicationProvider) {
        return new AppDatabaseFactory(applicationProvider);
    }

    public static AppDatabase provideAppDatabase(Application application) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null.
        return Preconditions.checkNotNull(ServiceProvidersModule.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
