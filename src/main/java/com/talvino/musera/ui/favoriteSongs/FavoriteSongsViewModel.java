package com.talvino.musera.ui.favoriteSongs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.r;
import androidx.lifecycle.v;

import b.c.b.h;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.Artist;
import com.talvino.musera.api.jsonModels.response.FavoriteSong;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.ArtistEntity;
import com.talvino.musera.room.SongArtistRelation;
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

public final class FavoriteSongsViewModel extends v {

    private o<Resource<List<SimpleSongDto>>> songsLiveData;
    private final CompositeDisposable disposables;
    private final SongApi songClient;
    private final AppDatabase appDatabase;
    private final Application application;

    public FavoriteSongsViewModel(Application application, SongApi songClient, AppDatabase appDatabase) {
        this.application = application;
        this.songClient = songClient;
        this.appDatabase = appDatabase;
        songsLiveData = new o();
        disposables = new CompositeDisposable();
    }

    public final LiveData<Resource<List<SimpleSongDto>>> getFavoriteSongs() {
        return songsLiveData;
    }

    public final void loadSongs(boolean isOnline) {
        songsLiveData.a(Resource.loading());
        if (isOnline) {

            disposables.add(songClient.getFavoriteSongs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .a((Consumer) new Consumer() {
                        public void accept(Object it) {
                            mapOnlineSongs((List<FavoriteSong>) it);

                        }

                        public final void mapOnlineSongs(List<FavoriteSong> it) {
                            List<SimpleSongDto> songs = new ArrayList<>(b.a.g.a(it, 10));
                            for (FavoriteSong song : it) {
                                Iterable<Artist> songArtists = song.getArtists();
                                List<ArtistEntity> artists = new ArrayList<>(b.a.g.a(songArtists, 10));
                                for (Artist artist : songArtists) {
                                    artists.add(new ArtistEntity(0, artist.getArtistName()));
                                }
                                songs.add(new SimpleSongDto(song.getSongId(), song.getSongTitle(), artists, song.getSongImage()));
                            }
                            songsLiveData.a(Resource.success(songs));
                        }
                    }, (Consumer) new Consumer() {
                        public void accept(Object value) {
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable it) {
                            songsLiveData.a(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                        }
                    }));


        } else {
            o<Resource<List<SimpleSongDto>>> liveData = this.songsLiveData;
            SongDao songDao = this.appDatabase.downloadedSongDao();
            h.a(songDao, "appDatabase.downloadedSongDao()");
                liveData.a(songDao.observeFavorites(), (r) (new r() {
                    public void onChanged(Object value) {
                        mapOfflineSongs((List<SongDetail>) value);
                    }

                    public final void mapOfflineSongs(List<SongDetail> it) {
                        List<SimpleSongDto> songs = new ArrayList<>(b.a.g.a(it, 10));
                        for (SongDetail detail : it) {
                            int songId = detail.getSong().getSongId();
                            String songTitle = detail.getSong().getSongTitle();
                            Iterable<SongArtistRelation> relations = detail.getSongArtists();
                            List<ArtistEntity> artists = new ArrayList<>(b.a.g.a(relations, 10));
                            for (SongArtistRelation relation : relations) {
                                artists.add((ArtistEntity) b.a.g.a(relation.getArtists()));
                            }
                            String songImage = detail.getSong().getSongImage();
                            songs.add(new SimpleSongDto(songId, songTitle, artists, songImage));
                        }
                        songsLiveData.a(Resource.success(songs));
                    }
                }));
        }
    }

    protected void a() {
        super.a();
        disposables.clear();
    }
}
