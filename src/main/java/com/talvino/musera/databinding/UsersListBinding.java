/*
 * Binds a user-list layout that embeds an included error layout. mapBindings fills 4 slots: the
 * root FrameLayout at 0, the include's child binding at 1, and the loading indicator and
 * recycler_users at 2 and 3. Lifecycle calls reach the child too: invalidateAll also invalidates
 * it, hasPendingBindings also asks it, and executeBindings runs it, so the include refreshes
 * together with this binding.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UsersListBinding extends IncludedErrorListBinding {

    /**
     * Sized 4 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;

    public UsersListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }

    private UsersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here rather than 0. Slot 1 holds the ErrorViewBaseBinding
        // made for the include, not a plain view.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (ErrorViewBaseBinding) bindings[1], (AVLoadingIndicatorView) bindings[2], (RecyclerView) bindings[3]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Declares that the view at slot 0 contains an include tagged item_list_error, whose
        // binding goes into slot 1, built from layout item_list_error. This must run before the
        // first constructor calls mapBindings.
        includes.setIncludes(0, new String[]{"item_list_error"}, new int[]{1}, new int[]{R.layout.item_list_error});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.progress_loading, 2);
        viewIndexes.put(R.id.recycler_users, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes this binding's own flags count as pending.
            dirtyFlags = 2L;
        }
        this.errorInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock. The child is asked only after the lock is
            // released, and only when this binding has nothing pending itself.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return this.errorInclude.hasPendingBindings();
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        this.executeBindingsOn(this.errorInclude);
    }
}
