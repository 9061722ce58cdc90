/*
 * Holds the views of a tabbed layout: back button, coordinator, frame, TabLayout, toolbar,
 * username text and ViewPager. A subclass passes them in, and they are stored in public final
 * fields after ViewDataBinding receives the binding component, root and local field count.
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

public abstract class TabsPagerBaseBinding extends ViewDataBinding {
    public final ImageButton backButton;
    /**
     * MainTabsBinding passes its root view here and clears the root's tag through this field.
     */
    public final CoordinatorLayout coordinator;
    public final FrameLayout frameContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView usernameText;
    public final ViewPager viewPager;

    /**
     * The parameter order must line up with the subclass's casts. The subclass casts each slot
     * before the call, so a view of the wrong type fails there with ClassCastException.
     */
    protected TabsPagerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, CoordinatorLayout coordinator, FrameLayout frameContainer, TabLayout tabLayout, Toolbar toolbar, TextView usernameText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.frameContainer = frameContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.usernameText = usernameText;
        this.viewPager = viewPager;
    }
}
