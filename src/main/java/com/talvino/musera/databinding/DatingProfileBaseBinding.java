package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.arclayout.ArcLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DatingProfileBaseBinding extends ViewDataBinding {
    public final ArcLayout headerBackground;
    public final ImageButton backButton;
    public final Button matchesButton;
    public final ImageButton menuButton;
    public final Button myMusicButton;
    public final AppCompatButton unsubscribeButton;
    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final ImageView profileImage;
    public final ImageView headerContent;
    public final AVLoadingIndicatorView loadingIndicator;
    public final TextView listensLabel;
    public final TextView matchesLabel;
    public final TextView songsLabel;
    public final TextView listensCountText;
    public final TextView matchesCountText;
    public final TextView songsCountText;
    public final TextView subscriptionMessage;
    public final TextView subtitleText;

    protected DatingProfileBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ArcLayout headerBackground, ImageButton backButton, Button matchesButton, ImageButton menuButton
        , Button myMusicButton, AppCompatButton unsubscribeButton, ConstraintLayout rootLayout, Guideline guideline
        , ImageView profileImage, ImageView headerContent, AVLoadingIndicatorView loadingIndicator
        , TextView listensLabel, TextView matchesLabel, TextView songsLabel, TextView listensCountText
        , TextView matchesCountText, TextView songsCountText, TextView subscriptionMessage, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackground = headerBackground;
        this.backButton = backButton;
        this.matchesButton = matchesButton;
        this.menuButton = menuButton;
        this.myMusicButton = myMusicButton;
        this.unsubscribeButton = unsubscribeButton;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.profileImage = profileImage;
        this.headerContent = headerContent;
        this.loadingIndicator = loadingIndicator;
        this.listensLabel = listensLabel;
        this.matchesLabel = matchesLabel;
        this.songsLabel = songsLabel;
        this.listensCountText = listensCountText;
        this.matchesCountText = matchesCountText;
        this.songsCountText = songsCountText;
        this.subscriptionMessage = subscriptionMessage;
        this.subtitleText = subtitleText;
    }
}
