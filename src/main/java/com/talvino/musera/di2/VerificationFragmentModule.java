/*
 * Declares the injector for VerificationFragment: a subcomponent interface extending
 * AndroidInjector and a nested abstract builder used to create it.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class VerificationFragmentModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.phoneVerification.VerificationFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.phoneVerification.VerificationFragment> {
        }
    }
}
