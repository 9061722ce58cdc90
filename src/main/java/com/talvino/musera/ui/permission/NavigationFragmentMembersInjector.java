package com.talvino.musera.ui.permission;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.AppPreferences;

public final class NavigationFragmentMembersInjector {

  public static void injectNavigator(NavigationFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(NavigationFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettings(NavigationFragment instance, AppPreferences settings) {
    instance.settings = settings;
  }
}
