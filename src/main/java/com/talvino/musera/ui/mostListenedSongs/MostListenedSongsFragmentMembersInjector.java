package com.talvino.musera.ui.mostListenedSongs;

import androidx.lifecycle.ViewModelProvider;

public final class MostListenedSongsFragmentMembersInjector {

    public static void injectViewModelFactory(MostListenedSongsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
