/*
 * Declares the injector for EmailVerificationFragment as a subcomponent interface, with a nested
 * abstract builder extending AndroidInjector.Builder for construction.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class EmailVerificationFragmentModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.emailVerification.EmailVerificationFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.emailVerification.EmailVerificationFragment> {
        }
    }
}
