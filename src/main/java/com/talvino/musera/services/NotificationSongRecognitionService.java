package com.talvino.musera.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.talvino.musera.musicRecognition.MusicRecognitionHelper;
import com.talvino.musera.musicRecognition.notificationListener.session.MediaSessionWatcher;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NotificationSongRecognitionService extends Service {
    private MediaSessionWatcher recognizer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recognizer != null) {
            return START_STICKY;
        }
        if (MusicRecognitionHelper.isRecognitionSupported() &&
                MusicRecognitionHelper.hasNotificationAccess(this) &&
                recognizer == null) {
            recognizer = new MediaSessionWatcher(this);
            recognizer.start();
        } else {
            stopSelf();
            return START_NOT_STICKY;
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recognizer != null) {
            recognizer.stop();
        }
    }

}
