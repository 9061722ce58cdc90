/*
 * Fetches up to 20 listeners of a song from SongApi on an IO thread and publishes the outcome as a
 * Resource in a LiveData that the fragment observes. It remembers the last requested song id so
 * that a repeat call for the same song is skipped, and it clears that id on failure so a retry can
 * fetch again. Subscriptions are collected and disposed when the view model is cleared.
 */
package com.talvino.musera.ui.nowlistening;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.api.jsonModels.response.UserSum;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class NowListeningViewModel extends ViewModel
{
    private CompositeDisposable disposables = new CompositeDisposable();
    private SongApi repository;
    private MutableLiveData<Resource<List<UserSum>>> users;
    /**
     * Id of the last song requested; 0 means no request is held, as after a failure.
     */
    private int currentSongId;
    private final Application application;

    public NowListeningViewModel(Application application, SongApi repository)
    {
        this.application = application;
        this.repository = repository;
        users = new MutableLiveData<>();
    }

    MutableLiveData<Resource<List<UserSum>>> getUsers()
    {
        return users;
    }

    @SuppressLint("CheckResult")
    void loadUsers(int songId)
    {
        // Skips the request when this song is already loading or loaded. For example, calling
        // loadUsers(7) twice fetches once, but after a failed load of 7 the id is back to 0, so
        // the next call fetches.
        if (this.currentSongId == songId)
            return;

        this.currentSongId = songId;

        // Requests the first 20 listeners; because of observeOn the callbacks run on an IO thread,
        // so results go out through postValue, which hands them to the main thread.
        disposables.add(repository.getSongListeners(songId,20,null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<PagedResult<UserSum>>()
                {
                    @Override
                    public void onSuccess(PagedResult<UserSum> pagedResult)
                    {
                        users.postValue(Resource.success(pagedResult.getResults()));
                    }

                    @Override
                    public void onError(Throwable exception)
                    {
                        // Let a retry load the same song again
                        currentSongId = 0;
                        users.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(exception))));
                    }
                }));
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Disposes pending requests so no callback posts a result after the view model is gone.
        disposables.clear();
    }
}
