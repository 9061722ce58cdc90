/*
 * Injector declaration for TopSongsFragment: a subcomponent over AndroidInjector with an abstract
 * builder extending AndroidInjector.Builder.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.topsongs.TopSongsFragment;

import dagger.android.AndroidInjector;

public abstract class TopSongsFragmentModule {
    public interface Subcomponent extends AndroidInjector<TopSongsFragment> {
        abstract class Builder extends AndroidInjector.Builder<TopSongsFragment> {
        }
    }
}
