package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the music access layout's views. The two buttons and titleText are referenced by name,
 * while the images keep their numbered names.
 */
public abstract class MusicAccessBindingBase extends ViewDataBinding {
    public final AppCompatButton enableMusicAccessButton;
    public final AppCompatButton enablePlayerAccessButton;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView titleText;

    /**
     * Five ImageView parameters sit side by side. Reordering them compiles and casts without error
     * but swaps the images, so change this together with the subclass.
     */
    protected MusicAccessBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, AppCompatButton enableMusicAccessButton, AppCompatButton enablePlayerAccessButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.enableMusicAccessButton = enableMusicAccessButton;
        this.enablePlayerAccessButton = enablePlayerAccessButton;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.titleText = titleText;
    }
}
