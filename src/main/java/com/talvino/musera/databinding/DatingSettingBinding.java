package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DatingSettingBinding extends DatingProfileBinding {

    public DatingSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
