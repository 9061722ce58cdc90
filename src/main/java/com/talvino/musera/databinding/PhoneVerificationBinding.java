/*
 * Locates the views of a phone code entry screen and passes them to VerificationLayoutBinding: a
 * code field, a continue button, phone and timer texts, and a loading frame with its indicator.
 * The ConstraintLayout root is kept in a private field. invalidateAll requests a rebind, but
 * executeBindings only clears mDirtyFlags. setVariable and onFieldChange both return false, so no
 * data is bound to the views.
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

public class PhoneVerificationBinding extends VerificationLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Six ids fill slots 1 to 6 and slot 0 is the root, which is why mapBindings is asked for
        // 7 slots below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_phone, 1);
        viewsWithIds.put(R.id.edt_verification_code, 2);
        viewsWithIds.put(R.id.btn_continue, 3);
        viewsWithIds.put(R.id.txt_timer, 4);
        viewsWithIds.put(R.id.frame_loading, 5);
        viewsWithIds.put(R.id.progress_loading, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PhoneVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private PhoneVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its own parameter order, which starts with btn_continue in
        // slot 3. txt_phone (slot 1) and txt_timer (slot 4) are both AppCompatTextView, so only
        // their position in this call decides which one fills which parameter.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (FrameLayout) bindings[5]
            , (AVLoadingIndicatorView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
