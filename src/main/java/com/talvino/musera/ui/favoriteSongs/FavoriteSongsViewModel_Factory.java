package com.talvino.musera.ui.favoriteSongs;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;

public final class FavoriteSongsViewModel_Factory implements a.b.c_2 {

    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<SongApi> songClientProvider;
    private final javax.a.a_2<AppDatabase> appDatabaseProvider;

    public FavoriteSongsViewModel_Factory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songClientProvider, javax.a.a_2<AppDatabase> appDatabaseProvider) {
        this.applicationProvider = applicationProvider;
        this.songClientProvider = songClientProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    public FavoriteSongsViewModel get() {
        return newInstance(applicationProvider, songClientProvider, appDatabaseProvider);
    }

    public static FavoriteSongsViewModel newInstance(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songClientProvider, javax.a.a_2<AppDatabase> appDatabaseProvider) {
        return new FavoriteSongsViewModel(applicationProvider.b(), songClientProvider.b(), appDatabaseProvider.b());
    }

    public static FavoriteSongsViewModel_Factory create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songClientProvider, javax.a.a_2<AppDatabase> appDatabaseProvider) {
        return new FavoriteSongsViewModel_Factory(applicationProvider, songClientProvider, appDatabaseProvider);
    }
}
