/*
 * Subcomponent interface that injects NavigationDrawerFragment, with the abstract AndroidInjector
 * builder through which the injector is constructed.
 */
package com.talvino.musera.di2;

import com.talvino.musera.fragments.NavigationDrawerFragment;

import dagger.android.AndroidInjector;

public abstract class NavigationDrawerFragmentModule {
    public interface Subcomponent extends AndroidInjector<NavigationDrawerFragment> {
        abstract class Builder extends AndroidInjector.Builder<NavigationDrawerFragment> {
        }
    }
}
