/*
 * AndroidInjector subcomponent for PrivateChatListFragment, paired with a nested abstract builder
 * extending AndroidInjector.Builder that produces the injector.
 */
package com.talvino.musera.di2;

import com.talvino.musera.ui.privatechat.PrivateChatListFragment;

import dagger.android.AndroidInjector;

public abstract class PrivateChatListFragmentModule {
    public interface Subcomponent extends AndroidInjector<PrivateChatListFragment> {
        abstract class Builder extends AndroidInjector.Builder<PrivateChatListFragment> {
        }
    }
}
