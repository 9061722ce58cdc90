/*
 * Binds a ten-view song-detail screen to the base binding's fields. The screen is made of a
 * toolbar with a back button and title, a song header with image and texts, a frame and a recycler
 * under a coordinator root. mapBindings fills a ten-slot array, with the root in slot 0 and the
 * ids in slots 1 to 9. The private constructor reorders those slots into the base's parameter
 * order. With no variables, construction marks the layout dirty and executeBindings only clears
 * the flag.
 */
package com.talvino.musera.databinding;

import com.talvino.musera.R;

public class SongDetailBinding extends com.talvino.musera.databinding.ToolbarCoordinatorBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes the slot it is put at. Slot 0 is the coordinator root, so the size passed
        // below is 10.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_img_back, 2);
        sViewsWithIds.put(R.id.txt_activity_title, 3);
        sViewsWithIds.put(R.id.relative_song, 4);
        sViewsWithIds.put(R.id.img_song_image, 5);
        sViewsWithIds.put(R.id.txt_song_title, 6);
        sViewsWithIds.put(R.id.txt_artist_name, 7);
        // The frame with this id is handed to the base's frameLayout field.
        sViewsWithIds.put(R.id.frame_playing_bar, 8);
        sViewsWithIds.put(R.id.recycler_song_listeners, 9);
    }

    public SongDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SongDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in base-parameter order: back button 2, root 0, frame 8, image 5,
        // recycler 9, header 4, toolbar 1, screen title 3, artist 7, song title 6. The image cast
        // requires the layout to use the app's CustomImageView type.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[8]
                , (com.talvino.musera.view.CustomImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // The root is held as coordinatorLayout, so its mapping tag is cleared through that field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the whole layout dirty.
            mDirtyState = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyState != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset under the lock that invalidateAll also takes.
        synchronized(this) {
            dirtyFlags = mDirtyState;
            mDirtyState = 0;
        }
    }


    // dirty flag
    private  long mDirtyState = 0xffffffffffffffffL;
}
