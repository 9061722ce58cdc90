package com.talvino.musera.ui.downloads;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;

public final class DownloadViewModel_Factory implements a.b.c_2 {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<AppDatabase> databaseProvider;
    private final javax.a.a_2<SongApi> songServiceProvider;

    public DownloadViewModel_Factory(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songServiceProvider, javax.a.a_2<AppDatabase> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.songServiceProvider = songServiceProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object b() {
        return createViewModel();
    }

    public DownloadViewModel createViewModel() {
        return newInstance(this.applicationProvider, this.songServiceProvider, this.databaseProvider);
    }

    public static DownloadViewModel_Factory create(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songServiceProvider, javax.a.a_2<AppDatabase> databaseProvider) {
        return new DownloadViewModel_Factory(applicationProvider, songServiceProvider, databaseProvider);
    }

    public static DownloadViewModel newInstance(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SongApi> songServiceProvider, javax.a.a_2<AppDatabase> databaseProvider) {
        return new DownloadViewModel((Application) applicationProvider.b(), (SongApi) songServiceProvider.b(), (AppDatabase) databaseProvider.b());
    }
}
