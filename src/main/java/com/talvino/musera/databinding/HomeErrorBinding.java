/*
 * Binds a layout with a FrameLayout root that holds an error text and retry button inside
 * linear_error, a swipe-to-refresh container and a list. The views are found by id through
 * mapBindings and passed in HomeFragmentBinding's argument order, and the root is kept privately.
 * The binding has no variables; only a lock-guarded dirty flag tracks whether a rebind is pending.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvino.musera.R;

public class HomeErrorBinding extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Five ids map to slots 1 to 5: linear_error 1, txt_error 2, btn_retry 3, swipe_refresh 4 and
     * recycler_home 5.
     */
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout frameRoot;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linear_error, 1);
        viewsWithIds.put(R.id.txt_error, 2);
        viewsWithIds.put(R.id.btn_retry, 3);
        viewsWithIds.put(R.id.swipe_refresh, 4);
        viewsWithIds.put(R.id.recycler_home, 5);
    }

    public HomeErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }

    private HomeErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slot numbers: the button
        // from slot 3, the error layout from 1, the list from 5, the refresh layout from 4 and the
        // error text from 2.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[4],
                (TextView) bindings[2]);
        // Slot 0 is the layout root and must be a FrameLayout.
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public
    @Override
    void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public
    @Override
    boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, setVariable returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
