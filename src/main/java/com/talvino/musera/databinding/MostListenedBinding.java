/*
 * Exposes the most-listened songs list as a public final field. A subclass constructor supplies
 * the RecyclerView once, after passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MostListenedBinding extends ViewDataBinding {

    public final RecyclerView recyclerMostListenedSongs;

    protected MostListenedBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  RecyclerView recyclerMostListenedSongs) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerMostListenedSongs = recyclerMostListenedSongs;
    }

}
