/*
 * Builds DownloadViewModel from providers for the Application, SongApi and AppDatabase. Each get
 * call reads all three providers and returns a new view model, so instances are never reused by
 * this factory. create and newInstance give the same construction statically.
 */
package com.talvino.musera.ui.downloads;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<SongApi> songServiceProvider;

    /**
     * Parameters come in the order application, song API, database, which newInstance also uses
     * for DownloadViewModel's constructor; the fields are declared in a different order.
     */
    public DownloadViewModel_Factory(Provider<Application> applicationProvider, Provider<SongApi> songServiceProvider, Provider<AppDatabase> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.songServiceProvider = songServiceProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public DownloadViewModel createViewModel() {
        return newInstance(this.applicationProvider, this.songServiceProvider, this.databaseProvider);
    }

    public static DownloadViewModel_Factory create(Provider<Application> applicationProvider, Provider<SongApi> songServiceProvider, Provider<AppDatabase> databaseProvider) {
        return new DownloadViewModel_Factory(applicationProvider, songServiceProvider, databaseProvider);
    }

    public static DownloadViewModel newInstance(Provider<Application> applicationProvider, Provider<SongApi> songServiceProvider, Provider<AppDatabase> databaseProvider) {
        // Provider results are cast to the constructor's parameter types.
        return new DownloadViewModel((Application) applicationProvider.get(), (SongApi) songServiceProvider.get(), (AppDatabase) databaseProvider.get());
    }
}
