package com.talvino.musera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {
    public final ImageButton btnLeft;
    public final ImageButton btnRight;
    public final EditText edtSearch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected BaseTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnLeft, ImageButton btnRight, EditText edtSearch, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.edtSearch = edtSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
