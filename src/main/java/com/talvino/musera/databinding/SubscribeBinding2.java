/*
 * Exposes a subscribe button and a navigation drawer list as public final fields. A subclass
 * constructor supplies both once, button first, after handing the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubscribeBinding2 extends ViewDataBinding {

    public final AppCompatButton btnSubscribe;
    public final RecyclerView recyclerNavigationDrawer;

    protected SubscribeBinding2(DataBindingComponent bindingComponent,
                                View root,
                                int localFieldCount,
                                AppCompatButton btnSubscribe,
                                RecyclerView recyclerNavigationDrawer) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.recyclerNavigationDrawer = recyclerNavigationDrawer;
    }


}
