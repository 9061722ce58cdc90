/*
 * Dagger factory that builds FavoriteSongsViewModel from three providers. Each call to get()
 * resolves every provider again and constructs a new ViewModel with whatever instances the
 * providers return at that moment, so keeping an instance is up to the caller. create only wraps
 * the providers, and nothing is built until get is called.
 */
package com.talvino.musera.ui.favoriteSongs;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteSongsViewModel_Factory implements Factory<FavoriteSongsViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<SongApi> songClientProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public FavoriteSongsViewModel_Factory(Provider<Application> applicationProvider, Provider<SongApi> songClientProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.applicationProvider = applicationProvider;
        this.songClientProvider = songClientProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public FavoriteSongsViewModel get() {
        return newInstance(applicationProvider, songClientProvider, appDatabaseProvider);
    }

    public static FavoriteSongsViewModel newInstance(Provider<Application> applicationProvider, Provider<SongApi> songClientProvider, Provider<AppDatabase> appDatabaseProvider) {
        // The providers are resolved in constructor order: application, song API, database.
        return new FavoriteSongsViewModel(applicationProvider.get(), songClientProvider.get(), appDatabaseProvider.get());
    }

    public static FavoriteSongsViewModel_Factory create(Provider<Application> applicationProvider, Provider<SongApi> songClientProvider, Provider<AppDatabase> appDatabaseProvider) {
        // Only stores the providers; none of them is resolved here.
        return new FavoriteSongsViewModel_Factory(applicationProvider, songClientProvider, appDatabaseProvider);
    }
}
