/*
 * Abstract data-binding holder for a user row that exposes the row's linear container and its
 * name, last-message and new-message labels. The subclass passes the four views once, and they
 * stay fixed.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView lastMessage;
    public final TextView newMessage;
    public final TextView userName;
  /**
   * Argument order is rootLayout, lastMessage, newMessage, userName; three of these are TextViews,
   * so their positions must match.
   */
  protected UserItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView lastMessage, TextView newMessage
        , TextView userName
        ) {
      super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lastMessage = lastMessage;
    this.newMessage = newMessage;
    this.userName = userName;
  }
}
