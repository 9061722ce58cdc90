package com.talvino.musera.discover;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.AppHost;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.permission.NavigationFragment;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import backend.BackendCore;
import backend.MuseraBackend;

/** The phone of these tests: a signed-in user who gave the app all it asks for, on the main shell. */
final class Shell {

    /** Launches the app for a signed-in user (notification access given too) and waits for the main shell. */
    static MainActivity open() {
        AppHost.grantNotificationAccess();
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        return activity;
    }

    /** the backend answers the next call of this route with a server error, then as before */
    static void failOnce(MuseraBackend backend, String method, String path) {
        Function<BackendCore.Request, BackendCore.Response> answer = backend.handler(method, path);
        AtomicBoolean failed = new AtomicBoolean();
        backend.route(method, path, r -> failed.getAndSet(true) ? answer.apply(r) : backend.error(500, 1201, "Server error"));
    }

    /** the row of a list that holds this view */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** a tap on the text: the nearest view from it up that listens to clicks takes it */
    static void tap(View root, String text) {
        View view = AppHost.withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private Shell() {
    }
}
