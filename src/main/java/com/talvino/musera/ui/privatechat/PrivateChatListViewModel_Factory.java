/*
 * Builds PrivateChatListViewModel from two providers. The providers are stored unresolved, so no
 * Application or AccountsApi is fetched until get() runs. get() delegates to the static create,
 * which takes a value from each provider at call time and constructs a new view model on every
 * call. createFactory wraps a pair of providers in a new factory.
 */
package com.talvino.musera.ui.privatechat;

import android.app.Application;

import javax.inject.Provider;

import com.talvino.musera.api.endpoints.AccountsApi;

import dagger.internal.Factory;

public final class PrivateChatListViewModel_Factory implements Factory<PrivateChatListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountsApi> apiClientProvider;

  public PrivateChatListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountsApi> apiClientProvider) {
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PrivateChatListViewModel get() {
    return create(applicationProvider, apiClientProvider);
  }

  public static PrivateChatListViewModel create(Provider<Application> applicationProvider,
      Provider<AccountsApi> apiClientProvider) {
    // Arguments follow the constructor's order: application first, then the API client.
    return new PrivateChatListViewModel(applicationProvider.get(), apiClientProvider.get());
  }

  public static PrivateChatListViewModel_Factory createFactory(
      Provider<Application> applicationProvider, Provider<AccountsApi> apiClientProvider) {
    return new PrivateChatListViewModel_Factory(applicationProvider, apiClientProvider);
  }
}
