/*
 * Holds final references to every view of the player screen that a concrete binding resolves from
 * the inflated layout. These cover playback controls, the seek bar and time labels, download state
 * indicators, the artist and playlist lists, and the surrounding containers. The constructor only
 * stores what it is given and forwards the binding component, root view and local field count to
 * ViewDataBinding. PlayerBinding is the subclass that supplies the views, picking each one out of
 * its mapped array by index. Callers read these fields directly instead of looking views up by id.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public final AppCompatButton subscribeButton;

    public final ConstraintLayout constraintRoot;

    public final LinearLayout deezerLogoLayout;

    /**
     * In PlayerBinding this is the layout root itself (array index 0), distinct from
     * constraintRoot, which is a ConstraintLayout mapped at index 2.
     */
    public final ConstraintLayout rootLayout;

    public final Guideline guideline;

    public final ImageView imgAlbumCover;

    public final ImageView imgBack;

    public final ImageView imgDownload;

    public final ImageView imgFavorite;

    public final ImageView imgNext;

    public final ImageView imgPlayPause;

    public final ImageView imgPrev;

    public final ImageView imgRate;

    public final ImageView imgShuffle;

    public final ImageView imgStats;

    public final ImageView imgYoutube;

    public final LinearLayout linearRateAndListens;

    /**
     * Two download indicators coexist: this one is a DonutProgress circular progress widget, while
     * progressWaitDownload is a plain ProgressBar.
     */
    public final DonutProgress progressDownload;

    public final ProgressBar progressPlay;

    public final ProgressBar progressWaitDownload;

    public final RecyclerView recyclerArtists;

    public final RecyclerView recyclerPlaylist;

    public final RelativeLayout relativeDownload;

    public final RelativeLayout relativePlayPause;

    public final NestedScrollView scrollContent;

    public final SeekBar seekBar;

    public final TextView txtPlayerDuration;

    public final TextView txtPlayerPosition;

    public final TextView txtSongTitle;

    public final TextView txtSongUnavailable;


    /**
     * Argument order must match the subclass call exactly, since all 30 view parameters after
     * _localFieldCount are positional and many share a type. Swapping two ImageView arguments
     * would still compile and attach the wrong view to a field.
     */
    protected PlayerBaseBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton subscribeButton, ConstraintLayout constraintRoot, LinearLayout deezerLogoLayout, ConstraintLayout rootLayout, Guideline guideline, ImageView imgAlbumCover, ImageView imgBack, ImageView imgDownload, ImageView imgFavorite, ImageView imgNext, ImageView imgPlayPause, ImageView imgPrev, ImageView imgRate, ImageView imgShuffle, ImageView imgStats, ImageView imgYoutube, LinearLayout linearRateAndListens, DonutProgress progressDownload, ProgressBar progressPlay, ProgressBar progressWaitDownload, RecyclerView recyclerArtists, RecyclerView recyclerPlaylist, RelativeLayout relativeDownload, RelativeLayout relativePlayPause, NestedScrollView scrollContent, SeekBar seekBar, TextView txtPlayerDuration, TextView txtPlayerPosition, TextView txtSongTitle, TextView txtSongUnavailable) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track;
        // PlayerBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeButton = subscribeButton;
        this.constraintRoot = constraintRoot;
        this.deezerLogoLayout = deezerLogoLayout;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.imgAlbumCover = imgAlbumCover;
        this.imgBack = imgBack;
        this.imgDownload = imgDownload;
        this.imgFavorite = imgFavorite;
        this.imgNext = imgNext;
        this.imgPlayPause = imgPlayPause;
        this.imgPrev = imgPrev;
        this.imgRate = imgRate;
        this.imgShuffle = imgShuffle;
        this.imgStats = imgStats;
        this.imgYoutube = imgYoutube;
        this.linearRateAndListens = linearRateAndListens;
        this.progressDownload = progressDownload;
        this.progressPlay = progressPlay;
        this.progressWaitDownload = progressWaitDownload;
        this.recyclerArtists = recyclerArtists;
        this.recyclerPlaylist = recyclerPlaylist;
        this.relativeDownload = relativeDownload;
        this.relativePlayPause = relativePlayPause;
        this.scrollContent = scrollContent;
        this.seekBar = seekBar;
        this.txtPlayerDuration = txtPlayerDuration;
        this.txtPlayerPosition = txtPlayerPosition;
        this.txtSongTitle = txtSongTitle;
        this.txtSongUnavailable = txtSongUnavailable;
    }

}
