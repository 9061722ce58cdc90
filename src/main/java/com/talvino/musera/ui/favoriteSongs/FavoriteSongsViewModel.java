/*
 * Loads favourite songs from the song API or from the local Room database and publishes them as
 * Resource values through a single MediatorLiveData. loadSongs first posts a loading state. On the
 * online path it runs a one-shot request on the IO scheduler and maps the response. On the offline
 * path it attaches the database's favourites stream as a source that is remapped on every change.
 * Both paths build SimpleSongDto objects that carry artist names in Country objects, and the
 * network subscription is held in a CompositeDisposable that is cleared with the ViewModel.
 */
package com.talvino.musera.ui.favoriteSongs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.Artist;
import com.talvino.musera.api.jsonModels.response.FavoriteSong;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.CountryState;
import com.talvino.musera.room.SongDao;
import com.talvino.musera.room.SongDetail;

import java.util.ArrayList;
import java.util.List;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class FavoriteSongsViewModel extends ViewModel {

    private MediatorLiveData<Resource<List<SimpleSongDto>>> songsLiveData;
    private final CompositeDisposable disposables;
    private final SongApi songClient;
    private final AppDatabase appDatabase;
    private final Application application;

    public FavoriteSongsViewModel(Application application, SongApi songClient, AppDatabase appDatabase) {
        this.application = application;
        this.songClient = songClient;
        this.appDatabase = appDatabase;
        songsLiveData = new MediatorLiveData();
        disposables = new CompositeDisposable();
    }

    public final LiveData<Resource<List<SimpleSongDto>>> getFavoriteSongs() {
        return songsLiveData;
    }

    public final void loadSongs(boolean isOnline) {
        // postValue hands the value to the main thread, so if another post arrives before this one
        // is delivered, observers see only the later value.
        songsLiveData.postValue(Resource.loading());
        if (isOnline) {

            disposables.add(songClient.getFavoriteSongs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer) new Consumer() {
                        public void accept(Object it) {
                            mapOnlineSongs((List<FavoriteSong>) it);

                        }

                        public final void mapOnlineSongs(List<FavoriteSong> it) {
                            // collectionSizeOrDefault presizes the list to the input's size, or to
                            // 10 when the input is not a Collection.
                            List<SimpleSongDto> songs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                            for (FavoriteSong song : it) {
                                Iterable<Artist> songArtists = song.getArtists();
                                List<Country> artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songArtists, 10));
                                for (Artist artist : songArtists) {
                                    // Only the artist name is kept and the id is always 0, so a
                                    // song with two artists yields two Country entries, both with
                                    // id 0.
                                    artists.add(new Country(0, artist.getArtistName()));
                                }
                                songs.add(new SimpleSongDto(song.getSongId(), song.getSongTitle(), artists, song.getSongImage()));
                            }
                            songsLiveData.postValue(Resource.success(songs));
                        }
                    }, (Consumer) new Consumer() {
                        public void accept(Object value) {
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable it) {
                            // ErrorMapper first classifies the throwable, and ErrorMessageResolver
                            // then turns it into a user-facing message using the application
                            // context.
                            songsLiveData.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                        }
                    }));


        } else {
            MediatorLiveData<Resource<List<SimpleSongDto>>> liveData = this.songsLiveData;
            SongDao songDao = this.appDatabase.downloadedSongDao();
            Intrinsics.checkNotNullExpressionValue(songDao, "appDatabase.downloadedSongDao()");
                // The Room source emits again whenever the favourites data changes, and the
                // mediator listens to it only while it has an active observer; each emission
                // rebuilds the whole list.
                liveData.addSource(songDao.observeFavorites(), (Observer) (new Observer() {
                    public void onChanged(Object value) {
                        mapOfflineSongs((List<SongDetail>) value);
                    }

                    public final void mapOfflineSongs(List<SongDetail> it) {
                        List<SimpleSongDto> songs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                        for (SongDetail detail : it) {
                            int songId = detail.getSong().getSongId();
                            String songTitle = detail.getSong().getSongTitle();
                            Iterable<CountryState> relations = detail.getGenres();
                            List<Country> artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(relations, 10));
                            for (CountryState relation : relations) {
                                // Takes the first Country of each relation returned by getGenres;
                                // an empty countries list makes CollectionsKt.first throw
                                // NoSuchElementException.
                                artists.add((Country) CollectionsKt.first(relation.getCountries()));
                            }
                            String songImage = detail.getSong().getSongImage();
                            songs.add(new SimpleSongDto(songId, songTitle, artists, songImage));
                        }
                        songsLiveData.postValue(Resource.success(songs));
                    }
                }));
        }
    }

    protected void onCleared() {
        super.onCleared();
        // Disposes the pending network call so its callbacks no longer post into the LiveData.
        disposables.clear();
    }
}
