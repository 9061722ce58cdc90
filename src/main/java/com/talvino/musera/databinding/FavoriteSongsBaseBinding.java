/*
 * Holds the one list view of a favorite-songs layout. A subclass finds it and passes it, with
 * localFieldCount, to the protected constructor, which stores it in a public final field.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FavoriteSongsBaseBinding extends ViewDataBinding {

    public final RecyclerView favoriteSongsRecycler;
    protected FavoriteSongsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView favoriteSongsRecycler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteSongsRecycler = favoriteSongsRecycler;
    }
}
