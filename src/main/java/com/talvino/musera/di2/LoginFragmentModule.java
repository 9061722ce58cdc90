/*
 * Subcomponent that injects LoginFragment; the nested abstract Builder seeds the fragment instance
 * and builds the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.login.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentModule {
    public interface Subcomponent extends AndroidInjector<LoginFragment> {
        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
