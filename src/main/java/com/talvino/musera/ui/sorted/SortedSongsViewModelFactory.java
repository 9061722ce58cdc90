package com.talvino.musera.ui.sorted;

import android.app.Application;

import a.b.c_2;
import javax.a.a_2;

import com.talvino.musera.api.endpoints.SongApi;

public final class SortedSongsViewModelFactory implements c_2 {
  private final a_2<Application> applicationProvider;

  private final a_2<SongApi> repositoryProvider;

  public SortedSongsViewModelFactory(
      a_2<Application> applicationProvider, a_2<SongApi> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object b() {
    return provideViewModel();
  }

  public SortedSongsViewModel provideViewModel() {
    return newInstance(applicationProvider, repositoryProvider);
  }

  public static SortedSongsViewModel newInstance(
      a_2<Application> applicationProvider, a_2<SongApi> repositoryProvider) {
    return new SortedSongsViewModel(applicationProvider.b(), repositoryProvider.b());
  }

  public static SortedSongsViewModelFactory create(
      a_2<Application> applicationProvider, a_2<SongApi> repositoryProvider) {
    return new SortedSongsViewModelFactory(applicationProvider, repositoryProvider);
  }
}
