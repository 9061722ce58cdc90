/*
 * Holds the image view and title text of an image-with-title layout. A subclass finds both and
 * passes them, with localFieldCount, to the protected constructor, which stores them in public
 * final fields.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.view.CustomImageView;

public abstract class ImageTitleBaseBinding extends ViewDataBinding {

    public final CustomImageView imageView;
    public final TextView titleText;
    protected ImageTitleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomImageView imageView
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
