/*
 * Sets the three injected dependencies of NowListeningFragment by writing its package-private
 * fields directly, one static method per field. It has to sit in the fragment's package, since
 * those fields have no access modifier.
 */
package com.talvino.musera.ui.nowlistening;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.AppPreferences;

public final class NowListeningInjector
  {
  public static void injectViewModelFactory(NowListeningFragment instance,
      MapViewModelFactory viewModelFactory)
    {
    instance.viewModelFactory=viewModelFactory;
    }

  public static void injectNavigator(NowListeningFragment instance,
      FragmentNavigator navigator)
    {
    instance.navigator=navigator;
    }

  public static void injectSession(NowListeningFragment instance, AppPreferences session)
    {
    instance.session=session;
    }
  }
