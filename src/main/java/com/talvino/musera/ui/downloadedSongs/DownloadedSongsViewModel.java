package com.talvino.musera.ui.downloadedSongs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.api.Resource;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.CountryState;
import com.talvino.musera.room.SongDao;
import com.talvino.musera.room.SongDetail;
import com.talvino.musera.room.SongEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DownloadedSongsViewModel extends ViewModel {

    private final AppDatabase database;
    private MediatorLiveData<Resource<List<SimpleSongDto>>> songsData;

    public DownloadedSongsViewModel(AppDatabase appDatabase) {
        Intrinsics.b(appDatabase, "appDatabase");
        this.database = appDatabase;
        this.songsData = new MediatorLiveData();

        songsData.a(Resource.loading());
        SongDao songDao = database.downloadedSongDao();
        Intrinsics.a((Object) songDao, "appDatabase.downloadedSongDao()");
        songsData.addSource(songDao.observeAll(), new Observer() {
            @Override
            public void onChanged(Object value) {
                publishSongs((List) value);
            }

            public final void publishSongs(List<SongDetail> songDetails) {
                MediatorLiveData liveData = songsData;
                if (songDetails == null) {
                    Intrinsics.a();
                }
                List<SongDetail> details = songDetails;
                Collection songDtos = new ArrayList(CollectionsKt.a(songDetails, 10));
                for (Object item : details) {
                    SongDetail songDetail = (SongDetail) item;
                    SongEntity songEntity = songDetail.getSong();
                    if (songEntity == null) {
                        Intrinsics.a();
                    }
                    int songId = songEntity.getSongId();
                    SongEntity titleEntity = songDetail.getSong();
                    if (titleEntity == null) {
                        Intrinsics.a();
                    }
                    String songTitle = titleEntity.getSongTitle();
                    Intrinsics.a((Object) songTitle, "it.song!!.songTitle");
                    Iterable genres = (Iterable) songDetail.getGenres();
                    Collection artistList = (new ArrayList(CollectionsKt.a(genres, 10)));
                    for (Object genre : (Iterable) genres) {
                        Object countries = ((CountryState) genre).getCountries();
                        artistList.add(CollectionsKt.a((List) countries));
                    }
                    List artists = (List) artistList;
                    SongEntity photoEntity = songDetail.getSong();
                    if (photoEntity == null) {
                        Intrinsics.a();
                    }
                    String localPhotoUri = photoEntity.getLocalPhotoUri();
                    songDtos.add(new SimpleSongDto(songId, songTitle, artists, localPhotoUri));
                }
                liveData.a(Resource.success((List) songDtos));
            }
        });
    }

    public final LiveData<Resource<List<SimpleSongDto>>> getSongs() {
        return songsData;
    }
}
