/*
 * Holds final references to a photo screen's back button, zoomable photo view and user-name text.
 * A concrete binding such as UserPhotoBinding supplies them once, through the constructor, after
 * resolving them from the inflated layout.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final PhotoView photoView;

    public final TextView userName;


    protected PhotoBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageButton backButton, PhotoView photoView, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.photoView = photoView;
        this.userName = userName;
    }

}
