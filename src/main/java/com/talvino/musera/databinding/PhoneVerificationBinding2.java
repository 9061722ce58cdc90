/*
 * Binds the phone verification layout by mapping thirteen id-tagged views to slots 1 to 13 of a
 * 14-slot array, with the root ConstraintLayout in slot 0. The cast views are handed to
 * PhoneVerificationBindingBase. The binding carries no variables or observed fields, so after
 * construction its only state is a dirty-flag word. invalidateAll sets it to 0x1,
 * hasPendingBindings reports it, and executeBindings zeroes it. All three synchronize on the
 * binding so that setting and clearing do not interleave.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;

public class PhoneVerificationBinding2 extends PhoneVerificationBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The slot numbers fix the argument positions below. For example,
     * R.id.btn_already_registered_with_email is slot 13 and becomes the first argument,
     * alreadyRegisteredText, cast to TextView.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.img_musera_logo, 1);
        VIEW_IDS.put(R.id.guideline, 2);
        VIEW_IDS.put(R.id.txt_phone_or_email, 3);
        VIEW_IDS.put(R.id.txt_country_code, 4);
        VIEW_IDS.put(R.id.edt_phone_number_or_email, 5);
        VIEW_IDS.put(R.id.txt_timer, 6);
        VIEW_IDS.put(R.id.edt_verification_code, 7);
        VIEW_IDS.put(R.id.edt_username, 8);
        VIEW_IDS.put(R.id.btn_continue, 9);
        VIEW_IDS.put(R.id.frame_loading, 10);
        VIEW_IDS.put(R.id.progress_loading, 11);
        // R.id.view is cast to plain View below, so any widget type at that id passes the cast.
        VIEW_IDS.put(R.id.view, 12);
        VIEW_IDS.put(R.id.btn_already_registered_with_email, 13);
    }
    
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PhoneVerificationBinding2(DataBindingComponent	bindingComponent, View root) {
        // mapBindings fills an array of this size, so 14 must stay above the highest slot in
        // VIEW_IDS, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private PhoneVerificationBinding2(DataBindingComponent	bindingComponent, View	root, Object[] bindings) {
        // Slots 5, 8 and 7 are all AppCompatEditText and go to phoneOrEmailInput, usernameInput
        // and verificationCodeInput in that order. The casts cannot tell these views apart, so
        // only this order keeps each field on its matching view.
        super(bindingComponent, root, 0,
                android.widget.TextView
                            .class.cast(bindings[13]) 
                        ,
                android.widget.Button
                            .class.cast(bindings[9]) 
                        ,
                androidx.constraintlayout.widget.ConstraintLayout
                            .class.cast(bindings[0]) 
                        ,
                androidx.appcompat.widget.AppCompatEditText
                            .class.cast(bindings[5]) 
                        ,
                androidx.appcompat.widget.AppCompatEditText
                            .class.cast(bindings[8]) 
                        ,
                androidx.appcompat.widget.AppCompatEditText
                            .class.cast(bindings[7]) 
                        ,
                android.widget.FrameLayout
                            .class.cast(bindings[10]) 
                        ,
                androidx.constraintlayout.widget.Guideline
                            .class.cast(bindings[2]) 
                        ,
                android.widget.ImageView
                            .class.cast(bindings[1]) 
                        ,
                com.wang.avi.AVLoadingIndicatorView
                        	.class.cast(bindings[11]) 
                        ,
                androidx.appcompat.widget.AppCompatTextView
                            .class.cast(bindings[4]) 
                        ,
                androidx.appcompat.widget.AppCompatTextView
                            .class.cast(bindings[3]) 
                        ,
                androidx.appcompat.widget.AppCompatTextView
                            .class.cast(bindings[6]) 
                        ,
                android.view.View
                            .class.cast(bindings[12]) 
                        );
    
        

        // rootLayout belongs to the base class and was filled from slot 0 by the super call above.
        this.rootLayout.setTag(null);
        
        // Registers the binding on the root so it can later be found from that view.
        setRootTag(root);
        // Leaves exactly one pending bit and requests the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Guarded so a write here cannot interleave with the read-and-clear in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags atomically under the lock. No view values are set afterwards,
        // because the layout has no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
