/*
 * Abstract data-binding holder that exposes fifteen views of a coordinator layout with a toolbar
 * as public final fields, including a counter FAB, a text field, a loading indicator, a recycler
 * view and paired image and text views. It has no layout variables or binding expressions. A
 * subclass must collect the views and pass them to the protected constructor, which stores each
 * one once; the fields never change after construction.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andremion.counterfab.CounterFab;
import com.talvino.musera.view.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
  public final ImageButton buttonBack;

  public final CoordinatorLayout coordinatorLayout;

  public final CounterFab fab;

  public final EditText editText;

  /**
   * Typed as the app's own SquareFrameLayout rather than a plain FrameLayout.
   */
  public final SquareFrameLayout frameSquare;

  public final FrameLayout frameContent;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final LinearLayout linearContainer;

  public final AVLoadingIndicatorView loadingIndicator;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeContainer;

  public final Toolbar toolbar;

  public final TextView textFirst;

  public final TextView textSecond;

  /**
   * The parameter order is the contract a subclass must follow, and it differs from the field
   * order: editText is declared fourth but passed last, and frameSquare comes right after fab. Two
   * TextViews or two ImageViews passed in swapped positions would still compile, so the position
   * of each argument is the only guard. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the binding tracks.
   */
  protected CoordinatorToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonBack, CoordinatorLayout coordinatorLayout,
      CounterFab fab, SquareFrameLayout frameSquare, FrameLayout frameContent,
      ImageView imageFirst, ImageView imageSecond, LinearLayout linearContainer,
      AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView,
      RelativeLayout relativeContainer, Toolbar toolbar, TextView textFirst, TextView textSecond,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.frameSquare = frameSquare;
    this.frameContent = frameContent;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearContainer = linearContainer;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.relativeContainer = relativeContainer;
    this.toolbar = toolbar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.editText = editText;
  }
}
