/*
 * Gives subclasses a LifecycleOwner whose lifecycle follows the fragment's view instead of the
 * fragment itself. onViewCreated builds a fresh owner and moves it to CREATED. Start, resume,
 * pause and stop are forwarded to that owner while it exists. onDestroyView sends ON_DESTROY and
 * drops it, so each new view gets a new owner. Subclasses should observe with getLifecycleOwner
 * only between onViewCreated and onDestroyView.
 */
package com.talvino.musera.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

// Fragment that exposes a lifecycle owner bound to its view, from view creation to view destruction.
public class LifecycleFragment extends Fragment
{
    private FragmentLifecycleOwner lifecycleOwner;

    /**
     * Returns null before the first onViewCreated and after each onDestroyView, so callers must
     * not use it outside the view's life.
     */
    public LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner)this.lifecycleOwner;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new registry starts in INITIALIZED, and ON_CREATE moves it to CREATED; observers added
        // now stay inactive until onStart sends ON_START.
        this.lifecycleOwner = new FragmentLifecycleOwner();
        this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers start and resume when no view has been created yet, or after the
        // view was destroyed.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        // Downward events go out before super, mirroring the upward events, which go out after
        // super.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (this.lifecycleOwner != null) {
            // Reaching DESTROYED makes LiveData remove every observer bound to this owner.
            this.lifecycleOwner.getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            // Clearing the field lets any later callback skip its event.
            this.lifecycleOwner = null;
        }
        super.onDestroyView();
    }

    public LifecycleFragment() {
    }


    /**
     * Wraps a LifecycleRegistry that the enclosing fragment drives by hand, so its state only
     * changes through the calls above.
     */
    static class FragmentLifecycleOwner implements LifecycleOwner
    {
        private final LifecycleRegistry registry;

        @Override
        public Lifecycle getLifecycle() {
            return (Lifecycle)this.getRegistry();
        }

        public LifecycleRegistry getRegistry() {
            return this.registry;
        }

        public FragmentLifecycleOwner() {
            this.registry = new LifecycleRegistry(this);
        }
    }
}
