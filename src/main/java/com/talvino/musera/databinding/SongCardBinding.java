/*
 * Binds a nine-view song-card layout to the base binding's fields. The id table assigns each child
 * a slot from 1 to 8, and mapBindings puts the ConstraintLayout root in slot 0. The private
 * constructor reorders those slots into the base's parameter order, so the root becomes
 * constraintRoot. The layout has no variables, so rebinding only clears the dirty flag that
 * construction sets.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class SongCardBinding extends com.talvino.musera.databinding.SongCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so these eight ids use slots 1 to 8 and the array size
        // is 9.
        sViewsWithIds.put(R.id.img_song_cover, 1);
        sViewsWithIds.put(R.id.txt_song_title, 2);
        sViewsWithIds.put(R.id.txt_artist_name, 3);
        sViewsWithIds.put(R.id.txt_song_rate, 4);
        sViewsWithIds.put(R.id.txt_num_of_listened, 5);
        sViewsWithIds.put(R.id.img_favorite, 6);
        sViewsWithIds.put(R.id.img_rate, 7);
        // The guideline is looked up by id like any other view and ends up in the base's guideline
        // field.
        sViewsWithIds.put(R.id.guideline3, 8);
    }

    public SongCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SongCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in base-parameter order: guideline 8, favorite 6, rate 7, cover 1, root
        // 0, artist 3, listened count 5, rate text 4, title 2. A wrong slot here would bind a view
        // to the wrong field or fail its cast.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // The root is held as constraintRoot, so its mapping tag is cleared through that field.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the whole layout dirty and replaces the all-ones starting value.
            mDirtyState = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flag.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
