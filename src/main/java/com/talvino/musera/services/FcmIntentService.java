package com.talvino.musera.services;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.talvino.musera.enums.NotificationType;
import com.talvino.musera.notifications.IncomingMessage;
import com.talvino.musera.notifications.MessageNotifier;
import com.talvino.musera.notifications.NotificationPayload;
import com.talvino.musera.notifications.Notifier;
import com.talvino.musera.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles new tokens and incoming data messages; each message is routed by its NotificationType
 * field.
 */
public class FcmIntentService extends FirebaseMessagingService {
    private static final String[] topics = {
            "GlobalAds",
            "IranAds",
            "AppNotification"
    };
    private final AppPreferences settings = AppPreferences.getInstance();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        settings.setRegistrationId(s);
        unsubscribeFromTopics();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Notifier notifier = new MessageNotifier(this);
        Map<String, String> map;

        Log.e("Notification", "onMessageReceived");

        // The data map is copied so the lookups below read a plain HashMap.
        map = new HashMap<>(message.getData());
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // valueOf throws NullPointerException when the key is missing and IllegalArgumentException
        // for an unknown name, so every message must carry a valid type.
        NotificationType type = NotificationType.valueOf(map.get("NotificationType"));

        switch (type) {
            case DefaultNotification:
                NotificationPayload payload = new NotificationPayload(
                        map.get("ContentTitle"),
                        map.get("ContentText")
                );
                // A missing destination, or an explicit "Musera", both lead to "Musera".
                if (map.get("DestinationIntent") == null ||
                        map.get("DestinationIntent").equals("Musera")) {
                    payload.setDestinationIntent("Musera");
                } else {
                    payload.setDestinationIntent(map.get("DestinationIntent"));
                }

                notifier.show(payload);
                break;
            case ChatNotification:
                // MessageId and MessageTime must be numeric strings; Integer.valueOf and
                // Long.valueOf throw otherwise.
                IncomingMessage incomingMessage = new IncomingMessage(map.get("SenderUserId"),
                        map.get("SenderUsername"),
                        map.get("SenderProfilePicture"),
                        Integer.valueOf(map.get("MessageId")),
                        map.get("MessageBody"),
                        Long.valueOf(map.get("MessageTime")),
                        map.get("SenderGender")
                );

                notifier.saveMessage(incomingMessage);
                // The message is saved before showAll, so it appears in the rebuilt notification.
                notifier.showAll(true);
                break;
            default:
                break;
        }
    }

    /**
     * Calls subscribeToTopic for every entry in topics, then records the subscribed flag.
     */
    private void unsubscribeFromTopics() {
        for (String topic : topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }

        settings.setSubscribedToTopics(true);
    }
}
