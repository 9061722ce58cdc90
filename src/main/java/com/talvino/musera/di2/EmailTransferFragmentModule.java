/*
 * AndroidInjector subcomponent for EmailTransferFragment; its abstract Builder, extending
 * AndroidInjector.Builder, is the type that creates the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.emailtransfer.EmailTransferFragment;

import dagger.android.AndroidInjector;

public abstract class EmailTransferFragmentModule {
    public interface Subcomponent extends AndroidInjector<EmailTransferFragment> {
        abstract class Builder extends AndroidInjector.Builder<EmailTransferFragment> {
        }
    }
}
