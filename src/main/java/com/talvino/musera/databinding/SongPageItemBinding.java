/*
 * Binds a four-view song page item to the base binding. mapBindings fills slots 1 to 3 from the id
 * table and puts the ConstraintLayout root in slot 0. The private constructor passes the root as
 * the base's constraintLayout, so no separate root field is kept here. With no variables,
 * construction only marks the layout dirty, and executeBindings clears the flag.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class SongPageItemBinding extends com.talvino.musera.databinding.SongItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the image, title and artist take slots 1 to 3, giving an array
        // size of 4.
        sViewsWithIds.put(R.id.song_page_image, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_artist, 3);
    }

    public SongPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SongPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots follow the base parameters: image 1, root 0, artist 3, title 2. Passing title and
        // artist the other way round would swap which TextView each field refers to.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root is held as constraintLayout, so its mapping tag is cleared through that field.
        this.constraintLayout.setTag(null);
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
            // Stays true from construction until executeBindings resets the flag.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock stops a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
