/*
 * Holds the fifteen views of an artist profile screen: a collapsing app bar, a song list, a
 * loading indicator and an unread-message counter among them. A subclass locates the views in the
 * inflated tree and passes them in. The constructor only stores them in public final fields that
 * callers read directly.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ArtistProfileBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * The root of the layout; the subclass clears its tag right after construction.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout unreadsFrame;
    /**
     * artistImage, fanImage and groupChatImage are all ImageViews, so only the subclass's argument
     * order decides which inflated view each one gets.
     */
    public final ImageView artistImage;
    public final ImageView fanImage;
    public final ImageView groupChatImage;
    public final Toolbar toolbar;
    public final AVLoadingIndicatorView progressLoading;
    public final RecyclerView songsRecycler;
    public final TextView listenTimesText;
    public final TextView artistNameText;
    public final TextView fanText;
    public final TextView unseenMessagesText;
    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track;
     * the subclass passes 0. A view argument is null if the subclass's lookup did not find it, and
     * no check is made here.
     */
    protected ArtistProfileBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , ImageButton backButton
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinatorLayout
        , FrameLayout unreadsFrame
        , ImageView artistImage
        , ImageView fanImage
        , ImageView groupChatImage
        , Toolbar toolbar
        , AVLoadingIndicatorView progressLoading
        , RecyclerView songsRecycler
        , TextView listenTimesText
        , TextView artistNameText
        , TextView fanText
        , TextView unseenMessagesText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.unreadsFrame = unreadsFrame;
        this.artistImage = artistImage;
        this.fanImage = fanImage;
        this.groupChatImage = groupChatImage;
        this.toolbar = toolbar;
        this.progressLoading = progressLoading;
        this.songsRecycler = songsRecycler;
        this.listenTimesText = listenTimesText;
        this.artistNameText = artistNameText;
        this.fanText = fanText;
        this.unseenMessagesText = unseenMessagesText;
    }
}
