package com.talvino.musera.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.d_2;
import androidx.fragment.app.e;
import androidx.fragment.app.j;

import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.di.DaggerAppComponent;

public class ApplicationInjector {
    public static void install(MuseraApplication application) {

        DaggerAppComponent.builder()
                .setApplication(application)
                .build()
                .inject(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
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
        if (activity instanceof a.a.a.b_2){
            a.a.a_2.a(activity);
        }
        if (activity instanceof e) {
            ((e) activity)
                    .getSupportFragmentManager()
                    .a(new j.a_2() {

                                @Override
                            public void a(j fm, d_2 f,
                                          Context context) {
                                if (f instanceof Injectable) {
                                    a.a.a.a_2.a(f);
                                }
                            }

                            @Override
                            public void a(j fm, d_2 f,
                                          Bundle savedInstanceState) {

                            }

                            @Override
                            public void b(j fm,
                                          d_2 f, Bundle savedInstanceState) {

                            }

                        }, true);
        }
    }
}
