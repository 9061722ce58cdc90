/*
 * Exposes a TabLayout and its ViewPager as public final fields. A subclass constructor sets them
 * once, after the binding component, root and local field count reach ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedMusicBinding extends ViewDataBinding {

    public final TabLayout tabsMusic;
    public final ViewPager viewpagerMusic;

    protected TabbedMusicBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 TabLayout tabsMusic,
                                 ViewPager viewpagerMusic) {
        super(bindingComponent, root, localFieldCount);
        this.tabsMusic = tabsMusic;
        this.viewpagerMusic = viewpagerMusic;
    }
}
