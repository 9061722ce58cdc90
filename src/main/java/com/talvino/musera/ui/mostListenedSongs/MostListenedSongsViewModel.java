package com.talvino.musera.ui.mostListenedSongs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.TopSongListModel;
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.CountryState;
import com.talvino.musera.room.SongDetail;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class MostListenedSongsViewModel extends ViewModel {

    static final int PAGE_LIMIT = 200;

    private final MediatorLiveData<Resource<List<SimpleSongDto>>> songs = new MediatorLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Application application;
    private final SongApi songApi;
    private final AppDatabase database;
    private LiveData<List<SongDetail>> offlineSource;

    public MostListenedSongsViewModel(Application application, SongApi songApi, AppDatabase database) {
        this.application = application;
        this.songApi = songApi;
        this.database = database;
    }

    public LiveData<Resource<List<SimpleSongDto>>> getSongs() {
        return songs;
    }

    public void loadSongs(boolean isOnline) {
        songs.setValue(Resource.loading());
        if (isOnline) {
            disposables.add(songApi.getMostListenedSongsByUser(PAGE_LIMIT, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOnlineSongs,
                            error -> songs.setValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error))))));
        } else {
            if (offlineSource != null) {
                songs.removeSource(offlineSource);
            }
            offlineSource = database.downloadedSongDao().observeRecent();
            songs.addSource(offlineSource, this::onOfflineSongs);
        }
    }

    private void onOnlineSongs(TopSongListModel model) {
        List<SimpleSongDto> list = new ArrayList<>();
        for (TopSongSumModel song : model.getSongs()) {
            List<Country> artists = new ArrayList<>();
            for (String artist : song.getArtists()) {
                artists.add(new Country(0, artist));
            }
            list.add(new SimpleSongDto(song.getSongId(), song.getSongTitle(), artists, song.getSongImage()));
        }
        songs.setValue(Resource.success(list));
    }

    private void onOfflineSongs(List<SongDetail> details) {
        List<SimpleSongDto> list = new ArrayList<>();
        for (SongDetail detail : details) {
            List<Country> artists = new ArrayList<>();
            for (CountryState relation : detail.getGenres()) {
                artists.addAll(relation.getCountries());
            }
            list.add(new SimpleSongDto(detail.getSong().getSongId(), detail.getSong().getSongTitle(), artists, detail.getSong().getLocalPhotoUri()));
        }
        songs.setValue(Resource.success(list));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
