/*
 * Binds a layout whose only mapped view is its FrameLayout root. No id table is defined, so
 * mapBindings fills a one-slot array with just the root. The base binding takes no views.
 * Construction clears the root's tag, attaches the binding to the root and marks it dirty;
 * executeBindings then only resets the flag.
 */
package com.talvino.musera.databinding;

public class FrameContainerBinding extends com.talvino.musera.databinding.PlainBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null table means no child views are looked up by id; only the root in slot 0 is
        // recorded.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.FrameLayout mboundView0;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // An array size of 1 holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base constructor takes no views, and a localFieldCount of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single whole-layout bit under the lock shared with executeBindings.
            mDirtyState = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings pass clears the flag.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting together under the lock keeps a concurrent invalidation from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
