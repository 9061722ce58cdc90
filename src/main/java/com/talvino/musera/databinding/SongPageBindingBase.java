/*
 * Stores final public references to the nine song page views, assigned once by a protected
 * constructor after ViewDataBinding is initialized with the component, root and local field count.
 * SongPageBinding supplies them from its mapped slots in exactly this order. The ImageView and
 * TextView parameters rely only on position to reach the right fields.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SongPageBindingBase extends ViewDataBinding {
    /**
     * The layout root, passed first by SongPageBinding from slot 0.
     */
    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final ImageView favoriteImage;
    public final ImageView rateImage;
    public final TextView albumText;
    /**
     * Filled from slot 1 (R.id.song_page_image), and is a different ImageView from favoriteImage
     * and rateImage above.
     */
    public final ImageView songImage;
    public final TextView titleText;
    public final TextView listenedCountText;
    public final TextView songRateText;

    protected SongPageBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, Guideline guideline, ImageView favoriteImage, ImageView rateImage, TextView albumText, ImageView songImage, TextView titleText, TextView listenedCountText, TextView songRateText) {
        // SongPageBinding passes 0 because it observes no fields.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.favoriteImage = favoriteImage;
        this.rateImage = rateImage;
        this.albumText = albumText;
        this.songImage = songImage;
        this.titleText = titleText;
        this.listenedCountText = listenedCountText;
        this.songRateText = songRateText;
    }
}
