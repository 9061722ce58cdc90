/*
 * Dagger factory that builds a fresh SortedSongsViewModel on every get, taking the Application and
 * SongApi from their providers at that moment; create and newInstance are static helpers for
 * building the factory and the view model directly.
 */
package com.talvino.musera.ui.sorted;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvino.musera.api.endpoints.SongApi;

public final class SortedSongsViewModelFactory implements Factory<SortedSongsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SongApi> repositoryProvider;

  public SortedSongsViewModelFactory(
      Provider<Application> applicationProvider, Provider<SongApi> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SortedSongsViewModel get() {
    return provideViewModel();
  }

  public SortedSongsViewModel provideViewModel() {
    return newInstance(applicationProvider, repositoryProvider);
  }

  public static SortedSongsViewModel newInstance(
      Provider<Application> applicationProvider, Provider<SongApi> repositoryProvider) {
    // Providers are resolved on every call, so no SongApi or view model instance is cached here.
    return new SortedSongsViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static SortedSongsViewModelFactory create(
      Provider<Application> applicationProvider, Provider<SongApi> repositoryProvider) {
    return new SortedSongsViewModelFactory(applicationProvider, repositoryProvider);
  }
}
