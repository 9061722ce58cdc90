/*
 * Binds a user list item: a CardView root, a RelativeLayout, an included user-image layout and two
 * texts. The static tables give mapBindings five slots. It builds the included layout's binding
 * into slot 2 and uses the id table for slots 3 and 4. The private constructor hands these to the
 * base, which registers the nested binding as a child. invalidateAll, hasPendingBindings and
 * executeBindings then each act on the child as well as this binding.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class UserItemBinding2 extends com.talvino.musera.databinding.UserItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // item_user_image is included inside the RelativeLayout at index 1
        sIncludes.setIncludes(1, new String[] {"item_user_image"}, new int[] {2}, new int[] {R.layout.item_user_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two text ids take slots 3 and 4, after the root at 0, the RelativeLayout at 1 and
        // the included binding at 2.
        sViewsWithIds.put(R.id.txt_username, 3);
        sViewsWithIds.put(R.id.txt_user_location, 4);
    }

    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public UserItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 1 here, unlike the other layouts. Slot 2 holds a binding object, not
        // a view. Location at slot 4 is passed before username at slot 3, to match the base
        // constructor.
        super(bindingComponent, root, 1
                , (com.talvino.musera.databinding.UserImageBaseBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The RelativeLayout carries a mapping tag as well, because it is the parent of the
        // include, so its tag is cleared too.
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. This layout sets bit 0x2 as its whole-layout
            // flag.
            mDirtyState = 0x2L;
        }
        // Invalidating the child too means a full refresh also redraws the included image layout.
        userImageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyState != 0) {
                return true;
            }
        }
        // Reports pending work when only the child needs a rebind, even if this binding's own flag
        // is already clear.
        if (userImageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id returns false and nothing is forwarded to the
        // child.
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
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flag is
        // cleared, so parent and included layout are brought up to date together.
        executeBindingsOn(userImageBinding);
    }

    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
