/*
 * Provides static setters through which dependency injection fills HomeFragment's package-private
 * fields from outside the class. Each setter only assigns its argument, and they must run before
 * onCreateView reads the factory.
 */
package com.talvino.musera.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;

/**
 * Assigns the injected dependencies of {@link HomeFragment}.
 */
public final class HomeFragmentInjector {

    public static void setViewModelFactory(HomeFragment injectable, ViewModelProvider.Factory viewModelFactory) {
        injectable.viewModelFactory = viewModelFactory;
    }

    public static void setNavigationController(HomeFragment injectable, FragmentNavigator navigationController) {
        injectable.navigationController = navigationController;
    }

    public static void setSessionManager(HomeFragment injectable, AppPreferences sessionManager) {
        injectable.sessionManager = sessionManager;
    }

}
