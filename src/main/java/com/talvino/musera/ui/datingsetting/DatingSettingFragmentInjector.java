/*
 * Assigns the fragment's public viewModelFactory and appNavigator fields; the factory must be set
 * before onActivityCreated, which reads it.
 */
package com.talvino.musera.ui.datingsetting;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;

public final class DatingSettingFragmentInjector {
    public static void injectViewModelFactory(DatingSettingFragment instance, MapViewModelFactory viewModelFactory){
        instance.viewModelFactory=viewModelFactory;
    }

    public static void injectAppNavigator(DatingSettingFragment instance, FragmentNavigator appNavigator){
        instance.appNavigator=appNavigator;
    }
}
