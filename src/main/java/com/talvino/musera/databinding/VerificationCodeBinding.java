/*
 * Binds the verification-code layout. mapBindings fills 8 slots: the root ConstraintLayout at 0
 * and seven ids at 1 to 7. The private constructor casts them into VerificationBaseBinding's
 * fields and keeps the root in its own rootLayout. Nothing is bound to data, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear dirtyFlags under the instance
 * lock.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VerificationCodeBinding extends VerificationBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Held here because VerificationBaseBinding has no field for the root.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus seven ids, the highest being progress_loading at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIndexes));
    }

    private VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order. For example, btn_continue at slot 5 comes first,
        // btn_img_back at 2 second and edt_verification_code at 4 third.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageButton) bindings[2], (AppCompatEditText) bindings[4], (FrameLayout) bindings[6], (AVLoadingIndicatorView) bindings[7], (Toolbar) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's own tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so the rebind it requests runs on a fully
        // built binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read and the reset share one lock. An invalidateAll on another thread lands either
        // before the reset and is consumed, or after it and stays pending.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    static {
        // Each number here must match the slot the constructor casts: toolbar3 at 1 becomes
        // toolbar.
        viewIndexes.put(R.id.toolbar3, 1);
        viewIndexes.put(R.id.btn_img_back, 2);
        viewIndexes.put(R.id.txt_username, 3);
        viewIndexes.put(R.id.edt_verification_code, 4);
        viewIndexes.put(R.id.btn_continue, 5);
        viewIndexes.put(R.id.frame_loading, 6);
        viewIndexes.put(R.id.progress_loading, 7);
    }
}
