/*
 * Declares the OwnerProfileFragment injector: a subcomponent interface over AndroidInjector and
 * the abstract builder used to create it.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.profile.OwnerProfileFragment;

import dagger.android.AndroidInjector;

public abstract class OwnerProfileFragmentModule {
    public interface Subcomponent extends AndroidInjector<OwnerProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<OwnerProfileFragment> {
        }
    }
}
