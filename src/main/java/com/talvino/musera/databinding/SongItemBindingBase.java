/*
 * Stores final public references to the nine song row views, assigned once in a protected
 * constructor after ViewDataBinding is set up with the given component, root and local field
 * count. SongItemBinding passes the views cast from its mapped slots in this parameter order.
 * Fields of the same type, such as the two ImageViews and the four TextViews, depend on that order
 * alone.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class SongItemBindingBase extends ViewDataBinding {
    public final Guideline guideline;
    /**
     * Filled from slot 7 (R.id.img_rate), while coverImage below comes from slot 1
     * (R.id.img_song_cover). Both are ImageView.
     */
    public final ImageView rateImage;
    public final ImageView coverImage;
    /**
     * The layout root from slot 0, whose tag SongItemBinding clears after construction.
     */
    public final ConstraintLayout rootLayout;
    public final AVLoadingIndicatorView progressLoading;
    public final TextView artistNameText;
    public final TextView listenedCountText;
    public final TextView songRateText;
    public final TextView songTitleText;

    protected SongItemBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, Guideline guideline, ImageView rateImage, ImageView coverImage, ConstraintLayout rootLayout, AVLoadingIndicatorView progressLoading, TextView artistNameText, TextView listenedCountText, TextView songRateText, TextView songTitleText) {
        // SongItemBinding passes 0, so no observed-field storage is needed.
        super(bindingComponent, view, localFieldCount);
        this.guideline = guideline;
        this.rateImage = rateImage;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.progressLoading = progressLoading;
        this.artistNameText = artistNameText;
        this.listenedCountText = listenedCountText;
        this.songRateText = songRateText;
        this.songTitleText = songTitleText;
    }
}
