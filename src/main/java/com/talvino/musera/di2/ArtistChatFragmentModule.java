/*
 * Declares an AndroidInjector subcomponent for ArtistChatFragment, with an abstract builder
 * extending AndroidInjector.Builder to create that injector.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class ArtistChatFragmentModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.artistchat.ArtistChatFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.artistchat.ArtistChatFragment> {
        }
    }
}
