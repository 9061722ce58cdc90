/*
 * Binds the onboarding pager layout, which has no variables. mapBindings resolves the root, pager,
 * next button and four dot images by id. The constructor passes them to OnboardingBinding, clears
 * the root's tag, attaches the binding to the root and requests a rebind. A lock-guarded dirty
 * flag is the only state.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvino.musera.R;

public class OnboardingPagerBinding extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The dots are mapped in reverse: img_dot_4 is slot 3 and img_dot_1 is slot 6, with
     * viewpager_music at 1 and btn_next at 2.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager_music, 1);
        viewsWithIds.put(R.id.btn_next, 2);
        viewsWithIds.put(R.id.img_dot_4, 3);
        viewsWithIds.put(R.id.img_dot_3, 4);
        viewsWithIds.put(R.id.img_dot_2, 5);
        viewsWithIds.put(R.id.img_dot_1, 6);
    }

    public OnboardingPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the dot slots run backwards, dotOne receives slot 6 (img_dot_1) and dotFour
        // receives slot 3 (img_dot_4). Any change to the id map needs the same change to these
        // indexes.
        super(bindingComponent, root, 0,
                (Button) bindings[2],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ViewPager) bindings[1]);

        // rootLayout is the inherited field, already set from slot 0 by the superclass.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public
    @Override
    void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public
    @Override
    boolean hasPendingBindings() {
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
            // Clears the flag so hasPendingBindings turns false; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
