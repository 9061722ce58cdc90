/*
 * Abstract holder that exposes the error layout's retry button, its LinearLayout and its error
 * text as public final fields. Each is assigned once in the constructor from views a subclass has
 * already mapped, so they never change afterwards.
 */
package com.talvino.musera.databinding;

public abstract class ErrorViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button btnRetry;
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView txtError;

    protected ErrorViewBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.Button btnRetry
            , android.widget.LinearLayout layoutRoot
            , android.widget.TextView txtError
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.layoutRoot = layoutRoot;
        this.txtError = txtError;
    }

}
