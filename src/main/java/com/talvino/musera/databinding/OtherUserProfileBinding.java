/*
 * Binds another user's profile layout. It has a CoordinatorLayout root with an app bar, toolbar
 * and back button, a user image inside a square frame with a donut progress view, and text views
 * for name, location, gender and counts. It also has a chat button, tabs with a ViewPager, and a
 * loading frame with an indicator. The constructor resolves 21 slots through mapBindings, passes
 * twenty views to FragmentOtherProfileBinding in that class's argument order and keeps the root
 * privately. There are no variables; only a lock-guarded dirty flag tracks a pending rebind.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvino.musera.R;
import com.talvino.musera.view.CustomDonutProgress;
import com.talvino.musera.view.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class OtherUserProfileBinding extends FragmentOtherProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twenty ids fill slots 1 to 20 in layout order, leaving slot 0 for the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.constraint_other_user_profile, 2);
        viewsWithIds.put(R.id.profile_toolbar, 3);
        viewsWithIds.put(R.id.btn_back, 4);
        viewsWithIds.put(R.id.frame_user_image, 5);
        viewsWithIds.put(R.id.progress_similarity, 6);
        viewsWithIds.put(R.id.img_user_image, 7);
        viewsWithIds.put(R.id.txt_username, 8);
        viewsWithIds.put(R.id.txt_location, 9);
        viewsWithIds.put(R.id.txt_gender, 10);
        viewsWithIds.put(R.id.view_divider, 11);
        viewsWithIds.put(R.id.img_chat, 12);
        viewsWithIds.put(R.id.txt_num_of_songs, 13);
        viewsWithIds.put(R.id.txt_num_of_listens, 14);
        viewsWithIds.put(R.id.txt_label_songs, 15);
        viewsWithIds.put(R.id.txt_label_listens, 16);
        viewsWithIds.put(R.id.user_tab_layout, 17);
        viewsWithIds.put(R.id.view_pager, 18);
        viewsWithIds.put(R.id.frame_loading, 19);
        viewsWithIds.put(R.id.progress_loading, 20);
    }

    public OtherUserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private OtherUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order; for example, the loading
        // frame (slot 19) comes before the square frame (slot 5). The seven TextViews go in as
        // gender 10, label_listens 16, label_songs 15, location 9, num_of_listens 14, num_of_songs
        // 13 and username 8. They share a type, so a wrong index still compiles and binds the
        // wrong text.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1], (ImageButton) bindings[4],
                (ConstraintLayout) bindings[2],
                (FrameLayout) bindings[19],
                (SquareFrameLayout) bindings[5], (Button) bindings[12], (ImageView) bindings[7], (Toolbar) bindings[3],
                (AVLoadingIndicatorView) bindings[20], (CustomDonutProgress) bindings[6],
                (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[8],
                (TabLayout) bindings[17], (View) bindings[11], (ViewPager) bindings[18]);
        // Slot 0 must be a CoordinatorLayout, or the cast throws.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding.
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
        // The layout has no variables, so each id is refused.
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
    }
}
