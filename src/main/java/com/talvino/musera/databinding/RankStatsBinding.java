/*
 * Binds a stats layout whose root is a LinearLayout. mapBindings fills 8 slots: the root at 0 and
 * seven ids at 1 to 7. These are cast into StatsBaseBinding's rank, percentage and age fields.
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings only clears it.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RankStatsBinding extends StatsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;

    public RankStatsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus seven ids, the highest being age_range at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIndexes));
    }

    private RankStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as the third argument and becomes rootLayout. For example, age_range at
        // slot 7 is passed first as ageRangeText, and age_stats at slot 6 second as
        // ageStatsLayout.
        super(bindingComponent, root, 0, (TextView) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[4], (AVLoadingIndicatorView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // rootLayout is the root view here, so this clears the root's tag ahead of setRootTag.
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
            // Zeroing the flags is all executeBindings does, so hasPendingBindings reports false
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
    static {
        viewIndexes.put(R.id.progress_loading, 1);
        viewIndexes.put(R.id.linear_content, 2);
        viewIndexes.put(R.id.rank_stat, 3);
        viewIndexes.put(R.id.men_percentage, 4);
        viewIndexes.put(R.id.women_percentage, 5);
        viewIndexes.put(R.id.age_stats, 6);
        viewIndexes.put(R.id.age_range, 7);
    }
}
