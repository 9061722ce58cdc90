/*
 * Binds a three-view layout to the base binding: a FrameLayout root holding a loading indicator
 * and a recycler. mapBindings puts the indicator and recycler in slots 1 and 2 and the root in
 * slot 0. The private constructor passes the two children to the base and keeps the root here.
 * With no variables, rebinding only clears the dirty flag that construction sets.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class TopSongsBinding extends com.talvino.musera.databinding.LoadingRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these ids take slots 1 and 2, giving the array size of 3.
        sViewsWithIds.put(R.id.progress_loading, 1);
        sViewsWithIds.put(R.id.recycler_top_songs, 2);
    }

    // views
    private final android.widget.FrameLayout mContainer;

    public TopSongsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopSongsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The indicator is passed before the recycler. Each cast must match the layout's view
        // type, and a localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the whole layout dirty.
            mDirtyState = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset under the lock shared with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
