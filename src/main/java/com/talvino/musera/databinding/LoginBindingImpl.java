/*
 * Concrete login binding. It inflates nothing itself but maps an already inflated view tree into
 * an array indexed by the slots in sViewsWithIds, with the root at index 0, and hands the typed
 * entries to LoginBinding. The layout has no variables or expressions, so the dirty-flag handling
 * only records that a rebind is pending and then clears it.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginBindingImpl extends LoginBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the ids
     * use slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_directions, 1);
        sViewsWithIds.put(R.id.edt_email, 2);
        sViewsWithIds.put(R.id.txt_country_code, 3);
        sViewsWithIds.put(R.id.edt_phone_number, 4);
        sViewsWithIds.put(R.id.btn_continue, 5);
        sViewsWithIds.put(R.id.frame_loading, 6);
        sViewsWithIds.put(R.id.progress_loading, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 8 is the root plus the seven mapped ids, and it must cover the largest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in order: for example, btnContinue is slot 5 and
        // txtDirections is slot 1, matching the puts above.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (FrameLayout) bindings[6]
            , (AVLoadingIndicatorView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding put on the root view during inflation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, running the bindings just resets the flags to 0, which
     * makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
