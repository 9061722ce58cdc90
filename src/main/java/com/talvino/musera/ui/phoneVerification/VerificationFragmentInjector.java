/*
 * Static setters that assign the fragment's view model factory and navigator fields; they must run
 * before onActivityCreated, which reads the factory.
 */
package com.talvino.musera.ui.phoneVerification;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class VerificationFragmentInjector {
    public static void injectViewModelFactory(VerificationFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationController(VerificationFragment fragment, FragmentNavigator navigationController) {
       fragment.navigationController = navigationController;
    }
}
