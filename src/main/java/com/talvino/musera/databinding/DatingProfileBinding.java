/*
 * Binds the dating-profile layout. mapBindings collects 19 slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 18 come from the id table. The private constructor casts each
 * slot to the type DatingProfileBaseBinding expects. Nothing is bound to data: setVariable and
 * onFieldChange accept nothing, and the only state is dirtyFlags, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings under the instance lock.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.arclayout.ArcLayout;
import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DatingProfileBinding extends DatingProfileBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled by the static block during class initialization and read by mapBindings; an id that
     * is not in the inflated layout leaves its slot null.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;

    public DatingProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers the root at slot 0 plus eighteen ids, the highest being txt_unsubscribe_guide
        // at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIndexes));
    }

    private DatingProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to fit the superclass parameters. For example,
        // progress_loading sits at slot 1 but is the eleventh argument, and slot 0 goes in as the
        // ConstraintLayout argument.
        super(bindingComponent, root, 0, (ArcLayout) bindings[2], (ImageButton) bindings[4], (Button) bindings[9], (ImageButton) bindings[5], (Button) bindings[16], (AppCompatButton) bindings[17], (ConstraintLayout) bindings[0], (Guideline) bindings[8], (ImageView) bindings[6], (ImageView) bindings[3], (AVLoadingIndicatorView) bindings[1], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[7]);
        // Drops the view's own tag before setRootTag records this binding on root. invalidateAll
        // runs last, so the first rebind is requested only once every field is assigned.
        this.rootLayout.setTag(null);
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
            // Stays true from construction until executeBindings resets the flags to zero.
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
        viewIndexes.put(R.id.progress_loading, 1);
        viewIndexes.put(R.id.arcLayout, 2);
        viewIndexes.put(R.id.img_user_photo2, 3);
        viewIndexes.put(R.id.btn_back, 4);
        viewIndexes.put(R.id.btn_more, 5);
        viewIndexes.put(R.id.img_user_photo, 6);
        viewIndexes.put(R.id.txt_username, 7);
        viewIndexes.put(R.id.guideline, 8);
        viewIndexes.put(R.id.btn_dating_setting, 9);
        viewIndexes.put(R.id.txt_num_of_matches, 10);
        viewIndexes.put(R.id.txt_label_matches, 11);
        viewIndexes.put(R.id.txt_num_of_songs, 12);
        viewIndexes.put(R.id.txt_label_songs, 13);
        viewIndexes.put(R.id.txt_num_of_listens, 14);
        viewIndexes.put(R.id.txt_label_listens, 15);
        viewIndexes.put(R.id.btn_my_songs, 16);
        viewIndexes.put(R.id.btn_unsubscribe, 17);
        viewIndexes.put(R.id.txt_unsubscribe_guide, 18);
    }
}
