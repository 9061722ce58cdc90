package com.talvino.musera.ui.mostListenedSongs;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MostListenedSongsViewModelFactory implements Factory<MostListenedSongsViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<SongApi> songApiProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public MostListenedSongsViewModelFactory(Provider<Application> applicationProvider, Provider<SongApi> songApiProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.applicationProvider = applicationProvider;
        this.songApiProvider = songApiProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public MostListenedSongsViewModel get() {
        return new MostListenedSongsViewModel(applicationProvider.get(), songApiProvider.get(), appDatabaseProvider.get());
    }

    public static MostListenedSongsViewModelFactory create(Provider<Application> applicationProvider, Provider<SongApi> songApiProvider, Provider<AppDatabase> appDatabaseProvider) {
        return new MostListenedSongsViewModelFactory(applicationProvider, songApiProvider, appDatabaseProvider);
    }
}
