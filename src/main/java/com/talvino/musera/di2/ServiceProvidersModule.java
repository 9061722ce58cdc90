/*
 * Supplies services to the factories in this package: endpoint interfaces built through
 * RetrofitProvider.create, the AppPreferences instance, and the AppDatabase for an Application.
 */
package com.talvino.musera.di2;

import android.app.Application;

import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.util.AppPreferences;

/**
 * Abstract and holding only package-private static methods, so only code in this package, such as
 * the factories, can call them.
 */
abstract public class ServiceProvidersModule {
    static AppPreferences provideSessionManager() {
        return AppPreferences.getInstance();
    }

    static SongApi provideSongApi() {
        return RetrofitProvider.create(SongApi.class);
    }

    static AccountsApi provideUserApi() {
        return RetrofitProvider.create(AccountsApi.class);
    }

    static DeviceApi provideSearchApi() {
        return RetrofitProvider.create(DeviceApi.class);
    }

    static SubscriptionApi provideMusicApi() {
        return RetrofitProvider.create(SubscriptionApi.class);
    }

    /**
     * The only method needing an input, which is why AppDatabaseFactory carries a
     * Provider<Application>.
     */
    static AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }
}
