/*
 * Holds the views of a code-verification layout: continue button, back button, code input, loading
 * frame and indicator, toolbar and username text. A subclass passes them in, and they are stored
 * in public final fields after ViewDataBinding gets the binding component, root and local field
 * count.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class VerificationBaseBinding extends ViewDataBinding {
    public final Button continueButton;
    public final ImageButton backButton;
    /**
     * Input field for the code; callers read the typed text through this field.
     */
    public final AppCompatEditText codeEdit;
    public final FrameLayout loadingFrame;
    public final AVLoadingIndicatorView progressLoading;
    public final Toolbar toolbar;
    public final TextView usernameText;

    /**
     * Button comes before ImageButton, so a subclass must pass the continue view ahead of the back
     * view.
     */
    protected VerificationBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button continueButton, ImageButton backButton, AppCompatEditText codeEdit, FrameLayout loadingFrame, AVLoadingIndicatorView progressLoading, Toolbar toolbar, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.codeEdit = codeEdit;
        this.loadingFrame = loadingFrame;
        this.progressLoading = progressLoading;
        this.toolbar = toolbar;
        this.usernameText = usernameText;
    }
}
