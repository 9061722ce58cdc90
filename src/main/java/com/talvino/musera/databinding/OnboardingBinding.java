/*
 * Holds the onboarding screen's views as public final fields: a next button, the root layout, four
 * dot images and a ViewPager. A subclass constructor supplies them once, after passing the binding
 * component, root and local field count to ViewDataBinding. The four dots share the ImageView
 * type, so the compiler cannot catch a swapped order, and the subclass must pass them as one, two,
 * three, four.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final Button btnNext;
    public final ConstraintLayout rootLayout;
    public final ImageView dotOne;
    public final ImageView dotTwo;
    public final ImageView dotThree;
    public final ImageView dotFour;
    public final ViewPager viewpagerMusic;

    protected OnboardingBinding(DataBindingComponent bindingComponent,
                                View root,
                                int localFieldCount,
                                Button btnNext,
                                ConstraintLayout rootLayout,
                                ImageView dotOne,
                                ImageView dotTwo,
                                ImageView dotThree,
                                ImageView dotFour,
                                ViewPager viewpagerMusic) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.rootLayout = rootLayout;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.dotThree = dotThree;
        this.dotFour = dotFour;
        this.viewpagerMusic = viewpagerMusic;
    }

}
