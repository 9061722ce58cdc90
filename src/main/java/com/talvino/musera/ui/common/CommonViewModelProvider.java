/*
 * Dagger factory for CommonViewModel: get and createViewModel both build a new model on each call,
 * while create always returns the one static provider instance.
 */
package com.talvino.musera.ui.common;

import dagger.internal.Factory;

public final class CommonViewModelProvider implements Factory {

    @Override
    public Object get() {
        return (Object)this.createViewModel();
    }

    public CommonViewModel createViewModel() {
        return newViewModel();
    }

    public static CommonViewModel newViewModel() {
        return new CommonViewModel();
    }

    public static CommonViewModelProvider create() {
        return instance;
    }

    private static final CommonViewModelProvider instance = new CommonViewModelProvider();
}
