/*
 * Binds the splash layout. mapBindings fills 6 slots: the root ConstraintLayout at 0 and five ids
 * at 1 to 5. The constructor casts them into SplashBaseBinding's fields and keeps the root in its
 * own rootLayout field. No variables are bound, so dirtyFlags alone tracks a pending rebind.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class SplashBinding extends SplashBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigned in the static block; class initialization runs that block before any constructor
     * can hand it to mapBindings.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Kept in this class because SplashBaseBinding exposes no field for the root.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndexes));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows SplashBaseBinding's parameter order: btn_retry at slot 4 first, then img_logo at
        // 1, textView at 2, txt_app_version at 5 and txt_net_error at 3.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field is assigned.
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
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.img_logo, 1);
        viewIndexes.put(R.id.textView, 2);
        viewIndexes.put(R.id.txt_net_error, 3);
        viewIndexes.put(R.id.btn_retry, 4);
        viewIndexes.put(R.id.txt_app_version, 5);
    }
}
