/*
 * Keeps final public references to the seven song details views, assigned once by a protected
 * constructor after ViewDataBinding is initialized with the given component, root and field count.
 * SongDetailsBinding supplies the views from its mapped slots in this parameter order. The two
 * ImageView and three TextView parameters must stay in the order that class passes them.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SongDetailsBindingBase extends ViewDataBinding {
    public final ImageView favoriteImage;
    public final LinearLayout linearLayout;
    public final TextView albumText;
    public final ImageView coverImage;
    public final TextView titleText;
    /**
     * The layout root, filled from slot 0 in SongDetailsBinding.
     */
    public final ConstraintLayout rootLayout;
    public final TextView listenedText;

    protected SongDetailsBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView favoriteImage, LinearLayout linearLayout, TextView albumText, ImageView coverImage, TextView titleText, ConstraintLayout rootLayout, TextView listenedText) {
        // SongDetailsBinding passes a local field count of 0.
        super(bindingComponent, view, localFieldCount);
        this.favoriteImage = favoriteImage;
        this.linearLayout = linearLayout;
        this.albumText = albumText;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.listenedText = listenedText;
    }
}
