/*
 * Static setters that fill MusicPermissionFragment's navigationController and viewModelFactory
 * fields; injectPlayer stores the MapViewModelFactory in viewModelFactory.
 */
package com.talvino.musera.ui.downloads;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;

public final class DownloadFragmentInjector {
    public static void injectNavigator(final MusicPermissionFragment $this, final FragmentNavigator fragmentNavigator) {
        $this.navigationController = fragmentNavigator;
    }

    public static void injectPlayer(final MusicPermissionFragment $this, final MapViewModelFactory factory) {
        $this.viewModelFactory = factory;
    }
}
