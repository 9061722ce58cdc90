/*
 * Bundles the views of a screen built from a CoordinatorLayout with a collapsing app bar, three
 * header images, a loading indicator, a RecyclerView and four text views. The constructor passes
 * the binding component, root and local field count to ViewDataBinding. It then stores each view a
 * subclass hands in as a public final field, set only here.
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

public abstract class CollapsingListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final FrameLayout frameContainer;
    public final ImageView headerImage;
    public final ImageView headerImage2;
    public final ImageView headerImage3;
    public final Toolbar toolbar;
    /**
     * Kept as the library's own type, so callers can use its show and hide methods without a cast.
     */
    public final AVLoadingIndicatorView loadingIndicator;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView hintText;

    /**
     * The parameter order must match the order of the subclass's casts. The three ImageViews and
     * the four TextViews sit next to others of the same type, so a mismatch among them would
     * compile and bind the wrong views without any error.
     */
    protected CollapsingListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageButton backButton, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, FrameLayout frameContainer, ImageView headerImage, ImageView headerImage2, ImageView headerImage3, Toolbar toolbar, AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView countText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.frameContainer = frameContainer;
        this.headerImage = headerImage;
        this.headerImage2 = headerImage2;
        this.headerImage3 = headerImage3;
        this.toolbar = toolbar;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
    }
}
