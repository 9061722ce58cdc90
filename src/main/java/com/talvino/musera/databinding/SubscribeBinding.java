/*
 * Fills SubscribeBaseBinding from an inflated subscription layout and keeps its FrameLayout root
 * in a private field. mapBindings fills a 6-slot array using the static id table, and the private
 * constructor casts the slots into the base constructor. Dirty flags are set by invalidateAll and
 * cleared by executeBindings, which updates no view, so the binding serves only to reach the
 * views.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvino.musera.R;

public class SubscribeBinding extends SubscribeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // img_background is slot 1 and img_musera_logo is slot 2, matching backgroundImage and
        // logoImage in the constructor call. Both are ImageViews, so a swapped slot would not
        // throw.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_background, 1);
        viewsWithIds.put(R.id.img_musera_logo, 2);
        viewsWithIds.put(R.id.view_divider, 3);
        viewsWithIds.put(R.id.view_pager_feature, 4);
        viewsWithIds.put(R.id.btn_subscribe, 5);
    }
    // views
    private final FrameLayout rootLayout;

    public SubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private SubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is set before the rebind it requests; 0x1 replaces the
        // all-ones start value of mDirtyFlags.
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
