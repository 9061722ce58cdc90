package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;

import com.github.chrisbanes.photoview.PhotoView;
import com.talvino.musera.R;

public class UserPhotoBinding extends PhotoBaseBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_img_back, 1);
        sViewsWithIds.put(R.id.txt_user_name, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
    }

    // views
    private final LinearLayout rootLayout;

    public UserPhotoBinding(e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserPhotoBinding(e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (ImageButton) bindings[1]
, (PhotoView) bindings[3]
, (TextView) bindings[2]
);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
