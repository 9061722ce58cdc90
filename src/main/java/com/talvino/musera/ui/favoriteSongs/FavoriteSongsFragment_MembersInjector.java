package com.talvino.musera.ui.favoriteSongs;

import androidx.lifecycle.w;

public final class FavoriteSongsFragment_MembersInjector {

    public static void injectViewModelFactory(FavoriteSongsFragment instance, w.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
