/*
 * Binds a tabbed screen whose root is a CoordinatorLayout holding a toolbar, a TabLayout, a
 * ViewPager and a frame. mapBindings fills 7 slots: the root at 0 and the six ids of the static
 * block at 1 to 6. The private constructor casts them into TabsPagerBaseBinding's fields. No
 * variables are bound, so dirtyFlags alone tracks whether a rebind is pending.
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

public class MainTabsBinding extends TabsPagerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six ids, the highest being view_pager at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndexes));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows TabsPagerBaseBinding's parameter order, not slot order. For example,
        // btn_img_back at slot 2 comes first as backButton, and slot 0 becomes coordinator.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[5], (TabLayout) bindings[4], (Toolbar) bindings[1], (TextView) bindings[3], (ViewPager) bindings[6]);
        // coordinator holds the root view here, so this clears the root's tag before setRootTag
        // records the binding on it.
        this.coordinator.setTag(null);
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
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    static {
        viewIndexes.put(R.id.toolbar, 1);
        viewIndexes.put(R.id.btn_img_back, 2);
        viewIndexes.put(R.id.txt_username, 3);
        viewIndexes.put(R.id.tab_layout, 4);
        viewIndexes.put(R.id.frame_playing_bar, 5);
        viewIndexes.put(R.id.view_pager, 6);
    }
}
