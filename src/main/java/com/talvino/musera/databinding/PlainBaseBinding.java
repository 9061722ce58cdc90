/*
 * Abstract base binding that adds no view fields and only forwards construction to
 * ViewDataBinding.
 */
package com.talvino.musera.databinding;

public abstract class PlainBaseBinding extends androidx.databinding.ViewDataBinding {

    protected PlainBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
