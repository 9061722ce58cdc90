/*
 * Stores final public references to fourteen verification-screen views, each assigned once in a
 * protected constructor. PhoneVerificationBinding2 calls that constructor with views cast from its
 * mapped slots. The constructor first forwards the binding component, root and local field count
 * to ViewDataBinding, then copies each view argument into the field of the same name. The
 * parameter order is the contract with subclasses, because the three AppCompatEditText and the
 * three AppCompatTextView parameters can be swapped without a compile error.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class PhoneVerificationBindingBase extends ViewDataBinding {
    public final TextView alreadyRegisteredText;
    public final Button continueButton;
    /**
     * This is the layout root from slot 0 in PhoneVerificationBinding2, whose tag that class
     * clears after construction.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText phoneOrEmailInput;
    public final AppCompatEditText usernameInput;
    public final AppCompatEditText verificationCodeInput;
    public final FrameLayout loadingFrame;
    /**
     * A Guideline only positions constraints inside the ConstraintLayout and draws nothing.
     */
    public final Guideline guideline;
    public final ImageView logoImage;
    public final AVLoadingIndicatorView progressLoading;
    public final AppCompatTextView countryCodeText;
    public final AppCompatTextView phoneOrEmailText;
    public final AppCompatTextView timerText;
    /**
     * Typed as plain View, so any widget in this slot is accepted.
     */
    public final View separatorView;

    protected PhoneVerificationBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView alreadyRegisteredText, Button continueButton, ConstraintLayout rootLayout, AppCompatEditText phoneOrEmailInput, AppCompatEditText usernameInput, AppCompatEditText verificationCodeInput, FrameLayout loadingFrame, Guideline guideline, ImageView logoImage, AVLoadingIndicatorView progressLoading, AppCompatTextView countryCodeText, AppCompatTextView phoneOrEmailText, AppCompatTextView timerText, View separatorView) {
        // PhoneVerificationBinding2 passes 0 here, so the base sets aside no storage for observed
        // fields.
        super(bindingComponent, view, localFieldCount);
        this.alreadyRegisteredText = alreadyRegisteredText;
        this.continueButton = continueButton;
        this.rootLayout = rootLayout;
        this.phoneOrEmailInput = phoneOrEmailInput;
        this.usernameInput = usernameInput;
        this.verificationCodeInput = verificationCodeInput;
        this.loadingFrame = loadingFrame;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.progressLoading = progressLoading;
        this.countryCodeText = countryCodeText;
        this.phoneOrEmailText = phoneOrEmailText;
        this.timerText = timerText;
        this.separatorView = separatorView;
    }
}
