/*
 * Binds the music access layout by mapping eight id-tagged views into slots 1 to 8 of a 9-slot
 * array, with the root in slot 0. The mapped views are cast and passed to MusicAccessBindingBase's
 * constructor. The root ConstraintLayout is not passed to the base class. It is kept in a private
 * field, assigned after the super call, and then untagged. invalidateAll in the constructor sets
 * one pending bit, which executeBindings clears without touching any view, and the binding accepts
 * no variables.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class MusicAccessBinding extends MusicAccessBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers do not follow the id names. R.id.imageView2 is stored in slot 5, and slot 5 is
     * the fourth super argument, which becomes the imageView2 field.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.textView3, 1);
        VIEW_IDS.put(R.id.imageView, 2);
        VIEW_IDS.put(R.id.imageView4, 3);
        VIEW_IDS.put(R.id.imageView5, 4);
        VIEW_IDS.put(R.id.imageView2, 5);
        VIEW_IDS.put(R.id.imageView3, 6);
        VIEW_IDS.put(R.id.btn_enable_music_access, 7);
        VIEW_IDS.put(R.id.btn_enable_player_access, 8);
    }
    
    /**
     * All bits set at first, so the binding reports pending work until executeBindings zeroes the
     * flags.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public MusicAccessBinding(DataBindingComponent	bindingComponent, View root) {
        // 9 is the eight listed ids plus the root slot. An id missing from the inflated layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private MusicAccessBinding(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        // Class.cast throws ClassCastException if a slot holds a widget that is not of the named
        // type, for example a view in slot 7 or 8 that is not an AppCompatButton.
        super(bindingComponent, root, 0,
                androidx.appcompat.widget.AppCompatButton
                            .class.cast(bindings[7]) 
                        ,
                androidx.appcompat.widget.AppCompatButton
                            .class.cast(bindings[8]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[2]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[5]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[6]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[3]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[4]) 
                        ,
                android.widget.TextView
                            .class.cast(bindings[1]) 
                        );
    
        

        // Must be assigned before the setTag call below, which dereferences it.
        this.rootLayout = androidx.constraintlayout.widget.ConstraintLayout
        	.class.cast(bindings[0]);
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Sets the flags to the single pending bit and asks for a rebind pass.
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
            // Nonzero means a rebind is still owed, whether from the initial -1 or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, and false tells the caller the variable was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock that invalidateAll uses. There are no
        // view updates to run after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
