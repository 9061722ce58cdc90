/*
 * Injector subcomponent for ChartFragment; the nested Builder extends AndroidInjector.Builder so
 * the injector can be constructed.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.chart.ChartFragment;

import dagger.android.AndroidInjector;

public abstract class ChartFragmentModule {
    public interface Subcomponent extends AndroidInjector<ChartFragment> {
        abstract class Builder extends AndroidInjector.Builder<ChartFragment> {
        }
    }
}
