package com.talvino.musera.ui.artist;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.util.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds ArtistInfoViewModel from three providers.
 */
public final class ArtistInfoViewModelFactory implements Factory {
    private final Provider<SongApi> songApiProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;

    public ArtistInfoViewModelFactory(Provider<SongApi> songApiProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
        this.songApiProvider = songApiProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public ArtistInfoViewModel provideViewModel() {
        return newInstance(songApiProvider, applicationProvider, preferencesProvider);
    }

    /**
     * Each provider is resolved once per call, so how the dependencies are shared is decided by
     * their providers.
     */
    public static ArtistInfoViewModel newInstance(Provider<SongApi> songApiProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
        return new ArtistInfoViewModel(songApiProvider.get(), applicationProvider.get(), preferencesProvider.get());
    }

    public static ArtistInfoViewModelFactory create(Provider<SongApi> songApiProvider, Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
        return new ArtistInfoViewModelFactory(songApiProvider, applicationProvider, preferencesProvider);
    }
}
