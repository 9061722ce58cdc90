/*
 * Sets the two public fields that EmailVerificationFragment reads but never assigns itself:
 * viewModelFactory, read in onActivityCreated, and navigationController, read when a code is
 * accepted.
 */
package com.talvino.musera.ui.emailVerification;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class EmailVerificationFragmentInjector {

    public static void injectViewModelFactory(EmailVerificationFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationController(EmailVerificationFragment fragment, FragmentNavigator navigationController) {
        fragment.navigationController = navigationController;
    }
}
