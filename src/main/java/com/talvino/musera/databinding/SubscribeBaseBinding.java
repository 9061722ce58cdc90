/*
 * Holds the views of a subscription screen: a subscribe button, background and logo images, a
 * divider, and a pager for feature pages. A subclass finds them in the inflated tree and passes
 * them to the protected constructor, which only stores them in public final fields. The two
 * ImageViews share a type, so argument order alone decides which is which.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class SubscribeBaseBinding extends ViewDataBinding {

    public final Button subscribeButton;
    public final ImageView backgroundImage;
    public final ImageView logoImage;
    public final View divider;
    public final ViewPager featurePager;
    protected SubscribeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button subscribeButton
        , ImageView backgroundImage
        , ImageView logoImage
        , View divider
        , ViewPager featurePager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.subscribeButton = subscribeButton;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.divider = divider;
        this.featurePager = featurePager;
    }
}
