/*
 * AndroidInjector subcomponent for MusicPermissionFragment, declared with an abstract builder that
 * seeds the fragment and creates the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.downloads.MusicPermissionFragment;

import dagger.android.AndroidInjector;

public abstract class MusicPermissionFragmentModule {
    public interface Subcomponent extends AndroidInjector<MusicPermissionFragment> {
        abstract class Builder extends AndroidInjector.Builder<MusicPermissionFragment> {
        }
    }
}
