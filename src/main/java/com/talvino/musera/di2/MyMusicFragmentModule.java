/*
 * Declares the MyMusicFragment injector: a subcomponent interface extending AndroidInjector and
 * its nested abstract Builder type.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.myMusic.MyMusicFragment;

import dagger.android.AndroidInjector;

public abstract class MyMusicFragmentModule {
    public interface Subcomponent extends AndroidInjector<MyMusicFragment> {
        abstract class Builder extends AndroidInjector.Builder<MyMusicFragment> {
        }
    }
}
