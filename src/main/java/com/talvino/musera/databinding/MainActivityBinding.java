/*
 * Holds the main screen's views as public final fields: the drawer, the app bar and toolbar with
 * three image buttons, the content and playing-bar frames, and the bottom navigation. A subclass
 * constructor supplies all nine once, after the ViewDataBinding superclass receives the binding
 * component, root and local field count. The parameters include two FrameLayouts and three
 * ImageButtons, so swapping arguments of the same type still compiles and callers must keep the
 * declared order.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final AppBarLayout appbarHome;
    public final ImageButton btnImgNavToggle;
    public final ImageButton btnImgSearch;
    public final ImageButton btnRecognize;
    /**
     * In MainActivityContentBinding this field is also the layout root, taken from slot 0 of the
     * bindings array.
     */
    public final DrawerLayout drawer;
    public final FrameLayout frameContainer;
    public final FrameLayout framePlayingBar;
    public final BottomNavigationView navigation;
    public final Toolbar toolbar;

    protected MainActivityBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  AppBarLayout appbarHome,
                                  ImageButton btnImgNavToggle,
                                  ImageButton btnImgSearch,
                                  ImageButton btnRecognize,
                                  DrawerLayout drawer,
                                  FrameLayout frameContainer,
                                  FrameLayout framePlayingBar,
                                  BottomNavigationView navigation,
                                  Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appbarHome = appbarHome;
        this.btnImgNavToggle = btnImgNavToggle;
        this.btnImgSearch = btnImgSearch;
        this.btnRecognize = btnRecognize;
        this.drawer = drawer;
        this.frameContainer = frameContainer;
        this.framePlayingBar = framePlayingBar;
        this.navigation = navigation;
        this.toolbar = toolbar;
    }

}
