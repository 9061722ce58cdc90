/*
 * Binds a two-view layout: a SwipeRefreshLayout root holding a RecyclerView. mapBindings fills 2
 * slots, the root at 0 and recycler_sorted_songs at 1. The constructor passes them to
 * SwipeRecyclerBaseBinding as recyclerView first, then swipeRefresh. dirtyFlags is the only
 * changing state.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvino.musera.R;

public class SortedSongsBinding extends SwipeRecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;

    public SortedSongsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the single id in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIndexes));
    }

    private SortedSongsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView and slot 0, the root, to SwipeRefreshLayout; a layout
        // with other types at those positions throws ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        // swipeRefresh is the root view here, so its tag is cleared before setRootTag stores this
        // binding on root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read and the reset share one lock. An invalidateAll on another thread therefore
        // lands either before the reset and is consumed, or after it and stays pending.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    static {
        viewIndexes.put(R.id.recycler_sorted_songs, 1);
    }
}
