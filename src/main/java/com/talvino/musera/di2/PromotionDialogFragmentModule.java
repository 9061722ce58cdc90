/*
 * Subcomponent interface that injects PromotionDialogFragment, with an abstract builder extending
 * AndroidInjector.Builder to construct the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.promotion.PromotionDialogFragment;

import dagger.android.AndroidInjector;

public abstract class PromotionDialogFragmentModule {
    public interface Subcomponent extends AndroidInjector<PromotionDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<PromotionDialogFragment> {
        }
    }
}
