/*
 * Sets the two injected fields of PrivateChatListFragment, one field per static method; both must
 * run before the fragment's onCreateView reads them.
 */
package com.talvino.musera.ui.privatechat;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class PrivateChatListFragmentInjector {

  public static void injectViewModelFactory(PrivateChatListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigationController(PrivateChatListFragment instance,
      FragmentNavigator navigationController) {
    instance.navigationController = navigationController;
  }
}
