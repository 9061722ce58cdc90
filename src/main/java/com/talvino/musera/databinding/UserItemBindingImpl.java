/*
 * Concrete binding for a user row whose layout includes a second layout for the user image.
 * mapBindings fills a six-slot array: slot 0 is the card root, slot 1 the linear container, slot 2
 * the included image binding, and slots 3 to 5 the labels. The included binding is registered as a
 * child, and invalidateAll, hasPendingBindings and executeBindings each pass their work on to it,
 * so parent and child rebind together.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class UserItemBindingImpl extends UserItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes says the view in slot 1 contains one include of
        // item_user_image, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"item_user_image"}
            , new int[] {2}
            , new int[] {R.layout.item_user_image});
        sViewsWithIds = new SparseIntArray();
        // The labels take slots 3 to 5, after the slot reserved for the include.
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.last_message, 4);
        sViewsWithIds.put(R.id.new_message, 5);
    }
    // views
    private final CardView itemCard;
    /**
     * The binding of the included image layout, held so each rebind call can be passed on to it.
     */
    private final UserImageBaseBinding includedItemImage;

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout comes from slot 1, not slot 0; slot 0 is the CardView, which is kept
        // separately as itemCard.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.itemCard = (CardView) bindings[0];
        this.itemCard.setTag(null);
        this.includedItemImage = (UserImageBaseBinding) bindings[2];
        // Links the child to this binding so data-binding calls on the parent can reach the child.
        setContainedBinding(this.includedItemImage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh covers the image layout as well.
        includedItemImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the row, even when the row's own flags
        // are zero.
        if (includedItemImage.hasPendingBindings()) {
            return true;
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's bindings each time, even though the row has no expressions of its own.
        executeBindingsOn(includedItemImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
