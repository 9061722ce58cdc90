/*
 * Binds a navigation drawer layout made of a ConstraintLayout root that holds a list and a
 * subscribe button. mapBindings finds both views by id, the button and list go to
 * SubscribeBinding2, and the root stays private. A lock-guarded dirty flag is the only state:
 * invalidateAll sets it at construction and executeBindings clears it. There are no variables or
 * observed fields.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;

public class NavigationDrawerBinding extends SubscribeBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * recycler_navigation_drawer takes slot 1 and btn_subscribe takes slot 2.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_navigation_drawer, 1);
        viewsWithIds.put(R.id.btn_subscribe, 2);
    }

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first, so slot 2 is passed before slot 1 here.
        super(bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[2],
                (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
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
        // Returns false for every field, since the local field count passed up is 0.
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
