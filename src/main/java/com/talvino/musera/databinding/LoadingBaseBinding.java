/*
 * Abstract holder that exposes a loading-indicator view as a public final field, set once by the
 * constructor from a view a subclass has already mapped out of its layout.
 */
package com.talvino.musera.databinding;

public abstract class LoadingBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.wang.avi.AVLoadingIndicatorView loadingView;

    protected LoadingBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , com.wang.avi.AVLoadingIndicatorView loadingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

}
