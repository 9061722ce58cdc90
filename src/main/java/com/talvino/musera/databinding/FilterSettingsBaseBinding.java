/*
 * Holds the eighteen views of a filter settings screen: gender radio buttons, sliders for age
 * range and distance, an arc control for similarity with its container, labels, a heart image, a
 * loading indicator, and back and save buttons. A subclass locates each view and passes them all
 * in one long constructor call. The constructor only stores them in public final fields; it
 * neither reads values nor sets listeners.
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

public abstract class FilterSettingsBaseBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final Button saveButton;
    public final ImageView heartImage;
    public final AVLoadingIndicatorView progressLoading;
    /**
     * The three RadioButtons share one type, so only the subclass's argument order ties
     * femaleRadio, maleRadio and unspecifiedRadio to the right views.
     */
    public final RadioButton femaleRadio;
    public final RadioGroup radioGroup;
    public final RadioButton maleRadio;
    public final RadioButton unspecifiedRadio;
    public final ScrollView scrollRoot;
    /**
     * ageRangeSlider and distanceSlider are both MultiSliders, so swapped arguments would compile
     * and run with the two controls crossed.
     */
    public final MultiSlider ageRangeSlider;
    public final FrameLayout arcContainer;
    public final MultiSlider distanceSlider;
    public final SeekArc similaritySeekArc;
    public final TextView ageRangeLabel;
    public final TextView distanceLabel;
    public final TextView genderLabel;
    public final TextView similarityLabel;
    public final TextView usernameText;
    /**
     * Parameters arrive in field order, which is not the order of the subclass's slots.
     * localFieldCount goes to ViewDataBinding as the number of observable fields to watch.
     */
    protected FilterSettingsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageButton backButton
        , Button saveButton
        , ImageView heartImage
        , AVLoadingIndicatorView progressLoading
        , RadioButton femaleRadio
        , RadioGroup radioGroup
        , RadioButton maleRadio
        , RadioButton unspecifiedRadio
        , ScrollView scrollRoot
        , MultiSlider ageRangeSlider
        , FrameLayout arcContainer
        , MultiSlider distanceSlider
        , SeekArc similaritySeekArc
        , TextView ageRangeLabel
        , TextView distanceLabel
        , TextView genderLabel
        , TextView similarityLabel
        , TextView usernameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.heartImage = heartImage;
        this.progressLoading = progressLoading;
        this.femaleRadio = femaleRadio;
        this.radioGroup = radioGroup;
        this.maleRadio = maleRadio;
        this.unspecifiedRadio = unspecifiedRadio;
        this.scrollRoot = scrollRoot;
        this.ageRangeSlider = ageRangeSlider;
        this.arcContainer = arcContainer;
        this.distanceSlider = distanceSlider;
        this.similaritySeekArc = similaritySeekArc;
        this.ageRangeLabel = ageRangeLabel;
        this.distanceLabel = distanceLabel;
        this.genderLabel = genderLabel;
        this.similarityLabel = similarityLabel;
        this.usernameText = usernameText;
    }
}
