/*
 * Declares the injection entry point for the application and a builder that takes the Application
 * before build.
 */
package com.talvino.musera.di;

import android.app.Application;

import com.talvino.musera.app.MuseraApplication;

public interface AppComponent {

    void inject(MuseraApplication app);

    interface AppComponentBuilder {

        AppComponentBuilder setApplication(Application application);

        AppComponent build();
    }
}
