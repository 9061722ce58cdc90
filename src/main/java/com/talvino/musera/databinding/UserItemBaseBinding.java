/*
 * Abstract holder for a user list item. It exposes a nested user-image binding, a RelativeLayout
 * and username and location texts as public final fields. The constructor assigns each once and
 * registers the nested binding as a child, so the child's rebind requests are routed through this
 * binding.
 */
package com.talvino.musera.databinding;

public abstract class UserItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.talvino.musera.databinding.UserImageBaseBinding userImageBinding;
    public final android.widget.RelativeLayout relativeRoot;
    public final android.widget.TextView txtUsername;
    public final android.widget.TextView txtLocation;

    /**
     * Location comes before username in this parameter list, although the fields are declared the
     * other way round, so subclasses must pass slots in this order.
     */
    protected UserItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , com.talvino.musera.databinding.UserImageBaseBinding userImageBinding
            , android.widget.RelativeLayout relativeRoot
            , android.widget.TextView txtLocation
            , android.widget.TextView txtUsername
    ) {
        super(bindingComponent, root, localFieldCount);
        this.userImageBinding = userImageBinding;
        // Makes this binding the container of the included binding, which ties the child's rebinds
        // to this binding. It must run after the field is assigned, because it reads that field.
        this.setContainedBinding(this.userImageBinding);
        this.relativeRoot = relativeRoot;
        this.txtUsername = txtUsername;
        this.txtLocation = txtLocation;
    }

}
