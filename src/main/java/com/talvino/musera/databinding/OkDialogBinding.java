/*
 * Fills OkDialogBaseBinding from an inflated dialog layout and keeps its FrameLayout root in a
 * private field. The public constructor gets a 6-slot array from mapBindings, and the private
 * constructor casts the slots into the base constructor. The dirty-flag cycle is the usual one,
 * but executeBindings changes no view, so the binding only gives access to the views.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class OkDialogBinding extends OkDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // textView4 takes slot 1 and becomes titleText; textView5 takes slot 3 and becomes
        // messageText. Only the casts below tie these ids to their roles, so moving a view means
        // changing both this table and the casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView4, 1);
        viewsWithIds.put(R.id.view_divider, 2);
        viewsWithIds.put(R.id.textView5, 3);
        viewsWithIds.put(R.id.editText, 4);
        viewsWithIds.put(R.id.btn_ok, 5);
    }
    // views
    private final FrameLayout rootLayout;

    public OkDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private OkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // view_divider in slot 2 is cast to plain View, so that cast cannot fail whatever widget
        // the layout uses.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
