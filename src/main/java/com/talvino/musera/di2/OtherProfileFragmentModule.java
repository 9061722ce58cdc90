/*
 * Subcomponent declaration that injects OtherProfileFragment, with an abstract builder extending
 * AndroidInjector.Builder to build the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.otherprofile.OtherProfileFragment;

import dagger.android.AndroidInjector;

public abstract class OtherProfileFragmentModule {
    public interface Subcomponent extends AndroidInjector<OtherProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<OtherProfileFragment> {
        }
    }
}
