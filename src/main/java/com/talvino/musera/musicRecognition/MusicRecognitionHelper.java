package com.talvino.musera.musicRecognition;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvino.musera.musicRecognition.notificationListener.v19.PlayNotificationListener;
import com.talvino.musera.services.NotificationSongRecognitionService;

import java.util.Set;

/**
 * Static helpers that check support and access, then start the recognition mechanism that fits the
 * running API level.
 */
public class MusicRecognitionHelper {
    /**
     * Returns a boolean indicating whether the device supports song recognition
     * @return boolean
     */
    public static boolean isRecognitionSupported() {
        return isVersionRecognizable();
    }

    /**
     * Returns a boolean indicating whether the service can access the notification access.
     * @param context a context
     * @return boolean
     */
    public static boolean hasNotificationAccess(Context context) {
            return isNotificationAccessEnabled(context);
    }
    /**
     * Returns a boolean indicating whether the builtVersion is newer than the minimum supported version to run the service
     * @return boolean
     */
    private static boolean isVersionRecognizable(){
        // KITKAT is API 19, the lowest level at which startRecognitionService starts anything.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Returns a boolean indicating whether the service can access the notification access.
     * @param context a context
     */
    private static boolean isNotificationAccessEnabled(Context context) {
        Set<String> enabledNotificationListeners = NotificationManagerCompat.getEnabledListenerPackages(context);
        // True only if the user has granted notification listener access to this package.
        return enabledNotificationListeners.contains(context.getPackageName());
    }

    // Checks whether NotificationSongRecognitionService is already running
    private static boolean isRecognitionServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only called for API 21 to 25, so a second copy of the recognition service is never
        // started.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationSongRecognitionService.class.getCanonicalName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * start the relevant service doe song recognition based on SDK version
     * @param context a context
     */
    public static void startRecognitionService(Context context) {
        // API 19–20 starts the v19 listener. API 21–25 starts the recognition service unless it is
        // already running. API 26 and above only sends a local broadcast. Below 19 nothing
        // happens.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            context.startService(new Intent(context, PlayNotificationListener.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <  Build.VERSION_CODES.O && !isRecognitionServiceRunning(context)) {
            context.startService(new Intent(context, NotificationSongRecognitionService.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This action string must match the one the local receiver registers for.
            Intent intent = new Intent("RECEIVER_NOTIFICATION_ACCESS_ALREADY_GRANTED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
