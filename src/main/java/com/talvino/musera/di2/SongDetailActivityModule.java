/*
 * Declares the SongDetailActivity injector: an AndroidInjector subcomponent interface and its
 * nested abstract builder.
 */
package com.talvino.musera.di2;

import com.talvino.musera.activities.SongDetailActivity;

import dagger.android.AndroidInjector;

public abstract class SongDetailActivityModule {
    public interface Subcomponent extends AndroidInjector<SongDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<SongDetailActivity> {
        }
    }

}
