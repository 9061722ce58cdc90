package com.talvino.musera.ui.home;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.util.AppPreferences;

public final class HomeViewModel_Factory implements a.b.c_2 {
  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<SongApi> apiServiceProvider;

  private final javax.a.a_2<AppPreferences> sessionManagerProvider;

  @Override
  public Object b() {
    return get();
  }

  public HomeViewModel_Factory(
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<SongApi> apiServiceProvider,
      javax.a.a_2<AppPreferences> sessionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public HomeViewModel get() {
    return newInstance(applicationProvider, apiServiceProvider, sessionManagerProvider);
  }

  public static HomeViewModel_Factory create(
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<SongApi> apiServiceProvider,
      javax.a.a_2<AppPreferences> sessionManagerProvider) {
    return new HomeViewModel_Factory(
        applicationProvider, apiServiceProvider, sessionManagerProvider);
  }

  public static HomeViewModel newInstance(
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<SongApi> apiServiceProvider,
      javax.a.a_2<AppPreferences> sessionManagerProvider) {
    return new HomeViewModel(
        applicationProvider.b(), apiServiceProvider.b(), sessionManagerProvider.b());
  }
}
