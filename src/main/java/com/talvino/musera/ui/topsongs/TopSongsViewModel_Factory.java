/*
 * Builds TopSongsViewModel for dependency injection from a SongApi provider and an Application
 * provider. create wraps the providers, get builds a new view model on each call, and the static
 * newInstance does the same work from bare providers. The repository comes first here to match
 * this view model's constructor, the reverse of the order NowListeningViewModel takes.
 */
package com.talvino.musera.ui.topsongs;

import android.app.Application;

import com.talvino.musera.api.endpoints.SongApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopSongsViewModel_Factory implements Factory<TopSongsViewModel>
  {
  private final Provider<SongApi> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public TopSongsViewModel_Factory(Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider)
    {
    this.repositoryProvider=repositoryProvider;
    this.applicationProvider=applicationProvider;
    }

  @Override
  public TopSongsViewModel get()
    {
    return newInstance(repositoryProvider, applicationProvider);
    }

  public static TopSongsViewModel newInstance(Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider)
    {
    return new TopSongsViewModel(repositoryProvider.get(), applicationProvider.get());
    }

  public static TopSongsViewModel_Factory create(Provider<SongApi> repositoryProvider,
      Provider<Application> applicationProvider)
    {
    return new TopSongsViewModel_Factory(repositoryProvider, applicationProvider);
    }
  }
