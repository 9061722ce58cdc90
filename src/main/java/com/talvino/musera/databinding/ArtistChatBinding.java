/*
 * Binds the views of an inflated chat screen to fields but never updates them. The public
 * constructor walks the tree once with a static id-to-slot table. The private constructor casts
 * each slot to its view type, hands the views to the superclass, tags the root and marks itself
 * dirty. Later calls to invalidateAll set the dirty flag and request a rebind. executeBindings
 * only clears that flag, so hasPendingBindings turns false after the rebind pass runs. setVariable
 * and onFieldChange both return false, so no variables or observable fields are accepted.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andremion.counterfab.CounterFab;
import com.talvino.musera.R;
import com.talvino.musera.view.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ArtistChatBinding extends CoordinatorToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is left for
     * the root, so fourteen ids need the array of 15 asked for in the public constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.frame_artist_image, 2);
        viewsWithIds.put(R.id.img_artist_image, 3);
        viewsWithIds.put(R.id.btn_img_back, 4);
        viewsWithIds.put(R.id.linear_artist, 5);
        viewsWithIds.put(R.id.txt_artist_name, 6);
        viewsWithIds.put(R.id.txt_last_seen, 7);
        viewsWithIds.put(R.id.frame_playing_bar, 8);
        viewsWithIds.put(R.id.recycler_artist_chats, 9);
        viewsWithIds.put(R.id.send_layout, 10);
        viewsWithIds.put(R.id.txt_message_input, 11);
        viewsWithIds.put(R.id.progress_sending_message, 12);
        viewsWithIds.put(R.id.img_send, 13);
        viewsWithIds.put(R.id.fab_fast_scroll, 14);
    }

    public ArtistChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    /**
     * Slots are passed in the superclass's parameter order, not in slot order: slot 0, the root
     * coordinator layout, goes second. A view of the wrong type fails here with a
     * ClassCastException.
     */
    private ArtistChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (CounterFab) bindings[14]
                , (SquareFrameLayout) bindings[2]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[5]
                , (AVLoadingIndicatorView) bindings[12]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (Toolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[11]
        );
        // Clears the root's plain tag. setRootTag then keys this binding onto the root view, so
        // the binding can be looked up from that view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /* Dirty flags; invalidateAll() sets them to 0x1L */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
