/*
 * Concrete binding for the tabbed screen. The public constructor lets mapBindings fill a
 * seven-slot array from the view tree, and the private one casts each slot and passes it to
 * TabPagerBinding. The coordinator root sits at slot 0 and doubles as a field. The layout has no
 * variables, so the dirty flag only marks a pending rebind.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvino.musera.R;

public class TabPagerBindingImpl extends TabPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6; btn_img_back is mapped to slot 2 and becomes buttonBack.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_img_back, 2);
        sViewsWithIds.put(R.id.txt_username, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.frame_playing_bar, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, framePlayingBar is slot 5 and viewPager is slot 6, following the puts above
        // rather than the order of the fields.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (ViewPager) bindings[6]
            );
        // Clears the root's inflation tag through the field that refers to it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and asks for a rebind.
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
        // Any nonzero flag counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is resetting the flags under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
