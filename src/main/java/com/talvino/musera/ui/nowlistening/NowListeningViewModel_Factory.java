/*
 * Builds NowListeningViewModel for dependency injection from two providers, one for the
 * Application and one for the SongApi. create wraps the providers in a factory, get builds a new
 * view model on each call, and the static newInstance does the same work from bare providers.
 * Arguments are passed in the view model constructor's order, Application first.
 */
package com.talvino.musera.ui.nowlistening;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NowListeningViewModel_Factory implements Factory<NowListeningViewModel>
  {
  private final Provider<Application> applicationProvider;

  private final Provider<SongApi> repositoryProvider;

  public NowListeningViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SongApi> repositoryProvider)
    {
    this.applicationProvider=applicationProvider;
    this.repositoryProvider=repositoryProvider;
    }

  @Override
  public NowListeningViewModel get()
    {
    return newInstance(applicationProvider, repositoryProvider);
    }

  public static NowListeningViewModel newInstance(Provider<Application> applicationProvider,
      Provider<SongApi> repositoryProvider)
    {
    return new NowListeningViewModel(applicationProvider.get(), repositoryProvider.get());
    }

  public static NowListeningViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SongApi> repositoryProvider)
    {
    return new NowListeningViewModel_Factory(applicationProvider, repositoryProvider);
    }
  }
