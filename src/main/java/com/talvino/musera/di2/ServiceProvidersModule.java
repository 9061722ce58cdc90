package com.talvino.musera.di2;

import android.app.Application;

import com.talvino.musera.api.ApiClient;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.util.AppPreferences;

abstract public class ServiceProvidersModule {
    static AppPreferences provideSessionManager() {
        return AppPreferences.getInstance();
    }

    static SongApi provideSongApi() {
        return ApiClient.create(SongApi.class);
    }

    static AccountsApi provideUserApi() {
        return ApiClient.create(AccountsApi.class);
    }

    static DeviceApi provideSearchApi() {
        return ApiClient.create(DeviceApi.class);
    }

    static SubscriptionApi provideMusicApi() {
        return ApiClient.create(SubscriptionApi.class);
    }

    static AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }
}
