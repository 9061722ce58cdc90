/*
 * Injector contract for NavigationFragment: an AndroidInjector subcomponent plus the abstract
 * builder, extending AndroidInjector.Builder, that creates it.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.permission.NavigationFragment;

import dagger.android.AndroidInjector;

public abstract class NavigationFragmentModule {
    public interface Subcomponent extends AndroidInjector<NavigationFragment> {
        abstract class Builder extends AndroidInjector.Builder<NavigationFragment> {
        }
    }
}
