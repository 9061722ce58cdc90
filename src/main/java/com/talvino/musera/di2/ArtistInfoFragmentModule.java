/*
 * Subcomponent interface that injects ArtistInfoFragment, together with the abstract
 * AndroidInjector.Builder subclass that builds it.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class ArtistInfoFragmentModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.artist.ArtistInfoFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.artist.ArtistInfoFragment> {
        }
    }
}
