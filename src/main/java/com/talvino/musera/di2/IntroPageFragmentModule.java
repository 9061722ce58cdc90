/*
 * Injector declaration for IntroPageFragment: subcomponent interface over AndroidInjector and a
 * nested abstract builder extending AndroidInjector.Builder.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.intro.IntroPageFragment;

import dagger.android.AndroidInjector;

public abstract class IntroPageFragmentModule {
    public interface Subcomponent extends AndroidInjector<IntroPageFragment> {
        abstract class Builder extends AndroidInjector.Builder<IntroPageFragment> {
        }
    }
}
