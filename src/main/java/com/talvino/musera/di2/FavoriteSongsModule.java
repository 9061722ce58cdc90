/*
 * Subcomponent interface that injects FavoriteSongsFragment instances, paired with an abstract
 * builder extending AndroidInjector.Builder to build it.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class FavoriteSongsModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment> {
        }
    }
}
