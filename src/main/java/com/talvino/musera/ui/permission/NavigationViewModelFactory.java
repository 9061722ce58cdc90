package com.talvino.musera.ui.permission;

import com.talvino.musera.api.endpoints.AccountsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModelFactory implements Factory<NavigationViewModel> {
  private final Provider<AccountsApi> accountsApiProvider;

  public NavigationViewModelFactory(Provider<AccountsApi> accountsApiProvider) {
    this.accountsApiProvider = accountsApiProvider;
  }

  @Override
  public NavigationViewModel get() {
    return new NavigationViewModel(accountsApiProvider.get());
  }

  public static NavigationViewModelFactory create(Provider<AccountsApi> accountsApiProvider) {
    return new NavigationViewModelFactory(accountsApiProvider);
  }
}
