/*
 * Holds final public references to eighteen views of a settings form. Each is assigned once by a
 * protected constructor that first passes the binding component, root view and local field count
 * to ViewDataBinding. Because the class is abstract, a concrete subclass has to call this
 * constructor and supply the views in parameter order. Several parameters share a type (three
 * RadioButtons, two MultiSliders and five TextViews), so a misordered call still compiles but
 * binds fields to the wrong views.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.triggertrap.seekarc.SeekArc;
import com.wang.avi.AVLoadingIndicatorView;

import io.apptik.widget.MultiSlider;

public abstract class PlaybackSettingsBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button confirmButton;
    public final ImageView iconImage;
    public final AVLoadingIndicatorView loadingIndicator;
    public final RadioButton firstRadioButton;
    /**
     * The RadioGroup sits between the first and second RadioButton in the parameter list, but its
     * different type means a subclass cannot pass it in a RadioButton's place.
     */
    public final RadioGroup radioGroup;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    public final ScrollView scrollContainer;
    /**
     * firstSlider and secondSlider are both MultiSlider widgets from io.apptik, so only their
     * argument positions separate them.
     */
    public final MultiSlider firstSlider;
    public final FrameLayout frameLayout;
    public final MultiSlider secondSlider;
    /**
     * SeekArc is the circular seek bar from the com.triggertrap library.
     */
    public final SeekArc seekArc;
    /**
     * labelOne to labelFive are all TextView, so argument position alone decides which view each
     * label field holds.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    protected PlaybackSettingsBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageButton backButton, Button confirmButton, ImageView iconImage, AVLoadingIndicatorView loadingIndicator, RadioButton firstRadioButton, RadioGroup radioGroup, RadioButton secondRadioButton, RadioButton thirdRadioButton, ScrollView scrollContainer, MultiSlider firstSlider, FrameLayout frameLayout, MultiSlider secondSlider, SeekArc seekArc, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its storage for observed
        // objects from it.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.loadingIndicator = loadingIndicator;
        this.firstRadioButton = firstRadioButton;
        this.radioGroup = radioGroup;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.scrollContainer = scrollContainer;
        this.firstSlider = firstSlider;
        this.frameLayout = frameLayout;
        this.secondSlider = secondSlider;
        this.seekArc = seekArc;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
