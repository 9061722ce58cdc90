/*
 * Keeps a single app-wide instance that binds to SignalRService while any activity exists and
 * reports the user as online or offline as the app enters and leaves the foreground. onCreate
 * stores the static instance, installs injection, builds the shared MusicPlayerManager and creates
 * notification channels. On Android O and later it also starts a foreground service, and it
 * registers the lifecycle callbacks last. Those callbacks keep two counters: the count of existing
 * activities decides when to bind and unbind the service, and the count of visible activities
 * decides when to send online or offline updates. The service connection caches the bound service
 * and its state, and statusListener keeps that state current afterwards.
 */
package com.talvino.musera.app;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.talvino.musera.chat.ApplicationInjector;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.notifications.MessageNotifier;
import com.talvino.musera.services.OreoForegroundService;
import com.talvino.musera.signalR.ConnectionState;
import com.talvino.musera.signalR.OnSignalRStatusChanged;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.signalR.dto.request.UpdateOnlineStatus;
import com.talvino.musera.util.AppPreferences;

public class MuseraApplication extends MultiDexApplication implements HasAndroidInjector {

    @SuppressLint("StaticFieldLeak")
    private static MuseraApplication instance;
    /**
     * Becomes true when the first activity is created and a bind is requested, not when the
     * connection completes, and goes back to false when the last activity is destroyed.
     */
    private static boolean serviceBound;
    /**
     * Assigned only in onServiceConnected, so every use in this class first checks it for null.
     */
    private SignalRService signalRService;
    /**
     * Seeded from the service in onServiceConnected and then updated through statusListener.
     */
    private ConnectionState connectionState;
    private AppPreferences settings;
    /**
     * Number of started activities minus stopped ones; zero means no activity is visible.
     */
    private int visibleActivityCount = 0;
    /**
     * Number of created activities minus destroyed ones; the bind and unbind decisions depend on
     * it reaching zero.
     */
    private int existingActivityCount = 0;
    /**
     * Set when a bind is requested or after unbinding, and cleared on the next transition to the
     * foreground, where it suppresses the explicit online-status message.
     */
    private boolean reconnectPending = false;
    private static MusicPlayerManager musicPlayerManager;
    /**
     * Package-private so that MuseraApplicationMembersInjector can assign it; androidInjector
     * returns null until that assignment happens.
     */
    DispatchingAndroidInjector<Object> activityInjector;

    /**
     * Registered with the service in onServiceConnected, so every status change the service
     * reports overwrites connectionState.
     */
    private OnSignalRStatusChanged statusListener = this::setConnectionState;

