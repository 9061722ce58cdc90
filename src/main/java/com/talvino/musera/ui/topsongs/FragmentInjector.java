/*
 * Writes a MapViewModelFactory into TopSongsFragment's package-private viewModelFactory field,
 * which onActivityCreated needs.
 */
package com.talvino.musera.ui.topsongs;

import com.talvino.musera.ui.common.MapViewModelFactory;

public final class FragmentInjector
  {
  public static void injectViewModelFactory(TopSongsFragment instance,
      MapViewModelFactory viewModelFactory)
    {
    instance.viewModelFactory=viewModelFactory;
    }
  }
