/*
 * Assigns the view model factory and navigator directly into an ArtistChatFragment's public
 * fields; both must be set before the fragment's onCreateView uses them.
 */
package com.talvino.musera.ui.artistchat;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class ArtistChatFragmentInjector {
  public static void setViewModelFactory(ArtistChatFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void setNavigator(ArtistChatFragment fragment, FragmentNavigator navigator) {
    fragment.navigator = navigator;
  }
}
