/*
 * Static setters that store a view model factory, navigator, AccountsApi client and AppDatabase in
 * LoginFragment's package-private fields; each only assigns, so all must run before the fragment
 * reads those fields.
 */
package com.talvino.musera.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.FragmentNavigator;

public final class LoginFragmentInjector
{

    public static void injectViewModelFactory(final LoginFragment $this, final ViewModelProvider.Factory viewModelFactory) {
        $this.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(final LoginFragment $this, final FragmentNavigator fragmentNavigator) {
        $this.navigationController = fragmentNavigator;
    }

    public static void injectApiService(final LoginFragment $this, final AccountsApi api) {
        $this.accountClient = api;
    }

    public static void injectDatabase(final LoginFragment $this, final AppDatabase database) {
        $this.database = database;
    }

}
