/*
 * Dagger factory for MapViewModelFactory; it holds a provider of the creator map rather than the
 * map itself.
 */
package com.talvino.musera.ui.common;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapViewModelFactoryProvider implements Factory {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    @Override
    public Object get() {
        return (Object)this.createFactory();
    }

    public MapViewModelFactory createFactory() {
        return newInstance(this.creatorsProvider);
    }

    public static MapViewModelFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        // The map provider is resolved on every call, so each get builds a separate
        // MapViewModelFactory around whatever map that provider returns.
        return new MapViewModelFactory(creatorsProvider.get());
    }

    public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    /**
     * Static form of the constructor; nothing is resolved until get is called.
     */
    public static MapViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {

        return new MapViewModelFactoryProvider(creatorsProvider);
    }
}
