/*
 * Builds HomeViewModel for Dagger from three providers. create wraps the providers in a factory.
 * get delegates to the static newInstance, which calls get() on each provider and passes the
 * values to the constructor, so every call produces a new HomeViewModel.
 */
package com.talvino.musera.ui.home;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.util.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SongApi> apiServiceProvider;

  private final Provider<AppPreferences> sessionManagerProvider;

  public HomeViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SongApi> apiServiceProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Routing through newInstance keeps provider resolution and construction in one place.
    return newInstance(applicationProvider, apiServiceProvider, sessionManagerProvider);
  }

  public static HomeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SongApi> apiServiceProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    return new HomeViewModel_Factory(
        applicationProvider, apiServiceProvider, sessionManagerProvider);
  }

  public static HomeViewModel newInstance(
      Provider<Application> applicationProvider,
      Provider<SongApi> apiServiceProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    // Values are passed in constructor order: application, API service, then preferences.
    return new HomeViewModel(
        applicationProvider.get(), apiServiceProvider.get(), sessionManagerProvider.get());
  }
}
