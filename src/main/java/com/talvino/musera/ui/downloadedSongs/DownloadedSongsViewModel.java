/*
 * Turns the downloaded-song rows observed from the Room database into a LiveData of
 * Resource-wrapped SimpleSongDto lists. The constructor posts a loading state and then adds the
 * DAO's observeAll stream as a source of a MediatorLiveData. Each time that stream emits, the
 * whole list is mapped again and posted as a success. MediatorLiveData only listens to its sources
 * while it has active observers, so the mapping runs only while something observes getSongs.
 */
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
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        this.database = appDatabase;
        this.songsData = new MediatorLiveData();

        // postValue hands the value to the main thread; if the first mapped list is posted before
        // that runs, observers may see only the success.
        songsData.postValue(Resource.loading());
        SongDao songDao = database.downloadedSongDao();
        Intrinsics.checkNotNullExpressionValue((Object) songDao, "appDatabase.downloadedSongDao()");
        songsData.addSource(songDao.observeAll(), new Observer() {
            @Override
            public void onChanged(Object value) {
                publishSongs((List) value);
            }

            // Maps each SongDetail to a SimpleSongDto with the song id, the title, a list holding
            // the first entry of each CountryState's countries, and the local photo URI. A null
            // list, song or title throws, and CollectionsKt.first throws NoSuchElementException on
            // an empty countries list, so one such row stops the whole update. For example, two
            // genres whose countries lists start with A and C give [A, C].
            public final void publishSongs(List<SongDetail> songDetails) {
                MediatorLiveData liveData = songsData;
                if (songDetails == null) {
                    Intrinsics.throwNpe();
                }
                List<SongDetail> details = songDetails;
                // collectionSizeOrDefault returns the size of a Collection and 10 for any other
                // Iterable; it only presizes the ArrayList.
                Collection songDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(songDetails, 10));
                for (Object item : details) {
                    SongDetail songDetail = (SongDetail) item;
                    SongEntity songEntity = songDetail.getSong();
                    if (songEntity == null) {
                        Intrinsics.throwNpe();
                    }
                    int songId = songEntity.getSongId();
                    SongEntity titleEntity = songDetail.getSong();
                    if (titleEntity == null) {
                        Intrinsics.throwNpe();
                    }
                    String songTitle = titleEntity.getSongTitle();
                    Intrinsics.checkNotNullExpressionValue((Object) songTitle, "it.song!!.songTitle");
                    Iterable genres = (Iterable) songDetail.getGenres();
                    Collection artistList = (new ArrayList(CollectionsKt.collectionSizeOrDefault(genres, 10)));
                    for (Object genre : (Iterable) genres) {
                        Object countries = ((CountryState) genre).getCountries();
                        artistList.add(CollectionsKt.first((List) countries));
                    }
                    List artists = (List) artistList;
                    SongEntity photoEntity = songDetail.getSong();
                    if (photoEntity == null) {
                        Intrinsics.throwNpe();
                    }
                    String localPhotoUri = photoEntity.getLocalPhotoUri();
                    songDtos.add(new SimpleSongDto(songId, songTitle, artists, localPhotoUri));
                }
                // The full list is posted each time, so no rows arrive as a success with an empty
                // list, not as an error.
                liveData.postValue(Resource.success((List) songDtos));
            }
        });
    }

    public final LiveData<Resource<List<SimpleSongDto>>> getSongs() {
        return songsData;
    }
}
