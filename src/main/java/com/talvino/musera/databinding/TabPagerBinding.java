/*
 * Abstract data-binding holder for a tabbed screen: a toolbar with a back button and username
 * label, a tab layout, a view pager and a playing-bar container inside a coordinator layout. A
 * subclass supplies the seven views once, and the public final fields hand them to screen code.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final ImageButton buttonBack;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout framePlayingBar;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView txtUsername;

  /**
   * Exposed for wiring to tabLayout and for setting an adapter elsewhere.
   */
  public final ViewPager viewPager;

  /**
   * Subclasses must pass the views in this order, with viewPager last, even though it comes right
   * after tabLayout in the screen structure.
   */
  protected TabPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonBack, CoordinatorLayout coordinatorLayout, FrameLayout framePlayingBar,
      TabLayout tabLayout, Toolbar toolbar, TextView txtUsername, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.coordinatorLayout = coordinatorLayout;
    this.framePlayingBar = framePlayingBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtUsername = txtUsername;
    this.viewPager = viewPager;
  }
}
