/*
 * Builds the dependency graph from the application and injects the application itself. It then
 * hooks activity and fragment lifecycles so screens receive their dependencies as they are
 * created. install must run before the first activity is created, because only activities created
 * after the callback is registered pass through injectActivity. Activities opt in by implementing
 * HasAndroidInjector, and fragments opt in by implementing Injectable. Fragments are injected from
 * a fragment lifecycle callback that each FragmentActivity registers when it is created.
 */
package com.talvino.musera.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.di.DaggerAppComponent;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public class ApplicationInjector {
    public static void install(MuseraApplication application) {

        // The application is handed to the builder before build, and the finished component then
        // injects that same application object.
        DaggerAppComponent.builder()
                .setApplication(application)
                .build()
                .inject(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Only creation triggers injection; the remaining callbacks do nothing.
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    private static void injectActivity(Activity activity) {
        // Activities that do not implement HasAndroidInjector are skipped here, but if they are a
        // FragmentActivity they still get the fragment hook below.
        if (activity instanceof HasAndroidInjector){
            AndroidInjection.inject(activity);
        }
        // The true flag passed at registration makes the callback recursive, so child fragments
        // nested inside other fragments are injected too.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

                                // Runs before the fragment's own onAttach, so Injectable fragments
                                // have their fields set before any of their lifecycle code reads
                                // them.
                                @Override
                            public void onFragmentPreAttached(FragmentManager fm, Fragment f,
                                          Context context) {
                                if (f instanceof Injectable) {
                                    AndroidSupportInjection.inject(f);
                                }
                            }

                            @Override
                            public void onFragmentPreCreated(FragmentManager fm, Fragment f,
                                          Bundle savedInstanceState) {

                            }

                            @Override
                            public void onFragmentCreated(FragmentManager fm,
                                          Fragment f, Bundle savedInstanceState) {

                            }

                        }, true);
        }
    }
}
