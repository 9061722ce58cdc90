/*
 * Subcomponent contract for DownloadedSongsFragment, extending AndroidInjector so one inject call
 * fills the fragment; Builder creates that injector.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class DownloadedSongsModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragment> {
        }
    }
}
