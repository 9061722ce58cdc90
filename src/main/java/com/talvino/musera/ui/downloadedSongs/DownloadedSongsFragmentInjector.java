/*
 * Assigns the package-private viewModelFactory of DownloadedSongsFragment; this must happen before
 * the fragment creates its view.
 */
package com.talvino.musera.ui.downloadedSongs;

import androidx.lifecycle.ViewModelProvider;

public final class DownloadedSongsFragmentInjector {

    public static void injectViewModelFactory(DownloadedSongsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
