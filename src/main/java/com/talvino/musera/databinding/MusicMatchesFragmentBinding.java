/*
 * Binds a LinearLayout root that holds a preferences button and a matches list. The constructor
 * looks the views up with mapBindings, passes the button and list to MusicMatchesBinding, keeps
 * the root, links the binding to the root and requests a rebind. The layout has no variables, so
 * the lock-guarded dirty flag is its only state.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;

public class MusicMatchesFragmentBinding extends MusicMatchesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * btn_match_preferences takes slot 1 and recycler_musical_matches takes slot 2.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_match_preferences, 1);
        viewsWithIds.put(R.id.recycler_musical_matches, 2);
    }

    public MusicMatchesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));

    }

    private MusicMatchesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes in as the Button and slot 2 as the RecyclerView, matching the superclass
        // parameter order.
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links this binding to the root view so it can later be looked up from that view.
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
        // Every variable id returns false because the layout declares none.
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
