/*
 * Holds the single list view of a downloaded-songs layout. A subclass finds it in the inflated
 * tree and passes it, with localFieldCount, to the protected constructor, which stores it in a
 * public final field.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadedSongsBaseBinding extends ViewDataBinding {

    public final RecyclerView downloadedSongsRecycler;
    protected DownloadedSongsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView downloadedSongsRecycler
        ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadedSongsRecycler = downloadedSongsRecycler;
    }
}
