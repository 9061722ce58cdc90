/*
 * Subcomponent for injecting MatchesFragment, extending AndroidInjector, with an abstract builder
 * subclassing AndroidInjector.Builder to create it.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.base.MatchesFragment;

import dagger.android.AndroidInjector;

public abstract class MatchesFragmentModule {
    public interface Subcomponent extends AndroidInjector<MatchesFragment> {
        abstract class Builder extends AndroidInjector.Builder<MatchesFragment> {
        }
    }
}
