/*
 * Binds a three-view layout to the base binding's image and progress fields: a square frame root
 * holding a progress ring and a user image. mapBindings puts the ring in slot 1, the image in slot
 * 2 and the root in slot 0. The root is kept here because the base has no field for it. With no
 * variables, construction marks the layout dirty and executeBindings only clears the flag.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class UserImageBinding extends com.talvino.musera.databinding.UserImageBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ring and image take slots 1 and 2, giving an array size of 3.
        sViewsWithIds.put(R.id.progress_similarity, 1);
        sViewsWithIds.put(R.id.img_user_image, 2);
    }

    // views
    private final com.talvino.musera.view.SquareFrameLayout mboundView0;

    public UserImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base takes the image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.talvino.musera.view.CustomDonutProgress) bindings[1]
        );
        this.mboundView0 = (com.talvino.musera.view.SquareFrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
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
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
