/*
 * Declares the MainActivity injector as an AndroidInjector subcomponent, with a nested abstract
 * builder for constructing it.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.common.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface Subcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
