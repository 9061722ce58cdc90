/*
 * Subcomponent that injects SortedSongsFragment, with a nested abstract builder extending
 * AndroidInjector.Builder to create the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.sorted.SortedSongsFragment;

import dagger.android.AndroidInjector;

public abstract class SortedSongsFragmentModule {
    public interface Subcomponent extends AndroidInjector<SortedSongsFragment> {
        abstract class Builder extends AndroidInjector.Builder<SortedSongsFragment> {
        }
    }
}
