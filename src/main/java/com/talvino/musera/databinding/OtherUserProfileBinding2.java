package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class OtherUserProfileBinding2 extends OtherUserProfileBinding {

    public OtherUserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
