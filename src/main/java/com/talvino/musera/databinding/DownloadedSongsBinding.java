/*
 * Locates the downloaded-songs list in an inflated tree and passes it to
 * DownloadedSongsBaseBinding, keeping the ConstraintLayout root in a private field. invalidateAll
 * sets mDirtyFlags and requests a rebind. executeBindings only clears the flags, so no view
 * changes and hasPendingBindings becomes false once the rebind runs.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;

public class DownloadedSongsBinding extends DownloadedSongsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_downloaded_songs, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public DownloadedSongsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: 0 for the root and 1 for recycler_downloaded_songs, the only
        // entry in viewsWithIds. If that id is missing from the layout, slot 1 stays null and so
        // does the public field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private DownloadedSongsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so it can
        // be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /* Dirty flags; invalidateAll() sets them to 0x1L */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
