/*
 * Declares the injector for MostListenedSongsFragment: an AndroidInjector subcomponent interface
 * and a nested abstract builder that constructs it.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class MostListenedSongsModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragment> {
        }
    }
}
