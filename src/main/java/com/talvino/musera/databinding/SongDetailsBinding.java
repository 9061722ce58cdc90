/*
 * Binds the song details layout: six id-tagged views take slots 1 to 6 of a 7-slot array and the
 * root ConstraintLayout takes slot 0. Each slot is cast and passed to SongDetailsBindingBase,
 * which stores the root as rootLayout. That is why this class untags the base field instead of
 * keeping its own. After construction, the dirty-flag methods only record and clear a single
 * pending rebind, since no variables or observed fields exist.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class SongDetailsBinding extends SongDetailsBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * R.id.img_favorite goes to slot 5, which is the first super argument and becomes
     * favoriteImage. Slots 1 and 5 both hold ImageViews, so only these positions keep the cover
     * and favorite images apart.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.song_page_image, 1);
        VIEW_IDS.put(R.id.linearLayout, 2);
        VIEW_IDS.put(R.id.song_page_title, 3);
        VIEW_IDS.put(R.id.song_page_album, 4);
        VIEW_IDS.put(R.id.img_favorite, 5);
        VIEW_IDS.put(R.id.user_listened, 6);
    }
    
    /**
     * Starts fully set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SongDetailsBinding(DataBindingComponent	bindingComponent, View root) {
        // 7 is the six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SongDetailsBinding(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        // The three TextView slots 4, 3 and 6 land in albumText, titleText and listenedText
        // respectively.
        super(bindingComponent, root, 0,
                android.widget.ImageView
                            .class.cast(bindings[5]) 
                        ,
                android.widget.LinearLayout
                            .class.cast(bindings[2]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[4]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[1]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[3]) 
                        ,
                androidx.constraintlayout.widget.ConstraintLayout
                            .class.cast(bindings[0]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[6]) 
                        );
    
        

        // Clears the layout tag on the slot-0 root stored by the base constructor.
        this.rootLayout.setTag(null);
        
        // Registers the binding on the root view.
        setRootTag(root);
        // Requests the first pass, which only clears the pending bit.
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
            // Nonzero, from the initial -1 or from invalidateAll, means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, and there is nothing further to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
