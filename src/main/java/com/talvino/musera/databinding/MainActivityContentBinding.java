/*
 * Binds the main activity layout, whose DrawerLayout root contains the content frame, app bar,
 * toolbar buttons, playing bar and bottom navigation. The constructor finds the nine views through
 * mapBindings, passes them to MainActivityBinding in that class's parameter order, and then marks
 * the binding dirty. No variables exist, and a lock-guarded dirty flag is the only state.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvino.musera.R;

public class MainActivityContentBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids fill slots 1 to 8 in layout order, from frame_container at 1 to navigation at 8.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frame_container, 1);
        viewsWithIds.put(R.id.appbar_home, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.btn_img_nav_toggle, 4);
        viewsWithIds.put(R.id.btn_recognize, 5);
        viewsWithIds.put(R.id.btn_img_search, 6);
        viewsWithIds.put(R.id.frame_playing_bar, 7);
        viewsWithIds.put(R.id.navigation, 8);
    }

    public MainActivityContentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the DrawerLayout root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MainActivityContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass. btn_img_nav_toggle (4), btn_img_search
        // (6) and btn_recognize (5) are all ImageButtons, so a wrong index would still compile and
        // bind the wrong button.
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[2],
                (ImageButton) bindings[4],
                (ImageButton) bindings[6],
                (ImageButton) bindings[5],
                (DrawerLayout) bindings[0],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[7],
                (BottomNavigationView) bindings[8],
                (Toolbar) bindings[3]);

        // The root DrawerLayout is stored in the inherited drawer field, so no separate root field
        // is needed.
        this.drawer.setTag(null);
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
            // Reading and clearing the flag inside one synchronized block keeps a concurrent
            // invalidateAll from landing between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
