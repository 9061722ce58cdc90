/*
 * Gives PremiumFragment a second subcomponent declaration with the same shape: an AndroidInjector
 * interface and nested builder.
 */
package com.talvino.musera.di2;

import com.d.a.subscription.PremiumFragment;

import dagger.android.AndroidInjector;

public abstract class AdSdkModule {
    public interface Subcomponent extends AndroidInjector<PremiumFragment> {
        abstract class Builder extends AndroidInjector.Builder<PremiumFragment> {
        }
    }
}
