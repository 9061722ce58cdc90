/*
 * Binds a fifteen-view collapsing artist-profile layout to the typed fields of its base binding.
 * The static id table assigns each view a slot in an object array. The public constructor has
 * mapBindings fill that array, with the coordinator root at slot 0. The private constructor then
 * casts each slot into the base constructor. The layout has no variables or observed fields, so
 * binding work is only dirty-flag bookkeeping: construction marks the layout dirty and requests a
 * rebind, and executeBindings clears the flag.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class ArtistProfileBinding2 extends com.talvino.musera.databinding.CollapsingListBinding {

    /**
     * No other layouts are included, so mapBindings is given null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // use slots 1 to 14, which is why the array size passed to mapBindings is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_artist, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.profile_toolbar, 3);
        sViewsWithIds.put(R.id.btn_img_back, 4);
        sViewsWithIds.put(R.id.txt_artist_name, 5);
        sViewsWithIds.put(R.id.txt_fan, 6);
        sViewsWithIds.put(R.id.img_artist_image, 7);
        sViewsWithIds.put(R.id.txt_artist_listen_times, 8);
        sViewsWithIds.put(R.id.img_fan, 9);
        sViewsWithIds.put(R.id.frame_num_of_unreads, 10);
        sViewsWithIds.put(R.id.txt_num_unseen_artist_messages, 11);
        sViewsWithIds.put(R.id.img_group_chat, 12);
        sViewsWithIds.put(R.id.recycler_songs_of_artist, 13);
        sViewsWithIds.put(R.id.progress_loading, 14);
    }

    public ArtistProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root once and returns the filled slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ArtistProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the back button in slot 4 is the second view passed. Each cast must match the view's
        // type in the layout, or construction fails with a ClassCastException. A localFieldCount
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
        );
        // the root coordinator layout, also held by the base binding
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the whole layout dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for the whole layout. It replaces the all-ones value the field
            // starts with.
            mDirtyState = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flag to 0.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock that invalidateAll takes means an invalidation
        // made by another thread either lands before this reset or stays pending for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
