/*
 * Abstract holder for a view with two buttons and a list. A subclass finds the three views in an
 * inflated tree and passes them, with localFieldCount, to the protected constructor. The
 * constructor only stores them in public final fields that callers read directly.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractArtistsTabsBinding extends ViewDataBinding {

    public final Button btnAll;
    public final Button btnFavorites;
    public final RecyclerView recyclerArtists;
    protected AbstractArtistsTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAll
        , Button btnFavorites
        , RecyclerView recyclerArtists
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAll = btnAll;
        this.btnFavorites = btnFavorites;
        this.recyclerArtists = recyclerArtists;
    }
}
