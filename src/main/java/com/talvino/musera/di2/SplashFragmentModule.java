/*
 * AndroidInjector subcomponent for SplashFragment, plus the abstract Builder that seeds the
 * fragment instance and builds the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.placeholder.SplashFragment;

import dagger.android.AndroidInjector;

public abstract class SplashFragmentModule {
    public interface Subcomponent extends AndroidInjector<SplashFragment> {
        abstract class Builder extends AndroidInjector.Builder<SplashFragment> {
        }
    }
}
