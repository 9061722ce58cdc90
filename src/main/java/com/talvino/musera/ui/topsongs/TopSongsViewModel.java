/*
 * Fetches up to 50 top songs of one user for one UserProfileListType from SongApi on an IO thread
 * and publishes the outcome as a Resource through LiveData. It remembers the last user and list
 * type, so an unforced call with the same pair is skipped, while a forced call always fetches.
 * Pending requests are disposed when the view model is cleared.
 */
package com.talvino.musera.ui.topsongs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.enums.UserProfileListType;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class TopSongsViewModel extends ViewModel
{
  private CompositeDisposable disposables = new CompositeDisposable();
  private SongApi repository;
  private MutableLiveData<Resource<List<TopSongSumModel>>> songs;
  /**
   * Last requested list type and user; both stay null until the first load and are not reset on
   * error.
   */
  private UserProfileListType listType;
  private Application application;
  private String userId;

  public TopSongsViewModel(SongApi repository,Application application)
  {
    this.repository = repository;
    this.application = application;
    songs = new MutableLiveData<>();
  }

  LiveData<Resource<List<TopSongSumModel>>> getSongs() {
    return songs;
  }

  void loadSongs(String userId, UserProfileListType userProfileListType, boolean forceReload)
  {
    // For example, after a load for user "u1" with one list type, a second unforced call for "u1"
    // with the same type returns here, while a different type or user, or forceReload set to true,
    // fetches again.
    if (!forceReload && listType != null && this.userId != null &&  listType.equals(userProfileListType) && this.userId.equals(userId)) {
      return;
    }

    this.userId = userId;
    this.listType = userProfileListType;

    // Uses the field just assigned from the parameter; callbacks run on an IO thread, so results
    // are published with postValue.
    disposables.add(repository
            .getOtherUsersTopSongs(userId,listType,50)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(new DisposableSingleObserver<List<TopSongSumModel>>()
            {
              @Override
              public void onSuccess(List<TopSongSumModel> topSongSumModels)
              {
                songs.postValue(Resource.success(topSongSumModels));
              }

              @Override
              public void onError(Throwable exception) {
                songs.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(exception))));
              }
            }));
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    disposables.clear();
  }
}
