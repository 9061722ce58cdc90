/*
 * Builds NowPlayingViewModel from providers of SongApi and Application. get resolves both
 * providers on every call, so each call constructs a new view model, and that view model starts
 * loading songs at once. create wraps the providers in a factory, and newInstance builds one
 * instance directly.
 */
package com.talvino.musera.ui.nowplaying;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowPlayingViewModel_Factory implements Factory<NowPlayingViewModel> {
  private final Provider<SongApi> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public NowPlayingViewModel_Factory(
      Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public NowPlayingViewModel get() {
    return newInstance(
        repositoryProvider, applicationProvider);
  }

  public static NowPlayingViewModel newInstance(
      Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new NowPlayingViewModel(
        repositoryProvider.get(), applicationProvider.get());
  }

  public static NowPlayingViewModel_Factory create(
      Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new NowPlayingViewModel_Factory(
        repositoryProvider, applicationProvider);
  }
}
