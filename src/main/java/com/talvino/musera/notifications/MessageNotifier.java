/*
 * Stores incoming chat messages in the app database and turns them into notifications. saveMessage
 * records each sender once and every message. showAll reads those tables to post a group summary
 * under id 1 plus one inbox-style notification per sender under that sender's stored notification
 * id. dismiss deletes a sender's messages and cancels that sender's notification. Separately, show
 * posts a single notification for a payload that opens either the app's home screen or a URL, and
 * createChannels registers, on Android 8 and later, the two channel ids that the builders use.
 */
package com.talvino.musera.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.talvino.musera.R;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.ChatUserEntity;
import com.talvino.musera.room.PushMessage;
import com.talvino.musera.ui.common.MainActivity;

import java.util.List;
import java.util.Random;

public class MessageNotifier implements Notifier {

    private final Context context;
    private AppDatabase database;
    private final NotificationManagerCompat notificationManager;

    public MessageNotifier(Context context) {
        this.context = context;
        database = AppDatabase.getInstance(context);
        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * A sender is inserted only the first time they appear, with a random int, possibly negative,
     * as their notification id; that id is kept for all later messages from them. The user is
     * written before the message so that every stored message has a user row, which
     * buildSummaryNotification needs when it looks up names.
     */
    @Override
    public void saveMessage(IncomingMessage message) {
        //  save user information to database
        if (database.pushUserDao().getByUserId(message.getSenderUserId()) == null) {
            //  new user
            ChatUserEntity user = new ChatUserEntity(message.getSenderUserId()
                    , message.getUserName()
                    , message.getUserImage()
                    , message.getGender()
                    , new Random().nextInt());

            database.pushUserDao().insert(user);
        }


        //  save message
        PushMessage pushMessage = new PushMessage(message.getMessageId()
                , message.getSenderUserId()
                , message.getBody()
                , message.getTime());

        database.pushMessageDao().insert(pushMessage);
    }

    /**
     * Every payload notification uses the fixed id 100, so a new one replaces the one still
     * showing instead of stacking.
     */
    @Override
    public void show(NotificationPayload payload) {
        //  1- build notification
        Notification notification = buildNotification(payload);

        //  2- show notification
        notificationManager.notify(100, notification);
    }

    /**
     * The click target depends on the URL: the literal "Musera" opens the Home destination of
     * MainActivity, and anything else is opened as a browsable link. The notification uses the
     * silent channel, so on Android 8 and later it shows with low importance, while older versions
     * get sound, vibration and lights from the defaults.
     */
    private Notification buildNotification(NotificationPayload payload) {
        PendingIntent pendingIntent;

        //  intent to be triggered with clicking on notification
        if (payload.getUrl().equals("Musera")) {
            // TaskStackBuilder adds MainActivity's declared parent activities so that Back leads
            // through them; FLAG_UPDATE_CURRENT lets a newer intent replace the extras of an
            // existing PendingIntent with request code 100.
            Intent intent = MainActivity.createIntent(context
                    , Destination.Navigation
                    , NavigationDestination.Home
                    , false);


            //  pending intent
            pendingIntent = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            //  open the passed url
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(payload.getUrl()));
            // With request code 0 and no flags, a second notification for the same URL reuses the
            // existing PendingIntent unchanged, while a different URL, being part of the intent's
            // data, gets its own.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "SILENT_CHANNEL_ID")
                //  required for status bar icon
                .setSmallIcon(R.drawable.notification_icon)

                //  accent color of the notification
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))

                //  title of the notification
                .setContentTitle(payload.getTitle())

                //  body of the notification
                .setContentText(payload.getBody())

