package com.talvino.musera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvino.musera.api.jsonModels.response.UserSyncResult;
import com.talvino.musera.musicRecognition.notificationListener.v19.PlayNotificationListener;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;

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

    /** one loopback port for the JVM: the app's Retrofit client, made once, keeps the address it was given */
    private static int port = 0;

    /** A fresh backend stand-in, and the phone's data (preferences, database) cleared as on a new install. */
    public static MuseraBackend startBackend() throws IOException {
        MuseraBackend backend = new MuseraBackend(port);
        port = Integer.parseInt(backend.url().replaceAll(".*:(\\d+)/.*", "$1"));
        BuildConfig.API_BASE_URL = backend.url();
        // the media hosts: the stand-in serves its files under each one's prefix
        BuildConfig.MEDIA_APP_URL = backend.url();
        BuildConfig.MEDIA_HOST_URL = backend.url();
        BuildConfig.MEDIA_FILES_URL = backend.url() + "files/";
        BuildConfig.MEDIA_PROFILE_URL = backend.url() + "MuseraApplication/";
        BuildConfig.APP_MEDIA_URL = backend.url() + "Application/";
        AppPreferences.getInstance().clearAll();
        Thread clear = new Thread(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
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

    /** A registered user already signed in on this phone: tokens and the user's sync result (id, name, phone number) stored, intro seen, storage permission granted. */
    public static MuseraBackend.User signIn(MuseraBackend backend, String username, String phone) {
        MuseraBackend.User user = backend.addUser(username, phone);
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setAccessToken(backend.issueToken(user));
        JsonObject sync = backend.obj("UserId", user.id, "Username", username, "PhoneNumber", phone);
        preferences.saveUserSyncResult(new Gson().fromJson(sync, UserSyncResult.class));
        preferences.markIntroShown();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return user;
    }

    /** what the user does in the phone's settings when the app asks for notification access */
    public static void grantNotificationAccess() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, PlayNotificationListener.class).flattenToString());
    }

    /** the first view under root, in layout order, that shows this text */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** the first RecyclerView in the view's tree */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
