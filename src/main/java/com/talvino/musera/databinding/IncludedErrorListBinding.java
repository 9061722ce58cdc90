/*
 * Holds the views of a list screen with an included error layout. A subclass passes the container,
 * the child binding of the error include, a loading indicator and a RecyclerView, and the
 * constructor stores them.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class IncludedErrorListBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ErrorViewBaseBinding errorInclude;
    public final AVLoadingIndicatorView loadingIndicator;
    public final RecyclerView recyclerView;

    protected IncludedErrorListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ErrorViewBaseBinding errorInclude, AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorInclude = errorInclude;
        // Marks errorInclude as contained by this binding, so the child's rebind requests are
        // routed through this parent.
        setContainedBinding(this.errorInclude);
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }
}
