/*
 * Declares the HomeFragment injector: an AndroidInjector subcomponent and its abstract builder
 * extending AndroidInjector.Builder.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentModule {
    public interface Subcomponent extends AndroidInjector<HomeFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
