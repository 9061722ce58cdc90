/*
 * Abstract data-binding holder for a verification-code screen that exposes a continue button, the
 * code input, email and timer labels and a loading overlay with its indicator. The subclass passes
 * in the six views once through the constructor.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class VerificationBinding extends ViewDataBinding {
    public final Button btnContinue;
    public final AppCompatEditText edtVerificationCode;
    public final FrameLayout frameLoading;
    public final AVLoadingIndicatorView progressLoading;
    public final AppCompatTextView txtEmail;
    public final AppCompatTextView txtTimer;
  /**
   * Order is button, code input, loading frame, indicator, email, timer; the two text views come
   * last and can be swapped without a compile error.
   */
  protected VerificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue, AppCompatEditText edtVerificationCode, FrameLayout frameLoading
        , AVLoadingIndicatorView progressLoading, AppCompatTextView txtEmail, AppCompatTextView txtTimer
        ) {
      super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtVerificationCode = edtVerificationCode;
    this.frameLoading = frameLoading;
    this.progressLoading = progressLoading;
    this.txtEmail = txtEmail;
    this.txtTimer = txtTimer;
  }
}
