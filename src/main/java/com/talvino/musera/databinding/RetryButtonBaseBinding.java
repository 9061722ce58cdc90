/*
 * Abstract holder that exposes one button as the public final field btnRefresh, assigned once by
 * the constructor from a view a subclass has already mapped.
 */
package com.talvino.musera.databinding;

public abstract class RetryButtonBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button btnRefresh;

    protected RetryButtonBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.Button btnRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRefresh = btnRefresh;
    }

}
