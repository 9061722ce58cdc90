/*
 * Holds a loading indicator and a RecyclerView that a subclass finds and passes in. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps both views in public final fields.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
    public final AVLoadingIndicatorView loadingIndicator;
    public final RecyclerView recyclerView;

    protected LoadingRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }
}
