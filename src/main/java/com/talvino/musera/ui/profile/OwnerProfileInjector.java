/*
 * Sets the two public dependencies of OwnerProfileFragment, the view model factory and the
 * navigator, by direct field assignment; both must run before the fragment's onActivityCreated.
 */
package com.talvino.musera.ui.profile;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;

public final class OwnerProfileInjector {

    public static void injectViewModelFactory(OwnerProfileFragment injected, MapViewModelFactory viewModelFactory)
    {
        injected.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(OwnerProfileFragment injected, FragmentNavigator navigator)
    {
        injected.navigator = navigator;
    }
}
