/*
 * Exposes the home layout's retry button, error container, list, swipe-to-refresh container and
 * error text as public final fields that callers use directly. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It then stores the five views exactly
 * as a subclass supplies them, in the order btnRetry, linearError, recyclerHome, swipeRefresh,
 * txtError.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final Button btnRetry;
    public final LinearLayout linearError;
    public final RecyclerView recyclerHome;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtError;

    protected HomeFragmentBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  Button btnRetry,
                                  LinearLayout linearError,
                                  RecyclerView recyclerHome,
                                  SwipeRefreshLayout swipeRefresh,
                                  TextView txtError) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.linearError = linearError;
        this.recyclerHome = recyclerHome;
        this.swipeRefresh = swipeRefresh;
        this.txtError = txtError;
    }

}
