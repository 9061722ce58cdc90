/*
 * Holds one fragment's sorted song list: loadSongs asks SongApi for songs by location and sort
 * type on an io thread and posts either the list or a resolved error message into LiveData. It
 * remembers the last requested parameters so a non-retry call with the same values does nothing.
 * Every request is kept in a CompositeDisposable that is cleared when the view model is cleared.
 */
package com.talvino.musera.ui.sorted;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.SumSongModel;
import com.talvino.musera.enums.SortType;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SortedSongsViewModel extends ViewModel {

  private CompositeDisposable disposables = new CompositeDisposable();

  private final SongApi repository;
  private final Application application;

  private MutableLiveData<Resource<List<SumSongModel>>> songsLiveData;

  private SortType sortType;
  private Integer locationId;

  public SortedSongsViewModel(Application application, SongApi repository) {
    this.repository = repository;
    this.application = application;
    songsLiveData = new MutableLiveData<>();
  }

  LiveData<Resource<List<SumSongModel>>> getSongs() {
    return songsLiveData;
  }

  /**
   * A retry always reloads; otherwise a reload happens when the stored location or sort is null or
   * differs. E.g. (5, MostRanked) twice loads once, but (null, MostTrending) loads on every call
   * because the stored location stays null.
   */
  void loadSongs(Integer locationId, SortType type, boolean isRetry) {
    boolean needReload = false;

    if (isRetry) {
      needReload = true;
    } else if (this.locationId == null ||
      !this.locationId.equals(locationId) ||
      this.sortType == null ||
      !this.sortType.equals(type)) {
      needReload = true;
    }

    if (!needReload)
      return;

    // Parameters are stored before the request finishes, so a repeated non-retry call with a
    // non-null location is skipped even while the first request is still running.
    this.sortType = type;
    this.locationId = locationId;

    // Both callbacks run on an io thread, which is why results go out through postValue rather
    // than setValue.
    disposables.add(
      repository.getSortedSongs(locationId, type)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeWith(new DisposableSingleObserver<List<SumSongModel>>() {
          @Override
          public void onSuccess(List<SumSongModel> model) {

            songsLiveData.postValue(Resource.success(model));
          }

          @Override
          public void onError(Throwable e) {

            // The throwable is first mapped to an app error, then turned into a message using the
            // application context.
            songsLiveData.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(e))));
          }
        }));
  }


  @Override
  protected void onCleared() {
    super.onCleared();
    // Clearing disposes pending requests, so no result is posted after the view model is gone.
    disposables.clear();
  }
}
