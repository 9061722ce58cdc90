/*
 * Abstract data-binding holder for a login screen. It exposes a continue button, email and
 * phone-number inputs, a country-code label, a directions label and a loading overlay with its
 * progress indicator as public final fields. The subclass supplies all seven views through the
 * constructor, and the fields stay fixed after that.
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

public abstract class LoginBinding extends ViewDataBinding {
    public final Button btnContinue;
    public final AppCompatEditText edtEmail;
    public final AppCompatEditText edtPhoneNumber;
    public final FrameLayout frameLoading;
    public final AVLoadingIndicatorView progressLoading;
    public final AppCompatTextView txtCountryCode;
    public final AppCompatTextView txtDirections;
  /**
   * The subclass must pass the views in exactly this order; several share a type, so if two views
   * trade positions the compiler cannot catch it.
   */
  protected LoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue, AppCompatEditText edtEmail, AppCompatEditText edtPhoneNumber
        , FrameLayout frameLoading, AVLoadingIndicatorView progressLoading, AppCompatTextView txtCountryCode
        , AppCompatTextView txtDirections
        ) {
      super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.edtPhoneNumber = edtPhoneNumber;
    this.frameLoading = frameLoading;
    this.progressLoading = progressLoading;
    this.txtCountryCode = txtCountryCode;
    this.txtDirections = txtDirections;
  }
}
