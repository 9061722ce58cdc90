/*
 * Binds a feature card layout that declares no variables. The public constructor finds the card's
 * views with mapBindings, hands the image and text views to the superclass, keeps the root, and
 * then marks the binding dirty. A single dirty flag, read and written under the instance lock, is
 * its only state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.talvino.musera.view.CustomImageView;

public class FeatureCardBinding extends ImageTitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array: txt_feature goes to slot 1 and img_feature
     * to slot 2, which leaves slot 0 for the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding already counts as pending before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_feature, 1);
        viewsWithIds.put(R.id.img_feature, 2);
    }

    public FeatureCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 sizes the bindings array: one root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FeatureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag from the root view once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    public
    @Override
    void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and 1 is the only bit this binding uses.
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
        // The layout has no variables, so every id is rejected with false.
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
            // Resets the flag under the same lock as invalidateAll, so hasPendingBindings returns
            // false until the next invalidation; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
