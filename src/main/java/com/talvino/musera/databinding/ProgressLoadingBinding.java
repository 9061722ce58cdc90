/*
 * Binds a small loading layout whose only mapped child, R.id.progress_loading, takes slot 1 of a
 * 2-slot array. That child is passed as an AVLoadingIndicatorView to LoadingBaseBinding's
 * constructor. The root LinearLayout from slot 0 is kept in a private field, has its tag cleared
 * and has the binding registered on it. There are no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear a pending flag.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class ProgressLoadingBinding extends LoadingBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.progress_loading, 1);
    }
    
    /**
     * All bits set until invalidateAll narrows the value to 0x1 during construction.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ProgressLoadingBinding(DataBindingComponent	bindingComponent, View root) {
        // 2 is the one mapped id plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ProgressLoadingBinding(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        super(bindingComponent, root, 0,
                com.wang.avi.AVLoadingIndicatorView
                        	.class.cast(bindings[1]) 
                        );
    
        

        // Assigned after super returns and before setTag below. A root that is not a LinearLayout
        // throws ClassCastException here.
        this.rootLayout = LinearLayout
        	.class.cast(bindings[0]);
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Marks the binding pending and requests a rebind, which only zeroes the flag.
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
            if (mDirtyFlags != 0) {
                // Any nonzero flag means the requested pass has not run yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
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
            // Zeroes the flags under the lock. Nothing else happens, because the layout binds no
            // values.
            mDirtyFlags = 0;
        }
    }
}
