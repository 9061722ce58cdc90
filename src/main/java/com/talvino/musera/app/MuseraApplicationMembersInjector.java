/*
 * Assigns the package-private activityInjector field of MuseraApplication, which androidInjector
 * then returns.
 */
package com.talvino.musera.app;

import dagger.android.DispatchingAndroidInjector;

public final class MuseraApplicationMembersInjector {
    public static void setActivityInjector(
            MuseraApplication application, DispatchingAndroidInjector<Object> activityInjector) {
        application.activityInjector = activityInjector;
    }
}
