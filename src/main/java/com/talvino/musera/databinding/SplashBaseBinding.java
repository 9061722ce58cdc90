/*
 * Holds the splash screen's views: a retry control, logo, title, version text and network-error
 * text. A subclass passes them in, and they are stored in public final fields after the binding
 * component, root and local field count go to ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    /**
     * Typed as AppCompatTextView rather than Button, so the layout must supply a text view at that
     * position.
     */
    public final AppCompatTextView retryButton;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView netErrorText;

    protected SplashBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatTextView retryButton, ImageView logoImage, TextView titleText, TextView versionText, TextView netErrorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.versionText = versionText;
        this.netErrorText = netErrorText;
    }
}
