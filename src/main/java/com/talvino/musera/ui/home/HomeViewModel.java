package com.talvino.musera.ui.home;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.q;
import androidx.lifecycle.v;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.HomePageListening;
import com.talvino.musera.api.jsonModels.response.MySongListening;
import com.talvino.musera.api.jsonModels.response.SongListening;
import com.talvino.musera.util.AppPreferences;

public class HomeViewModel extends v {

    private final Application application;
    private final SongApi apiService;
    private final AppPreferences sessionManager;

    private io.b.b.a_2 disposables = new io.b.b.a_2();

    private final q<Resource<HomePageListening>> homePageLiveData;
    private final q<Resource<SongListening>> songListeningLiveData;

    public HomeViewModel(Application application, SongApi apiService, AppPreferences sessionManager){
        this.application = application;
        this.sessionManager = sessionManager;
        this.apiService = apiService;
        homePageLiveData = new o<>();
        songListeningLiveData = new o<>();
        loadHomePage();

        IntentFilter filter = new IntentFilter("RECEIVER_SONG_PLAYED");
        androidx.h.a.a_2.a(application).a(listeningReceiver, filter);
    }

    private void loadSongListenings(){
        disposables.a(apiService.getLastUserListening()
                .b(io.b.h.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(MySongListening -> handleNewListening(MySongListening), error -> onSongListeningError(error))
        );
    }

    private void onSongListeningError(Throwable error){
        String errorMessage = ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(error).getErrorCode());
        homePageLiveData.b(Resource.error(errorMessage));
    }

    private void handleNewListening(MySongListening mySongListening){
        if(mySongListening == null)
            return;
        SongListening songListening = new SongListening(
                mySongListening.getSongListeningId(),
                mySongListening.getSongId(),
                mySongListening.getSongTitle(),
                mySongListening.getSongImage(),
                mySongListening.getArtists(),
                mySongListening.getListenTimeStamp(),
                mySongListening.getSecondListenerProfile(),
                mySongListening.getThirdListenerProfile(),
                mySongListening.getNumOfOtherListeners());
        songListeningLiveData.b(Resource.success(songListening));
    }

    // Reloads the user's latest listening whenever a song has been played.
    private final BroadcastReceiver listeningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int songId = intent.getIntExtra("songId", -1);
            loadSongListenings();
        }
    };

    private void loadHomePage(){
        homePageLiveData.b(Resource.loading());

        disposables.a(apiService.getRelatedSongs(sessionManager.getAreaId())
                .b(io.b.h.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(listening -> onHomePageLoaded(listening), error -> onHomePageError(error))
        );
    }

    private void onHomePageLoaded(HomePageListening response){
        homePageLiveData.b(Resource.success(response));
    }

    private void onHomePageError(Throwable error){
        String errorMessage = ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(error).getErrorCode());
        homePageLiveData.b(Resource.error(errorMessage));
    }

    LiveData<Resource<HomePageListening>> getHomePage(){
        return homePageLiveData;
    }
    LiveData<Resource<SongListening>> getSongListening(){
        return songListeningLiveData;
    }

    public void refresh() {
        loadHomePage();
    }


    @Override
    protected void a() {
        super.a();
        disposables.c();
        androidx.h.a.a_2.a(application).a(listeningReceiver);
    }
}
