/*
 * Declares how NowListeningFragment is injected, as an AndroidInjector subcomponent with a nested
 * abstract builder for constructing it.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.nowlistening.NowListeningFragment;

import dagger.android.AndroidInjector;

public abstract class NowListeningFragmentModule {
    public interface Subcomponent extends AndroidInjector<NowListeningFragment> {
        abstract class Builder extends AndroidInjector.Builder<NowListeningFragment> {
        }
    }
}
