/*
 * Fills FilterSettingsBaseBinding from an inflated filter settings layout. The public constructor
 * asks mapBindings for a 19-slot array keyed by the static id table. The private constructor casts
 * eighteen slots into the base constructor and keeps slot 0 as the LinearLayout root. After
 * tagging the root it calls invalidateAll. The later rebind runs executeBindings, which only
 * clears mDirtyFlags, so no view value is set and hasPendingBindings just reports whether that
 * pass has run.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.triggertrap.seekarc.SeekArc;
import com.wang.avi.AVLoadingIndicatorView;

import io.apptik.widget.MultiSlider;

public class FilterSettingsBinding extends FilterSettingsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 18 in the order listed, leaving slot 0 to the root. For example,
        // seek_age_range is slot 11 and seek_distance is slot 13, and both are cast to
        // MultiSlider.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_img_back, 1);
        viewsWithIds.put(R.id.txt_username, 2);
        viewsWithIds.put(R.id.progress_loading, 3);
        viewsWithIds.put(R.id.scroll_root, 4);
        viewsWithIds.put(R.id.txt_gender, 5);
        viewsWithIds.put(R.id.radio_group, 6);
        viewsWithIds.put(R.id.radio_male, 7);
        viewsWithIds.put(R.id.radio_female, 8);
        viewsWithIds.put(R.id.radio_not_specified, 9);
        viewsWithIds.put(R.id.txt_age_range_label, 10);
        viewsWithIds.put(R.id.seek_age_range, 11);
        viewsWithIds.put(R.id.txt_distance_label, 12);
        viewsWithIds.put(R.id.seek_distance, 13);
        viewsWithIds.put(R.id.seekArcContainer, 14);
        viewsWithIds.put(R.id.seek_similarity, 15);
        viewsWithIds.put(R.id.txt_similarity, 16);
        viewsWithIds.put(R.id.img_heart, 17);
        viewsWithIds.put(R.id.btn_save, 18);
    }
    // views
    private final LinearLayout rootLayout;

    public FilterSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private FilterSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slots. Slot 18 (btn_save) comes
        // second as saveButton, and slot 8 (radio_female) comes fifth as femaleRadio. A view of
        // another type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (Button) bindings[18]
            , (ImageView) bindings[17]
            , (AVLoadingIndicatorView) bindings[3]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[9]
            , (ScrollView) bindings[4]
            , (MultiSlider) bindings[11]
            , (FrameLayout) bindings[14]
            , (MultiSlider) bindings[13]
            , (SeekArc) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            );
        // The root is kept only so its tag can be cleared; the cast throws if the inflated root is
        // not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returns false for every id, so no variable can be set on this binding.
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
