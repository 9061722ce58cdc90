/*
 * Static setters that fill PremiumFragment's public injected fields; viewModelFactory must be set
 * before onActivityCreated reads it.
 */
package com.d.a.subscription;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class PremiumFragmentInjector {
    public static void setViewModelFactory(PremiumFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setNavigator(PremiumFragment instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }
}
