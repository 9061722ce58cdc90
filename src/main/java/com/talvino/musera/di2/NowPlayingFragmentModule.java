/*
 * AndroidInjector subcomponent for NowPlayingFragment; the nested abstract Builder extends
 * AndroidInjector.Builder so the injector can be constructed.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.nowplaying.NowPlayingFragment;

import dagger.android.AndroidInjector;

public abstract class NowPlayingFragmentModule {
    public interface Subcomponent extends AndroidInjector<NowPlayingFragment> {
        abstract class Builder extends AndroidInjector.Builder<NowPlayingFragment> {
        }
    }
}
