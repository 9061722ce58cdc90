package com.talvino.musera.ui.artist;

import com.talvino.musera.ui.common.MapViewModelFactory;

public final class ArtistInfoFragmentInjector {

    /**
     * Sets the public field; this must happen before onActivityCreated uses it.
     */
    public static void injectViewModelFactory(ArtistInfoFragment artistInfoFragment, MapViewModelFactory viewModelFactory) {
        artistInfoFragment.viewModelFactory = viewModelFactory;
    }
}
