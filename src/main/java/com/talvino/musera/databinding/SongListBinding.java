/*
 * Abstract data-binding holder for a song screen that shows a toolbar with a back button and
 * title, a song header with image, title and artist name, a playing-bar container and a list of
 * song listeners. It declares no layout variables. A subclass passes in the ten views once through
 * the constructor, and the public final fields expose them to screen code.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.view.CustomImageView;

public abstract class SongListBinding extends ViewDataBinding {
  public final ImageButton buttonBack;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout framePlayingBar;

  /**
   * Typed as the app's CustomImageView, so code that uses this field can reach that class's
   * members directly.
   */
  public final CustomImageView imgSongImage;

  /**
   * The list widget only; its adapter and layout manager are set elsewhere.
   */
  public final RecyclerView recyclerSongListeners;

  public final RelativeLayout relativeSong;

  public final Toolbar toolbar;

  public final TextView txtActivityTitle;

  public final TextView txtArtistName;

  public final TextView txtSongTitle;

  /**
   * The order is fixed for subclasses, and three TextViews come last in the sequence title, artist
   * name, song title, so swapped arguments would still compile.
   */
  protected SongListBinding(DataBindingComponent _bindingComponent, View _root, int
      _localFieldCount, ImageButton buttonBack, CoordinatorLayout coordinatorLayout,
      FrameLayout framePlayingBar, CustomImageView imgSongImage, RecyclerView recyclerSongListeners,
      RelativeLayout relativeSong, Toolbar toolbar, TextView txtActivityTitle,
      TextView txtArtistName, TextView txtSongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.coordinatorLayout = coordinatorLayout;
    this.framePlayingBar = framePlayingBar;
    this.imgSongImage = imgSongImage;
    this.recyclerSongListeners = recyclerSongListeners;
    this.relativeSong = relativeSong;
    this.toolbar = toolbar;
    this.txtActivityTitle = txtActivityTitle;
    this.txtArtistName = txtArtistName;
    this.txtSongTitle = txtSongTitle;
  }
}
