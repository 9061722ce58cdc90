package com.talvino.musera.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvino.musera.R;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.musicRecognition.MusicRecognitionHelper;
import com.talvino.musera.musicRecognition.notificationListener.session.MediaSessionWatcher;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;

/**
 * Foreground service that hosts the media session watcher; it starts the watcher at once when
 * access is already granted, or later on the local access broadcast.
 */
public class OreoForegroundService extends Service {

    private Boolean showNotification;
    private AppPreferences settings;
    /**
     * The channel id is the string "12454"; the builder below uses the same id, and it must match
     * the created channel.
     */
    private static final String channelId = String.valueOf(12454);
    private final BroadcastReceiver accessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startRecognizer();
        }
    };
    private MediaSessionWatcher recognizer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Both the channel setup and the access receiver call this, so the null check keeps a single
     * watcher.
     */
    private void startRecognizer() {
        if (recognizer == null) {
            recognizer = new MediaSessionWatcher(this);
            recognizer.start();
        }
    }

    private void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.notification_channel_name);
            String descriptionText = getString(R.string.notification_channel_description);

            // IMPORTANCE_LOW with no sound keeps the persistent notification silent.
            NotificationChannel channel = new NotificationChannel(channelId, name,
                            NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);

            channel.setDescription(descriptionText);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            if (MusicRecognitionHelper.isRecognitionSupported() &&
                    MusicRecognitionHelper.hasNotificationAccess(this)) {
                startRecognizer();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        settings = AppPreferences.getInstance();
        // Before the first launch is marked, showNotification is always true; afterwards it
        // follows the stored working flag.
        if (settings.isServiceWithoutNotificationStarted() == false) {
            showNotification = true;
        } else {
            showNotification = settings.isServiceWithoutNotificationWorking();
        }

        final int notificationId = 125434;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                MainActivity.createIntent(this, Destination.Navigation, null, true),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel must exist before the notification is built on API 26+, since the builder
        // refers to it by id.
        createNotificationChannel2();
        // This builder constructor needs API 26, so this service runs only on Oreo and later.
        Notification notification = new Notification.Builder(this, channelId)
                        .setContentText(getString(R.string.notification_content))
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentIntent(pendingIntent)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setTicker(getString(R.string.notification_ticker))
                        .build();
        // startForeground is called before any stopForeground, so the service is promoted first
        // and only then drops the notification.
        startForeground(notificationId, notification);

        // On the first launch the notification is removed, the service action is broadcast once,
        // and the flag is set so later launches take the else branch.
        if (settings.isServiceWithoutNotificationStarted() == false) {
            stopForeground(true);
            Intent intent = new Intent(getString(R.string.notification_service_action));
            sendBroadcast(intent);
            settings.markServiceWithoutNotificationStarted();
        } else {
            if (showNotification) {
                stopForeground(true);
            }
        }

        // Registered once per onCreate; onDestroy unregisters the same receiver instance.
        registerAccessReceiver();
    }

    private void registerAccessReceiver() {
        IntentFilter myFilter = new IntentFilter("RECEIVER_NOTIFICATION_ACCESS_ALREADY_GRANTED");
        LocalBroadcastManager.getInstance(this).registerReceiver(accessReceiver, myFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The watcher is stopped and cleared so a later start builds a fresh one.
        if (recognizer != null) {
            recognizer.stop();
        }
        recognizer = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accessReceiver);
    }
}
