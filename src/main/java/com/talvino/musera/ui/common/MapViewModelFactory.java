/*
 * Builds view models from a map of class to creator. create looks up the requested class exactly,
 * then falls back to the first key that is a subclass of it, and throws IllegalArgumentException
 * when neither matches.
 */
package com.talvino.musera.ui.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

public class MapViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Provider creator = (Provider)this.creators.get(modelClass);
        if (creator == null) {

            // Fall back to the first creator whose class is a subtype of the requested one.
            Iterator iterator = this.creators.entrySet().iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Map.Entry entry = (Map.Entry)iterator.next();
                Class key = (Class)entry.getKey();
                // Example: asking for ViewModel.class matches every key, so it returns whichever
                // creator the map's iteration reaches first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = (Provider)entry.getValue();
                    break;
                }
            }
        }

        if (creator == null)
            throw new IllegalArgumentException("unknown model class " + modelClass);

        try {
            // The cast is unchecked, and any exception from the creator is rethrown wrapped in a
            // RuntimeException.
            return (T)creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }
}
