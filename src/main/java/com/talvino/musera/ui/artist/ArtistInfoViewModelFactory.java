package com.talvino.musera.ui.artist;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.util.AppPreferences;

public final class ArtistInfoViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<SongApi> songApiProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<AppPreferences> preferencesProvider;

    public ArtistInfoViewModelFactory(javax.a.a_2<SongApi> songApiProvider, javax.a.a_2<Application> applicationProvider, javax.a.a_2<AppPreferences> preferencesProvider) {
        this.songApiProvider = songApiProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object b() {
        return provideViewModel();
    }

    public ArtistInfoViewModel provideViewModel() {
        return newInstance(songApiProvider, applicationProvider, preferencesProvider);
    }

    public static ArtistInfoViewModel newInstance(javax.a.a_2<SongApi> songApiProvider, javax.a.a_2<Application> applicationProvider, javax.a.a_2<AppPreferences> preferencesProvider) {
        return new ArtistInfoViewModel(songApiProvider.b(), applicationProvider.b(), preferencesProvider.b());
    }

    public static ArtistInfoViewModelFactory create(javax.a.a_2<SongApi> songApiProvider, javax.a.a_2<Application> applicationProvider, javax.a.a_2<AppPreferences> preferencesProvider) {
        return new ArtistInfoViewModelFactory(songApiProvider, applicationProvider, preferencesProvider);
    }
}
