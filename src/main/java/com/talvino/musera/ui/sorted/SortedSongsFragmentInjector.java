/*
 * Sets the view model factory on a SortedSongsFragment by writing its package-private field, which
 * must happen before onActivityCreated reads it.
 */
package com.talvino.musera.ui.sorted;

import com.talvino.musera.ui.common.MapViewModelFactory;

public final class SortedSongsFragmentInjector {

  public static void injectViewModelFactory(SortedSongsFragment fragment, MapViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

}
