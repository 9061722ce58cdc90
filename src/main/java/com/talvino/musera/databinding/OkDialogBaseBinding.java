/*
 * Holds the views of a dialog with a title, a message, an input field, a divider and an OK button.
 * A subclass finds them in the inflated tree and passes them to the protected constructor, which
 * stores each in a public final field. The divider is typed only as View, so any widget type fits
 * there.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OkDialogBaseBinding extends ViewDataBinding {

    public final Button okButton;
    public final EditText codeEditText;
    public final TextView titleText;
    public final TextView messageText;
    public final View divider;
    protected OkDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button okButton
        , EditText codeEditText
        , TextView titleText
        , TextView messageText
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
        this.codeEditText = codeEditText;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }
}