    private void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityInjector;
    }

    public static MuseraApplication getInstance() {
        return instance;
    }

    /**
     * Before the service has connected there is nothing to start, so the call is recorded as a
     * non-fatal Crashlytics report and skipped instead of throwing.
     */
    public void connectSignalR() {
        if (signalRService == null) {
            Crashlytics.logException(new Throwable("SignalR is null"));
            return;
        }
        signalRService.startConnection();
    }

    /**
     * Same guard as connectSignalR: a disconnect requested before the service has bound is only
     * reported.
     */
    public void disconnectSignalR() {
        if (signalRService == null) {
            Crashlytics.logException(new Throwable("SignalR is null"));
            return;
        }
        signalRService.stopConnection();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            // The cast only works for the in-process LocalBinder that SignalRService returns from
            // binding.
            signalRService = ((SignalRService.LocalBinder) service).getService();
            // The current state is read before the listener is added, so connectionState holds a
            // real value even if no status change ever arrives.
            connectionState = signalRService.getConnectionState();
            signalRService.addStatusListener(statusListener);
            signalRService.startConnection();
        }

        @Override
        public void onServiceDisconnected(final ComponentName arg0) {
            // Only logs; signalRService and connectionState keep their last values.
            Log.d("SignalR", "onServiceDisconnected");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The instance is stored first, so any later step that calls getInstance already sees it.
        com.d.a.e.c_2.a(this);
        io.a.a.a.c_2.a(this, new Crashlytics());
        ApplicationInjector.install(this);
        musicPlayerManager = new MusicPlayerManager(this);
        new MessageNotifier(this).createChannels();
        settings = AppPreferences.getInstance();
        // The guard limits the foreground-service start to API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent serviceIntent = new Intent(this, OreoForegroundService.class);
            ContextCompat.startForegroundService(this, serviceIntent);
        }
        // Registered at the end of onCreate, after settings and the player manager exist, so the
        // counters start from zero with setup complete.
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // First activity of the app binds to the SignalR service
                if (existingActivityCount == 0) {
                    // Example: when the first activity is created the count is 0, so the bind
                    // happens; a second activity finds 1 and only raises the count to 2.
                    serviceBound = true;
                    reconnectPending = true;
                    Intent service = new Intent(MuseraApplication.this,
                            SignalRService.class);
                    service.putExtra("start", true);
                    // BIND_AUTO_CREATE creates the service if it is not running; the boolean extra
                    // "start" travels with the bind intent.
                    bindService(service, serviceConnection, BIND_AUTO_CREATE);
                    Log.d("SignalR", "App bounded to service");
                }
                existingActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // App came to the foreground: reconnect or report the user as online
                if (visibleActivityCount == 0) {
                    // If the bind has not completed yet, nothing is sent here; the startConnection
                    // call in onServiceConnected covers that case.
                    if (signalRService != null) {
                        signalRService.setOnline(true);
                        // When disconnected and the service allows it, the connection is
                        // restarted; when already connected after an earlier background spell,
                        // only the online flag is sent. Right after a fresh bind, reconnectPending
                        // blocks that second branch.
                        if (connectionState == ConnectionState.Disconnected
                                && signalRService.isConnectionAllowed()) {
                            signalRService.startConnection();
                        } else if (!reconnectPending
                                && connectionState == ConnectionState.Connected) {
                            signalRService.serverActions.onlineStatusUpdated(new UpdateOnlineStatus(true));
                        }
                    }
                    // Cleared whether or not the service was available, so only the first
                    // foreground transition after a bind is treated specially.
                    reconnectPending = false;
                }
                visibleActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is decremented before the check, so the last visible activity to stop
                // sees zero.
                visibleActivityCount--;
                Log.d("SignalR", "numOfVisibleActivities:" + visibleActivityCount);
                if (visibleActivityCount == 0) {
                    Log.d("SignalR", "isFinishing:" + activity.isFinishing());
                    // When the last visible activity is finishing, no offline message is sent
                    // here; if it was also the last existing activity, onActivityDestroyed sends
                    // it.
                    if (signalRService != null && !activity.isFinishing()) {
                        if (connectionState == ConnectionState.Connected) {
                            signalRService.serverActions.onlineStatusUpdated(new UpdateOnlineStatus(false));
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Example: with two activities, destroying one leaves 1 and keeps the binding;
                // destroying the second reaches 0 and unbinds.
                existingActivityCount--;
                Log.d("SignalR", "numOfExistingActivities:" + existingActivityCount);
                if (existingActivityCount == 0) {
                    serviceBound = false;
                    if (signalRService != null) {
                        // The offline status is sent before unbindService, while this class still
                        // holds the service.
                        signalRService.serverActions.onlineStatusUpdated(new UpdateOnlineStatus(false));
                    }
                    unbindService(serviceConnection);
                    Log.d("SignalR", "App unbounded from service");
                    // Set so that the first foreground transition after the next bind skips the
                    // explicit online message.
                    reconnectPending = true;
                }
            }
        });
    }

    /**
     * Reports whether a bind has been requested and not yet released, not whether the connection
     * is up.
     */
    public static boolean isServiceBound() {
        return serviceBound;
    }

    public static MusicPlayerManager getMusicPlayerManager() {
        return musicPlayerManager;
    }

    @Override
    public void onTerminate() {
        // Clears the static reference, so getMusicPlayerManager returns null afterwards.
        musicPlayerManager = null;
        super.onTerminate();
    }
}
