/*
 * Static setters that store the view model factory and navigator in MatchesFragment's
 * package-private fields; both must run before onActivityCreated reads them.
 */
package com.talvino.musera.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class MatchesFragmentInjector
{

    public static void injectViewModelFactory(final MatchesFragment $this, final ViewModelProvider.Factory viewModelFactory) {
        $this.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(final MatchesFragment $this, final FragmentNavigator fragmentNavigator) {
        $this.navigator = fragmentNavigator;
    }

}
