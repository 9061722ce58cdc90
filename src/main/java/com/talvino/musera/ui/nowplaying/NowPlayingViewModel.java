/*
 * Fetches the now-playing songs from SongApi and exposes each outcome as a Resource in LiveData.
 * Loading starts in the constructor, so a view model kept across configuration changes fetches
 * once, and new observers get the latest result. loadSongs can be called again to reload. Each
 * request's subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.talvino.musera.ui.nowplaying;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.NowPlayingSumModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NowPlayingViewModel extends ViewModel
{
    private final SongApi repository;
    private final Application application;
    private MutableLiveData<Resource<List<NowPlayingSumModel>>> songsLiveData;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public NowPlayingViewModel(SongApi repository, Application application)
    {
        this.application = application;
        this.repository = repository;

        songsLiveData = new MutableLiveData<>();
        loadSongs();
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Clearing disposes in-flight requests, so their callbacks no longer post into LiveData.
        disposables.clear();
    }

    LiveData<Resource<List<NowPlayingSumModel>>> getSongs()
    {
        return songsLiveData;
    }

    void loadSongs()
    {
        // Inside the anonymous observer this would mean the observer, so self names the view
        // model.
        NowPlayingViewModel self = this;
        // Overlapping calls each run to completion and post, and whichever finishes last sets the
        // value.
        disposables.add(
                repository.getNowPlayingSongs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(new DisposableSingleObserver<List<NowPlayingSumModel>>()
                        {
                            @Override
                            public void onSuccess(List<NowPlayingSumModel> songs)
                            {
                                self.songsLiveData.postValue(Resource.success(songs));
                            }

                            @Override
                            public void onError(Throwable t)
                            {
                                self.songsLiveData.postValue(
                                        Resource.error(
                                                new ErrorMessageResolver(self.application).resolveMessage(
                                                        ErrorMapper.toError(t))));
                            }
                        }));
    }
}
