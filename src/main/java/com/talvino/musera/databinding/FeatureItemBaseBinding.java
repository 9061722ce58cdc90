/*
 * Holds the root, image and text views of a feature item as public final fields that callers use
 * directly. A subclass constructor supplies all three once, after the ViewDataBinding superclass
 * is built with the given local field count.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgFeature;
    public final TextView txtFeature;

    protected FeatureItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imgFeature, TextView txtFeature) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgFeature = imgFeature;
        this.txtFeature = txtFeature;
    }

}
