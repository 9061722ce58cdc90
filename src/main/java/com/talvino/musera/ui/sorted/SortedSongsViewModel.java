package com.talvino.musera.ui.sorted;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.v;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.SumSongModel;
import com.talvino.musera.enums.SortType;

import java.util.List;

public class SortedSongsViewModel extends v {

  private io.b.b.a_2 disposables = new io.b.b.a_2();

  private final SongApi repository;
  private final Application application;

  private q<Resource<List<SumSongModel>>> songsLiveData;

  private SortType sortType;
  private Integer locationId;

  public SortedSongsViewModel(Application application, SongApi repository) {
    this.repository = repository;
    this.application = application;
    songsLiveData = new q<>();
  }

  LiveData<Resource<List<SumSongModel>>> getSongs() {
    return songsLiveData;
  }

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

    this.sortType = type;
    this.locationId = locationId;

    disposables.a(
      repository.getSortedSongs(locationId, type)
        .b(io.b.h.a_2.a())
        .a(io.b.h.a_2.a())
        .c(new io.b.f.a_2<List<SumSongModel>>() {
          @Override
          public void a(List<SumSongModel> model) {

            songsLiveData.a(Resource.success(model));
          }

          @Override
          public void a(Throwable e) {

            songsLiveData.a(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(e).getErrorCode())));
          }
        }));
  }


  @Override
  protected void a() {
    super.a();
    disposables.c();
  }
}
