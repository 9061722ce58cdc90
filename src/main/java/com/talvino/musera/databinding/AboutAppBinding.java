/*
 * Binds the about-screen card layout. The public constructor walks the inflated view tree once
 * with mapBindings and collects 16 slots: slot 0 is the root ConstraintLayout and slots 1 to 15
 * come from the viewIndexes id table. It then hands the typed views to CardToolbarBinding. No
 * variables or observable fields are bound, so the only changing state is dirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.talvino.musera.view.CustomTextView;

public class AboutAppBinding extends CardToolbarBinding {

    /**
     * This layout has no include tags, so mapBindings gets null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigned in the static block, which class initialization runs before any constructor can
     * pass it to mapBindings.
     */
    private static final SparseIntArray viewIndexes;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1;

    public AboutAppBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: the root plus the fifteen ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIndexes));
    }

    private AboutAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that viewIndexes gave an id. For example, btn_img_back maps to
        // 3, so bindings[3] becomes backButton. A view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (CardView) bindings[14]
                , (CardView) bindings[15]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (Toolbar) bindings[2]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[13]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on root so it can later
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable with this id exists in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.imageView7, 1);
        viewIndexes.put(R.id.toolbar3, 2);
        viewIndexes.put(R.id.btn_img_back, 3);
        viewIndexes.put(R.id.txt_username, 4);
        viewIndexes.put(R.id.textView2, 5);
        viewIndexes.put(R.id.txt_feature_1, 6);
        viewIndexes.put(R.id.txt_feature_2, 7);
        viewIndexes.put(R.id.txt_feature_3, 8);
        viewIndexes.put(R.id.txt_feature_4, 9);
        viewIndexes.put(R.id.txt_feature_5, 10);
        viewIndexes.put(R.id.txt_feature_6, 11);
        viewIndexes.put(R.id.txt_feature_7, 12);
        viewIndexes.put(R.id.txt_feature_8, 13);
        viewIndexes.put(R.id.card_cafe_bazaar, 14);
        viewIndexes.put(R.id.card_charkhoneh, 15);
    }
}
