/*
 * Declares how DatingSettingFragment is injected: an AndroidInjector subcomponent interface and
 * the abstract builder that produces it.
 */
package com.talvino.musera.di2;

import dagger.android.AndroidInjector;

public abstract class DatingSettingFragmentModule {
    public interface Subcomponent extends AndroidInjector<com.talvino.musera.ui.datingsetting.DatingSettingFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.talvino.musera.ui.datingsetting.DatingSettingFragment> {
        }
    }
}
