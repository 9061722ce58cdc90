/*
 * Connects an artist profile layout to the fields of ArtistProfileBaseBinding. The public
 * constructor has mapBindings walk the view tree into a 15-slot array. The private constructor
 * casts the slots into the base constructor, clears the root's tag, registers the binding on the
 * root and calls invalidateAll. There are no variables and executeBindings only resets
 * mDirtyFlags, so a rebind changes no view; it only ends the pending state.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ArtistProfileBinding extends ArtistProfileBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each layout id gets a fixed slot from 1 to 14, and slot 0 is the root coordinator layout,
     * which is why the array size is 15. Adding a view needs a new id entry, a larger size and a
     * matching cast below.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar_artist, 1);
        viewsWithIds.put(R.id.collapsing_toolbar, 2);
        viewsWithIds.put(R.id.profile_toolbar, 3);
        viewsWithIds.put(R.id.btn_img_back, 4);
        viewsWithIds.put(R.id.txt_artist_name, 5);
        viewsWithIds.put(R.id.txt_fan, 6);
        viewsWithIds.put(R.id.img_artist_image, 7);
        viewsWithIds.put(R.id.txt_artist_listen_times, 8);
        viewsWithIds.put(R.id.img_fan, 9);
        viewsWithIds.put(R.id.frame_num_of_unreads, 10);
        viewsWithIds.put(R.id.txt_num_unseen_artist_messages, 11);
        viewsWithIds.put(R.id.img_group_chat, 12);
        viewsWithIds.put(R.id.recycler_songs_of_artist, 13);
        viewsWithIds.put(R.id.progress_loading, 14);
    }

    public ArtistProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, so slots are read out of order. For
     * example, txt_artist_name is slot 5 and lands in artistNameText, while
     * txt_artist_listen_times, slot 8, lands in listenTimesText.
     */
    private ArtistProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageButton) bindings[4]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (Toolbar) bindings[3]
            , (AVLoadingIndicatorView) bindings[14]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs after all final fields are set and after the mDirtyFlags initializer. Its 0x1
        // therefore replaces the initial all-ones value before a rebind is requested.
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
