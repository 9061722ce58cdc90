/*
 * Holds the home screen's data as two LiveData streams of Resource values, filled from SongApi
 * with RxJava. Network work runs on the io scheduler and results are published on the main thread.
 * The constructor starts the home-page load and registers a local broadcast receiver. Each
 * RECEIVER_SONG_PLAYED broadcast fetches the user's latest listening and converts it into a
 * SongListening. Errors on either stream become display messages via ErrorMapper and
 * ErrorMessageResolver. onCleared cancels pending requests and unregisters the receiver.
 */
package com.talvino.musera.ui.home;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.HomePageListening;
import com.talvino.musera.api.jsonModels.response.MySongListening;
import com.talvino.musera.api.jsonModels.response.SongListening;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends ViewModel {

    private final Application application;
    private final SongApi apiService;
    private final AppPreferences sessionManager;

    /**
     * Collects every subscription so onCleared can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Resource<HomePageListening>> homePageLiveData;
    private final MutableLiveData<Resource<SongListening>> songListeningLiveData;

    public HomeViewModel(Application application, SongApi apiService, AppPreferences sessionManager){
        this.application = application;
        this.sessionManager = sessionManager;
        this.apiService = apiService;
        // setValue is used on both streams and must run on the main thread; observeOn(mainThread)
        // and LocalBroadcastManager's main-thread delivery ensure that.
        homePageLiveData = new MediatorLiveData<>();
        songListeningLiveData = new MediatorLiveData<>();
        // Loading starts in the constructor, so the LOADING value is already present when the
        // fragment first observes.
        loadHomePage();

        IntentFilter filter = new IntentFilter("RECEIVER_SONG_PLAYED");
        // Local broadcasts stay within the app's process; registration here is balanced by
        // unregistration in onCleared.
        LocalBroadcastManager.getInstance(application).registerReceiver(listeningReceiver, filter);
    }

    private void loadSongListenings(){
        // Fetches the user's last listening off the main thread and posts the result or error back
        // on it; unlike the home page, this stream never emits LOADING.
        disposables.add(apiService.getLastUserListening()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySongListening -> handleNewListening(MySongListening), error -> onSongListeningError(error))
        );
    }

    private void onSongListeningError(Throwable error){
        // Maps the throwable to an app error and then to a message resolved with the application
        // context.
        String errorMessage = new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error));
        songListeningLiveData.setValue(Resource.error(errorMessage));
    }

    private void handleNewListening(MySongListening mySongListening){
        // A null result is ignored, so the stream keeps its previous value.
        if(mySongListening == null)
            return;
        // Copies the API model field by field into the SongListening type the fragment observes.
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
        songListeningLiveData.setValue(Resource.success(songListening));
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
        // LOADING is posted first so the fragment puts the adapter into its loading state before
        // the request completes; refresh reuses this path.
        homePageLiveData.setValue(Resource.loading());

        // The area id is read from AppPreferences on every load, so a changed area takes effect on
        // the next refresh.
        disposables.add(apiService.getPeopleListeningSongs(sessionManager.getAreaId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listening -> onHomePageLoaded(listening), error -> onHomePageError(error))
        );
    }

    private void onHomePageLoaded(HomePageListening response){
        homePageLiveData.setValue(Resource.success(response));
    }

    private void onHomePageError(Throwable error){
        String errorMessage = new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error));
        homePageLiveData.setValue(Resource.error(errorMessage));
    }

    /**
     * Exposed as read-only LiveData, so only this class can set values.
     */
    LiveData<Resource<HomePageListening>> getHomePage(){
        return homePageLiveData;
    }
    LiveData<Resource<SongListening>> getSongListening(){
        return songListeningLiveData;
    }

    /**
     * Reloads only the home page; the latest-listening stream updates only on song-played
     * broadcasts.
     */
    public void refresh() {
        loadHomePage();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes all pending subscriptions, so results that arrive later never touch the
        // LiveData.
        disposables.clear();
        // Without this the local broadcast manager would keep a reference to this cleared view
        // model and keep triggering loads.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(listeningReceiver);
    }
}
