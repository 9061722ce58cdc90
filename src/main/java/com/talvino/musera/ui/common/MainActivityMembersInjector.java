/*
 * Static setters that write MainActivity's three injectable fields directly. All three must run
 * before the activity's onCreate, which uses viewModelFactory at once and navigationController for
 * the first navigation.
 */
package com.talvino.musera.ui.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityMembersInjector {

    public static void injectDispatchingInjector(MainActivity instance, DispatchingAndroidInjector<Object> dispatchingInjector) {

        instance.dispatchingAndroidInjector = dispatchingInjector;
    }

    public static void injectNavigationController(MainActivity instance, FragmentNavigator navigationController) {

        instance.navigationController = navigationController;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {

        instance.viewModelFactory = viewModelFactory;
    }
}
