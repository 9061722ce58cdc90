/*
 * Abstract holder that exposes the empty-message text view as a public final field, assigned once
 * by the constructor from a view a subclass has already located.
 */
package com.talvino.musera.databinding;

public abstract class EmptyMessageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView txtEmpty;

    protected EmptyMessageBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.TextView txtEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.txtEmpty = txtEmpty;
    }

}
