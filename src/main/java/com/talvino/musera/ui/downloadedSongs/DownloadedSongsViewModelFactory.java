/*
 * Dagger factory that builds a DownloadedSongsViewModel from a Provider of AppDatabase. get,
 * provideViewModel and newInstance each construct a new view model on every call, taking the
 * database from the provider at that moment. create only wraps the provider in a new factory and
 * builds nothing.
 */
package com.talvino.musera.ui.downloadedSongs;

import com.talvino.musera.room.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadedSongsViewModelFactory implements Factory {

    private final Provider<AppDatabase> appDatabaseProvider;

    public DownloadedSongsViewModelFactory(Provider<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public DownloadedSongsViewModel provideViewModel() {
        return newInstance(appDatabaseProvider);
    }

    public static DownloadedSongsViewModel newInstance(Provider<AppDatabase> appDatabaseProvider) {
        return new DownloadedSongsViewModel(appDatabaseProvider.get());
    }

    public static DownloadedSongsViewModelFactory create(Provider<AppDatabase> appDatabaseProvider) {
        return new DownloadedSongsViewModelFactory(appDatabaseProvider);
    }
}
