/*
 * Exposes the match preferences button and the musical matches list as public final fields. A
 * subclass constructor hands both in once, button first, after the binding component, root and
 * local field count go to ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MusicMatchesBinding extends ViewDataBinding {

    public final Button btnMatchPreferences;
    public final RecyclerView recyclerMusicalMatches;

    protected MusicMatchesBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  Button btnMatchPreferences,
                                  RecyclerView recyclerMusicalMatches) {
        super(bindingComponent, root, localFieldCount);
        this.btnMatchPreferences = btnMatchPreferences;
        this.recyclerMusicalMatches = recyclerMusicalMatches;
    }


}
