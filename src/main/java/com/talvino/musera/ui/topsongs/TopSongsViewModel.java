package com.talvino.musera.ui.topsongs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.enums.UserProfileListType;

import java.util.List;

public class TopSongsViewModel extends ViewModel
{
  private io.b.b.a_2 disposables = new io.b.b.a_2();
  private SongApi repository;
  private MutableLiveData<Resource<List<TopSongSumModel>>> songs;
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
    if (!forceReload && listType != null && this.userId != null &&  listType.equals(userProfileListType) && this.userId.equals(userId)) {
      return;
    }

    this.userId = userId;
    this.listType = userProfileListType;

    disposables.a(repository
            .getOtherUsersTopSongs(userId,listType,50)
            .b(io.b.h.a_2.a())
            .a(io.b.h.a_2.a())
            .c(new io.b.f.a_2<List<TopSongSumModel>>()
            {
              @Override
              public void a(List<TopSongSumModel> topSongSumModels)
              {
                songs.a(Resource.success(topSongSumModels));
              }

              @Override
              public void a(Throwable exception) {
                songs.a(Resource.error(ApiErrorHelper.getErrorMessage(application,ApiErrorHelper.getApiError(exception).getErrorCode())));
              }
            }));
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    disposables.c();
  }
}
