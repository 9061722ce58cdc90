/*
 * Assigns the ViewModel factory directly into the fragment's package-private field, which is why
 * both classes share a package.
 */
package com.talvino.musera.ui.favoriteSongs;

import androidx.lifecycle.ViewModelProvider;

public final class FavoriteSongsFragment_MembersInjector {

    public static void injectViewModelFactory(FavoriteSongsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
