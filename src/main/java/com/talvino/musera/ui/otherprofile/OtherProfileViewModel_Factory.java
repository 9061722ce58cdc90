/*
 * Builds OtherProfileViewModel from providers of AppPreferences, AccountsApi and Application. get
 * resolves all three providers on every call and passes them in the constructor's order,
 * preferences first, so each call yields a new view model. create wraps the providers in a
 * factory, and newInstance builds one view model directly. This view model starts no request when
 * it is constructed; the fragment has to call loadProfile.
 */
package com.talvino.musera.ui.otherprofile;

import android.app.Application;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherProfileViewModel_Factory implements Factory<OtherProfileViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AccountsApi> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public OtherProfileViewModel_Factory(
      Provider<AppPreferences> preferencesProvider,
      Provider<AccountsApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public OtherProfileViewModel get() {
    return newInstance(
        preferencesProvider, repositoryProvider, applicationProvider);
  }

  public static OtherProfileViewModel newInstance(
      Provider<AppPreferences> preferencesProvider,
      Provider<AccountsApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new OtherProfileViewModel(
        preferencesProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get());
  }

  public static OtherProfileViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<AccountsApi> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new OtherProfileViewModel_Factory(
        preferencesProvider, repositoryProvider, applicationProvider);
  }
}
