/*
 * Static setters that fill the package-private dependency fields of NavigationDrawerFragment, one
 * field per method. Each must run before the fragment's onCreateView, which reads the navigator,
 * view model factory and database; among themselves the calls can come in any order.
 */
package com.talvino.musera.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.FragmentNavigator;

public final class NavigationDrawerInjector {

    public static void injectDrawerController(NavigationDrawerFragment drawerFragment,
                                              FragmentNavigator drawerController) {
        drawerFragment.drawerController = drawerController;
    }

    public static void injectApiClient(NavigationDrawerFragment drawerFragment,
                                       SubscriptionApi apiClient) {
        drawerFragment.apiClient = apiClient;
    }

    public static void injectViewModelFactory(NavigationDrawerFragment drawerFragment,
                                              ViewModelProvider.Factory viewModelFactory) {
        drawerFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The database is read only by the drawer's background country lookup.
     */
    public static void injectDatabase(NavigationDrawerFragment drawerFragment,
                                      AppDatabase database) {
        drawerFragment.database = database;
    }
}
