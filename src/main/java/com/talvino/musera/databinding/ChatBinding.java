/*
 * Binds the chat screen layout to typed view references and evaluates no data expressions. The
 * public constructor has mapBindings walk the inflated tree and fill a 16-slot array: the root
 * goes in slot 0 and each view whose id is listed in VIEW_IDS goes in its mapped slot. The private
 * constructor casts every slot to its widget type and passes the views to ChatBindingBase in that
 * class's parameter order. Construction ends by tagging the root and calling invalidateAll. After
 * that, the dirty-flag methods only record and clear one pending rebind, because setVariable and
 * onFieldChange accept nothing.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class ChatBinding extends ChatBindingBase {
    
    /**
     * Null tells mapBindings that this layout has no included layouts to resolve, so only the ids
     * in VIEW_IDS are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 15 are used here and slot 0
     * is left for the root, which is why 16 is passed to mapBindings.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.btn_img_back, 2);
        VIEW_IDS.put(R.id.frame_user_image, 3);
        VIEW_IDS.put(R.id.img_user, 4);
        VIEW_IDS.put(R.id.linear_user_info, 5);
        VIEW_IDS.put(R.id.txt_username, 6);
        VIEW_IDS.put(R.id.txt_last_seen, 7);
        VIEW_IDS.put(R.id.frame_playing_bar, 8);
        VIEW_IDS.put(R.id.progress_loading, 9);
        VIEW_IDS.put(R.id.recycler_messages, 10);
        VIEW_IDS.put(R.id.send_layout, 11);
        VIEW_IDS.put(R.id.txt_message_input, 12);
        VIEW_IDS.put(R.id.progress_sending_message, 13);
        VIEW_IDS.put(R.id.img_send, 14);
        VIEW_IDS.put(R.id.fab_fast_scroll, 15);
    }
    
    /**
     * Starts with all 64 bits set, so the binding counts as pending from the moment it exists. The
     * invalidateAll call in the constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChatBinding(DataBindingComponent	bindingComponent, View root) {
        // For example, the view with R.id.btn_img_back lands in bindings[2], which the private
        // constructor casts to ImageButton and passes as backButton. An id missing from the
        // inflated layout leaves its slot null, and Class.cast on null returns null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private ChatBinding(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        // Zero local fields are passed because this binding observes no objects, which matches
        // onFieldChange never reporting a change. Each cast throws ClassCastException if the view
        // in that slot is not of the named type.
        super(bindingComponent, root, 0,
                android.widget.ImageButton
                            .class.cast(bindings[2]) 
                        ,
                androidx.coordinatorlayout.widget.CoordinatorLayout
                            .class.cast(bindings[0]) 
                        ,
                com.andremion.counterfab.CounterFab
                            .class.cast(bindings[15]) 
                        ,
                android.widget.FrameLayout
                            .class.cast(bindings[8]) 
                        ,
                com.talvino.musera.view.SquareFrameLayout
                            .class.cast(bindings[3]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[14]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[4]) 
                        ,
                android.widget.LinearLayout
                            .class.cast(bindings[5]) 
                        ,
                com.wang.avi.AVLoadingIndicatorView
                        	.class.cast(bindings[9]) 
                        ,
                com.wang.avi.AVLoadingIndicatorView
                        	.class.cast(bindings[13]) 
                        ,
                androidx.recyclerview.widget.RecyclerView
                            .class.cast(bindings[10]) 
                        ,
                android.widget.RelativeLayout
                            .class.cast(bindings[11]) 
                        ,
                androidx.appcompat.widget.Toolbar
                            .class.cast(bindings[1]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[7]) 
                        ,
                android.widget.EditText
                            .class.cast(bindings[12]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[6]) 
                        );
    
        

        // Clears the root's layout tag, which data binding uses to find the root while mapping.
        // rootLayout is the slot-0 view stored by the super call, so this step has to come after
        // that call.
        this.rootLayout.setTag(null);
        
        // Registers this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind pass. With no expressions, that pass only clears the dirty
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading and clearing
        // the same field.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so a caller that sets a variable gets false and nothing
        // changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so a concurrent invalidateAll either lands
        // before the read or stays behind as a fresh pending bit. No view is updated, and
        // hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