                //  required to trigger the action with clicking the push
                .setContentIntent(pendingIntent);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //  required for android versions before android 8
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        }

        //  build notification
        return notificationBuilder.build();
    }

    /**
     * When either table is empty, the summary (id 1) is cancelled and nothing else is posted.
     * Otherwise, for example, 5 messages from 2 users give a summary whose summary text reads "5
     * messages from 2 users" and whose content reads "5 messages", with the words taken from
     * string resources.
     */
    @Override
    public void showAll(boolean showSound) {
        List<ChatUserEntity> users = database.pushUserDao().getAll();

        if (users.isEmpty() || database.pushMessageDao().count() == 0) {
            notificationManager.cancel(1);
            return;
        }

        int usersCount = users.size();
        int totalMessages = database.pushMessageDao().count();

        //  messages summary
        Notification summary = buildSummaryNotification(database.pushMessageDao().getAll()
                , (totalMessages + " " + context.getString(R.string.partial_messages_from) + " " + usersCount + " " + context.getString(R.string.partial_users))
                , (totalMessages + " " + context.getString(R.string.partial_messages))
        , showSound);

        // The summary goes out under the fixed id 1, so each call replaces it with fresh counts.
        notificationManager.notify(1, summary);

        //  show message from each user
        for (int i = 0; i < users.size(); i++) {
            ChatUserEntity user = users.get(i);
            List<PushMessage> messages = database
                    .pushMessageDao().getAllBySenderUserId(user.getUserId());

            if (!messages.isEmpty()) {
                int unreadMessages = database.pushMessageDao().countBySenderUserId(user.getUserId());
                // Only the first user in the list can sound, so one pass gives at most one
                // per-user alert; for three senders with showSound true the calls get true, false,
                // false.
                Notification notification = buildUserNotification(user
                        , messages
                        , user.getName() + " (" + unreadMessages + " " + context.getString(R.string.partial_new_messages) + ")"
                        , showSound && (i == 0));

                // Each sender keeps one notification id, so reposting replaces their earlier
                // notification with the updated message list.
                notificationManager.notify(user.getNotificationId(), notification);
            }
        }

    }

    /**
     * The user row is kept, so the same notification id is reused if that sender writes again; an
     * unknown user id does nothing. The summary under id 1 is left untouched here.
     */
    @Override
    public void dismiss(String userId) {
        ChatUserEntity user = database.pushUserDao().getByUserId(userId);
        if (user != null) {
            database.pushMessageDao().deleteBySenderUserId(userId);
            notificationManager.cancel(user.getNotificationId());
        }
    }

    @Override
    public boolean hasMessagesFrom(String userId) {
      return database.pushMessageDao().countBySenderUserId(userId) != 0;
    }

    @Override
    public void createChannels() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // These channel ids must match the strings passed to NotificationCompat.Builder in
            // this class; default importance lets the sound channel make noise, while low
            // importance keeps the silent one quiet.
            NotificationChannel withSound = new NotificationChannel("WITH_SOUND_CHANNEL_ID"
                    , context.getString(R.string.with_sound_channel_name)
                    , NotificationManager.IMPORTANCE_DEFAULT);

            withSound.setDescription(context.getString(R.string.with_sound_channel_description));

            //  silent notification
            NotificationChannel silent = new NotificationChannel("SILENT_CHANNEL_ID"
                    , context.getString(R.string.silent_channel_name)
                    , NotificationManager.IMPORTANCE_LOW);
            silent.setDescription(context.getString(R.string.silent_channel_description));

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(withSound);
            notificationManager.createNotificationChannel(silent);
        }

    }

    /**
     * Expects a non-empty list whose first entry is taken as the latest message, which showAll
     * ensures by skipping empty lists. The user's notification id doubles as the PendingIntent
     * request code, so each sender gets a separate PendingIntent and FLAG_UPDATE_CURRENT cannot
     * carry one user's chat extras into another's.
     */
    private Notification buildUserNotification(ChatUserEntity user
            , List<PushMessage> messages, String title, boolean withSound) {

        //  intent to be triggered with clicking on notification
        Intent intent = MainActivity.createIntent(context
                , Destination.Navigation
                , NavigationDestination.PrivateChatList
                , false);

        //  add receiver id as an extra to the corresponding intent
        intent.putExtra("receiverId", user.getUserId());
        intent.putExtra("userName", user.getName());
        intent.putExtra("userImage", user.getImage());
        intent.putExtra("gender", user.getGender());

        //  pending intent
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(user.getNotificationId(), PendingIntent.FLAG_UPDATE_CURRENT);

        // Sort key example: latest message id 10 gives "2147483637" and id 11 gives "2147483636",
        // so newer ids give smaller numbers; the key is compared as a string.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "SILENT_CHANNEL_ID")
                //  required for status bar icon
                .setSmallIcon(R.drawable.notification_icon)

                //  accent color of the notification
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))

                //  sender name and new messages count
                .setContentTitle(title)

                //  time of the latest message
                .setWhen(messages.get(0).getTime())

                .setGroup("com.talvino.musera.MESSAGE")

                //  required to open chat on a click
                .setContentIntent(pendingIntent)

                //  sort key derived from the latest message id
                .setSortKey(String.valueOf(Integer.MAX_VALUE - messages.get(0).getMessageId()));

        // On Android 8 and later the silent channel sets the behaviour and withSound has no effect
        // here; before that, only withSound true adds sound, vibration and lights.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && withSound) {
            //  required for android versions before android 8
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        }

        //  add messages text
        NotificationCompat.InboxStyle messagesStyle = new NotificationCompat.InboxStyle();

        // One inbox line for each message body, in the order the DAO returned them.
        for (PushMessage message : messages) {
            messagesStyle.addLine(message.getBody());
        }

        notificationBuilder.setStyle(messagesStyle);

        return notificationBuilder.build();
    }


    /**
     * Unlike the per-user builder, this one picks its channel from withSound and auto-cancels on
     * click. Each line is the sender's name, two spaces, then the body, with the name looked up
     * per message.
     */
    private Notification buildSummaryNotification(List<PushMessage> messages
            , String title
            , String contentText
            , boolean withSound) {

        //  intent to be triggered with clicking on notification
        Intent intent = MainActivity.createIntent(context
                , Destination.Navigation
                , NavigationDestination.PrivateChatList
                , false);

        // setFlags replaces any flags already on the intent with just NEW_TASK. Request code 0 is
        // also used by the URL PendingIntent, but the two intents differ, so they stay separate.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  pending intent
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        //  building the notification
        NotificationCompat.Builder notificationBuilder;
        // This is the only builder that uses the sound channel; without sound the summary goes to
        // the low-importance channel.
        if (withSound)
             notificationBuilder = new NotificationCompat.Builder(context, "WITH_SOUND_CHANNEL_ID");
        else
            notificationBuilder = new NotificationCompat.Builder(context, "SILENT_CHANNEL_ID");
        notificationBuilder
                //  title
                .setContentTitle(context.getString(R.string.musera))
                //  body
                .setContentText(contentText)
                //  required for status bar icon
                .setSmallIcon(R.drawable.notification_icon)
                //  accent color of the notification
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                //  changes the default priority of the notification
                .setPriority(NotificationCompat.PRIORITY_MAX)
                //  group with the per-user notifications
                .setGroup("com.talvino.musera.MESSAGE")
                //  required to open chat on a click
                .setContentIntent(pendingIntent)
                //  dismiss the notification when it is clicked
                .setAutoCancel(true);

        NotificationCompat.InboxStyle messagesStyle = new NotificationCompat.InboxStyle();
        // The expanded view shows the app name as its heading and the message and user counts as
        // summary text.
        messagesStyle.setBigContentTitle(context.getString(R.string.musera))
                .setSummaryText(title);
        for (PushMessage message : messages) {
            messagesStyle.addLine(database.pushUserDao().getByUserId(message.getSenderUserId()).getName() + "  " + message.getBody());
        }

        notificationBuilder.setStyle(messagesStyle);

        return notificationBuilder.build();
    }


}
