/*
 * Exposes the now-playing list and its swipe-to-refresh container as public final fields. A
 * subclass constructor supplies both once, list first, after passing the binding component, root
 * and local field count to ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NowPlayingListBinding extends ViewDataBinding {

    public final RecyclerView recyclerNowPlayingList;
    public final SwipeRefreshLayout swipeRefresh;

    protected NowPlayingListBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    RecyclerView recyclerNowPlayingList,
                                    SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerNowPlayingList = recyclerNowPlayingList;
        this.swipeRefresh = swipeRefresh;
    }

}
