package com.talvino.musera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.ui.common.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MuseraBackend;

/** The phone's part of a run: the backend stand-in up, the addresses pointed at it, the launcher activity started. */
public final class AppHost {

    public static MuseraBackend startBackend() throws IOException {
        MuseraBackend backend = new MuseraBackend();
        BuildConfig.API_BASE_URL = backend.url();
        BuildConfig.HUB_URL = "http://127.0.0.1:9/MuseraApplication/";
        return backend;
    }

    public static MainActivity launch() {
        // the phone runs the app's own SignalR service for the activities that bind it
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SignalRService.class);
        SignalRService service = Robolectric.buildService(SignalRService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SignalRService.class), service.onBind(intent));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper, with the network threads going on, until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_container);
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private AppHost() {
    }
}
