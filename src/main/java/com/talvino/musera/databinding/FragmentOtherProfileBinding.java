package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvino.musera.view.CustomDonutProgress;
import com.talvino.musera.view.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentOtherProfileBinding extends ViewDataBinding {
    public final AppBarLayout contentLayout;
    public final ImageButton backButton;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout loadingView;
    public final SquareFrameLayout frameUserImage;
    public final Button chatButton;
    public final ImageView profileImage;
    public final Toolbar profileToolbar;
    public final AVLoadingIndicatorView progressLoading;
    public final CustomDonutProgress matchProgress;
    public final TextView genderText;
    public final TextView txtLabelListens;
    public final TextView txtLabelSongs;
    public final TextView locationText;
    public final TextView listensCountText;
    public final TextView songsCountText;
    public final TextView userTitleText;
    public final TabLayout tabLayout;
    public final View locationSpacer;
    public final ViewPager viewPager;

    protected FragmentOtherProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout contentLayout, ImageButton backButton, ConstraintLayout constraintLayout, FrameLayout loadingView
        , SquareFrameLayout frameUserImage, Button chatButton, ImageView profileImage, Toolbar profileToolbar
        , AVLoadingIndicatorView progressLoading, CustomDonutProgress matchProgress, TextView genderText
        , TextView txtLabelListens, TextView txtLabelSongs, TextView locationText, TextView listensCountText
        , TextView songsCountText, TextView userTitleText, TabLayout tabLayout, View locationSpacer, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.constraintLayout = constraintLayout;
        this.loadingView = loadingView;
        this.frameUserImage = frameUserImage;
        this.chatButton = chatButton;
        this.profileImage = profileImage;
        this.profileToolbar = profileToolbar;
        this.progressLoading = progressLoading;
        this.matchProgress = matchProgress;
        this.genderText = genderText;
        this.txtLabelListens = txtLabelListens;
        this.txtLabelSongs = txtLabelSongs;
        this.locationText = locationText;
        this.listensCountText = listensCountText;
        this.songsCountText = songsCountText;
        this.userTitleText = userTitleText;
        this.tabLayout = tabLayout;
        this.locationSpacer = locationSpacer;
        this.viewPager = viewPager;
    }
}
