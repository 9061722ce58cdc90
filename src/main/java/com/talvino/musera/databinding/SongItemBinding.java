/*
 * Binds a song row layout by mapping eight id-tagged views to slots 1 to 8 and the root
 * ConstraintLayout to slot 0 of a 9-slot array. It then casts each view into SongItemBindingBase's
 * constructor, where the root becomes rootLayout. Construction clears that root's tag, registers
 * the binding on the root and requests one rebind. That rebind only clears the dirty flags, since
 * the binding takes no variables and observes no fields.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class SongItemBinding extends SongItemBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * R.id.txt_song_rate is slot 4 and becomes songRateText, the eighth view argument of the super
     * call.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.img_song_cover, 1);
        VIEW_IDS.put(R.id.txt_song_title, 2);
        VIEW_IDS.put(R.id.txt_artist_name, 3);
        VIEW_IDS.put(R.id.txt_song_rate, 4);
        VIEW_IDS.put(R.id.txt_num_of_listened, 5);
        VIEW_IDS.put(R.id.progress_loading, 6);
        VIEW_IDS.put(R.id.img_rate, 7);
        VIEW_IDS.put(R.id.guideline3, 8);
    }
    
    /**
     * All bits set, so the binding reads as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SongItemBinding(DataBindingComponent	bindingComponent, View root) {
        // 9 is the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private SongItemBinding(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        // Four TextView slots feed four TextView fields: slot 3 goes to artistNameText, 5 to
        // listenedCountText, 4 to songRateText and 2 to songTitleText. Swapping two of these still
        // compiles.
        super(bindingComponent, root, 0,
                androidx.constraintlayout.widget.Guideline
                            .class.cast(bindings[8]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[7]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[1]) 
                        ,
                androidx.constraintlayout.widget.ConstraintLayout
                            .class.cast(bindings[0]) 
                        ,
                com.wang.avi.AVLoadingIndicatorView
                        	.class.cast(bindings[6]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[3]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[5]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[4]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[2]) 
                        );
    
        

        // rootLayout is the base field holding slot 0, and its tag is cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Leaves one pending bit and schedules the pass that clears it.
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
            // Nonzero means a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags atomically. No view values follow, because none are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
