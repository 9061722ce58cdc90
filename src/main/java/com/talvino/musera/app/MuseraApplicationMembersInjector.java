package com.talvino.musera.app;

import a.a.c_2;

import android.app.Activity;

public final class MuseraApplicationMembersInjector {
    public static void setActivityInjector(
            MuseraApplication application, c_2<Activity> activityInjector) {
        application.activityInjector = activityInjector;
    }
}
