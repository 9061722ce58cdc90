/*
 * AndroidInjector subcomponent for IntroFragment, plus the abstract builder class used to create
 * the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.intro.IntroFragment;

import dagger.android.AndroidInjector;

public abstract class IntroFragmentModule {
    public interface Subcomponent extends AndroidInjector<IntroFragment> {
        abstract class Builder extends AndroidInjector.Builder<IntroFragment> {
        }
    }
}
