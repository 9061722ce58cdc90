package com.talvino.musera.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvino.musera.AppHost;
import com.talvino.musera.BuildConfig;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.permission.NavigationFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvino.musera.R;
import com.talvino.musera.activities.ArtistMessagesActivity;
import com.talvino.musera.activities.ChatActivity;
import com.talvino.musera.ui.artistchat.ArtistChatFragment;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.privatechat.PrivateChatListFragment;

import java.util.Map;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.services.FcmIntentService;
import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationManager;


import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.MuseraBackend;
import hub.MuseraHub;

/** Chat: the app's SignalR connection to the hub stand-in, the chat lists, the chat screens and chat notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private MuseraBackend backend;
    private MuseraHub hub;
    private MuseraBackend.User me;
    private MuseraBackend.User omid;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        hub = new MuseraHub(backend);
        BuildConfig.HUB_URL = hub.url();
        me = AppHost.signIn(backend, "sara", "+15550001");
        omid = backend.addUser("omid", "+15550002");
        AppHost.grantNotificationAccess();
    }

    /** the app's SignalR service of this test: destroyed at the end, as when the app's process ends */
    private static org.robolectric.android.controller.ServiceController<SignalRService> service;

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
            service = null;
        }
        hub.stop();
        backend.stop();
    }

    private static ActivityController<MainActivity> launch() {
        return launch(null);
    }

    /** AppHost.launch (with the intent a notification carries, if any), keeping the controller for the background */
    private static ActivityController<MainActivity> launch(Intent start) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SignalRService.class);
        service = Robolectric.buildService(SignalRService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SignalRService.class), service.get().onBind(intent));
        return Robolectric.buildActivity(MainActivity.class, start).setup();
    }

    @Test
    public void theAppConnectsAndReportsOnlineAndOffline() {
        ActivityController<MainActivity> controller = launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(controller.get()) instanceof NavigationFragment));
        assertTrue(AppHost.waitFor(() -> hub.isOnline(me.id)));
        controller.pause().stop();
        assertTrue(AppHost.waitFor(() -> !hub.isOnline(me.id)));
        controller.start().resume();
        assertTrue(AppHost.waitFor(() -> hub.isOnline(me.id)));
    }

    /** the signed-in start, connected to the hub, on the tab the user taps */
    private Fragment openTab(MainActivity activity, NavigationDestination tab) {
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        assertTrue(AppHost.waitFor(() -> hub.isOnline(me.id)));
        NavigationFragment shell = (NavigationFragment) AppHost.screen(activity);
        activity.findViewById(tab.ordinal() + 1).performClick();
        AppHost.waitFor(() -> true);
        return shell.getChildFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** the first conversation's row (the layout the card holds) */
    private static View row(Fragment list) {
        return ((ViewGroup) AppHost.findList(list.getView()).getChildAt(0)).getChildAt(0);
    }

    private static boolean shows(View view, String text) {
        return AppHost.visibleTexts(view).contains(text);
    }

    /** the private chat list, then a tap on its first conversation opens the chat screen */
    private ChatActivity openChat(MainActivity activity) {
        Fragment list = openTab(activity, NavigationDestination.PrivateChatList);
        assertTrue(AppHost.waitFor(() -> shows(list.getView(), "omid")));
        row(list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(omid.id, intent.getStringExtra("receiverId"));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, String text) {
        View bar = activity.findViewById(R.id.send_layout);
        ((EditText) bar.findViewById(R.id.txt_message_input)).setText(text);
        bar.findViewById(R.id.img_send).performClick();
    }

    @Test
    public void theChatListShowsConversationsLiveAndDeletesOne() {
        backend.addPrivateMessage(omid.id, me.id, "old hello");
        MainActivity activity = launch().get();
        Fragment list = openTab(activity, NavigationDestination.PrivateChatList);
        assertTrue(list instanceof PrivateChatListFragment);
        assertTrue(AppHost.waitFor(() -> shows(list.getView(), "old hello")));

        hub.as(omid).invoke("PrivateMessageSent", Map.of("UserId", me.id, "MessageBody", "are you there?"));
        assertTrue(AppHost.waitFor(() -> shows(list.getView(), "are you there?")));
        // the hub's shared-message event: the chat with omid is not open, so the grouped notification shows it
        assertTrue(AppHost.waitFor(() -> notificationTexts().contains("omid  are you there?")));

        row(list).performLongClick();
        AppHost.waitFor(() -> true);
        Fragment sheet = list.getChildFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.linear_delete).performClick();
        assertTrue(AppHost.waitFor(() -> !shows(list.getView(), "omid")));
        assertTrue(backend.messages.isEmpty());
    }

    @Test
    public void aMessageFromTheOtherUserReachesTheChatScreenAndTheReplyReachesHim() {
        backend.addPrivateMessage(omid.id, me.id, "old hello");
        MuseraHub.Session omidPhone = hub.as(omid);
        ChatActivity chat = openChat(launch().get());
        View screen = chat.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> shows(screen, "old hello")));
        assertTrue(AppHost.waitFor(() -> hub.invocations.contains(me.id + " OpenChatSession")));

        omidPhone.invoke("PrivateMessageSent", Map.of("UserId", me.id, "MessageBody", "live one"));
        assertTrue(AppHost.waitFor(() -> shows(screen, "live one")));
        assertFalse(notificationTexts().contains("omid  live one")); // no notification for the chat that is open

        type(chat, "hi omid");
        assertTrue(AppHost.waitFor(() -> omidPhone.received.stream().anyMatch(e -> e.startsWith("NewPrivateMessageReceived") && e.contains("hi omid"))));
        // omid answers, then reads the reply: the reply, now below his answer, shows two ticks
        omidPhone.invoke("PrivateMessageSent", Map.of("UserId", me.id, "MessageBody", "thanks"));
        assertTrue(AppHost.waitFor(() -> shows(screen, "thanks")));
        int reply = backend.messages.stream().filter(m -> m.body.equals("hi omid")).findFirst().get().id;
        omidPhone.invoke("PrivateMessageSeen", Map.of("UserId", me.id, "LastSeenMessageId", reply));
        assertTrue(AppHost.waitFor(() -> shadowOf(((ImageView) ((View) AppHost.withText(screen, "hi omid").getParent())
                .findViewById(R.id.img_seen)).getDrawable()).getCreatedFromResId() == R.drawable.double_tick));
    }

    @Test
    public void scrollingUpToTheOldestMessageLoadsTheOlderPage() {
        for (int i = 1; i <= 55; i++) {
            backend.addPrivateMessage(omid.id, me.id, "m" + i);
        }
        RecyclerView messages = openChat(launch().get()).findViewById(R.id.recycler_messages);
        assertTrue(AppHost.waitFor(() -> shows(messages, "m55")));
        assertFalse(shows(messages, "m1"));
        assertTrue(AppHost.waitFor(() -> {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            return shows(messages, "m1");
        }));
        assertTrue(backend.calls.contains("GET api/AccountsApi/GetChatNextPage"));
    }

    @Test
    public void readingAChatClearsItsUnreadCount() {
        for (String text : List.of("one", "two", "three")) {
            backend.addPrivateMessage(omid.id, me.id, text);
        }
        MainActivity activity = launch().get();
        ChatActivity chat = openChat(activity);
        assertTrue(AppHost.waitFor(() -> shows(chat.getWindow().getDecorView(), "three")));
        assertTrue(AppHost.waitFor(() -> backend.messages.stream().allMatch(m -> m.seen)));
        chat.onBackPressed();
        Fragment list = ((NavigationFragment) AppHost.screen(activity)).getChildFragmentManager().findFragmentById(R.id.frame_container);
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        assertTrue(AppHost.waitFor(() -> !shows(list.getView(), "3")
                && "Chats".contentEquals(tabs.findItem(NavigationDestination.PrivateChatList.ordinal() + 1).getTitle())));
    }

    /** the phone loses (or gets back) its network: the connectivity state, the hub out of reach, the system broadcast */
    private void network(boolean connected) throws Exception {
        hub.setUnreachable(!connected);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        AppHost.waitFor(() -> true);
    }

    /** the number of messages in the app's Room outbox */
    private static int outbox() {
        int[] size = new int[1];
        Thread read = new Thread(() -> size[0] = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).pendingPrivateMessageDao().getAll().size());
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return size[0];
    }

    @Test
    public void aMessageSentOfflineIsQueuedAndSentOnReconnect() throws Exception {
        backend.addPrivateMessage(omid.id, me.id, "old hello");
        MuseraHub.Session omidPhone = hub.as(omid);
        ChatActivity chat = openChat(launch().get());
        assertTrue(AppHost.waitFor(() -> hub.invocations.contains(me.id + " OpenChatSession")));
        network(false);
        assertTrue(AppHost.waitFor(() -> !hub.isOnline(me.id)));

        type(chat, "sent in the tunnel");
        assertTrue(AppHost.waitFor(() -> shows(chat.getWindow().getDecorView(), "sent in the tunnel")));
        assertEquals(1, outbox());
        assertTrue(omidPhone.received.stream().noneMatch(e -> e.contains("sent in the tunnel")));

        network(true);
        assertTrue(AppHost.waitFor(() -> omidPhone.received.stream().anyMatch(e -> e.startsWith("NewPrivateMessageReceived") && e.contains("sent in the tunnel"))));
        assertTrue(hub.invocations.contains(me.id + " PendingPrivateMessagesSent"));
        assertTrue(AppHost.waitFor(() -> outbox() == 0));
    }

    @Test
    public void theArtistGroupChatShowsUnreadAndCarriesMessagesBothWays() {
        int nora = backend.addArtist("Nora");
        backend.artists.get(nora).fans.add(me.id);
        backend.artists.get(nora).fans.add(omid.id);
        backend.addArtistMessage(nora, omid.id, "first!");
        MuseraHub.Session omidPhone = hub.as(omid);
        omidPhone.invoke("OpenArtistChatSession", Map.of("ArtistId", nora, "Enabled", true));
        MainActivity activity = launch().get();
        Fragment list = openTab(activity, NavigationDestination.ArtistChatList);
        assertTrue(list instanceof ArtistChatFragment);
        assertTrue(AppHost.waitFor(() -> shows(list.getView(), "Nora") && shows(list.getView(), "1")));

        row(list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistMessagesActivity.class.getName(), intent.getComponent().getClassName());
        ArtistMessagesActivity chat = Robolectric.buildActivity(ArtistMessagesActivity.class, intent).setup().get();
        View screen = chat.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> shows(screen, "first!")));
        assertTrue(AppHost.waitFor(() -> hub.invocations.contains(me.id + " ArtistMessageSeen")));

        omidPhone.invoke("ArtistMessageSent", Map.of("ArtistId", nora, "MessageBody", "new song tonight"));
        assertTrue(AppHost.waitFor(() -> shows(screen, "new song tonight")));
        type(chat, "see you there");
        assertTrue(AppHost.waitFor(() -> shows(screen, "see you there")));
        assertTrue(AppHost.waitFor(() -> omidPhone.received.stream().anyMatch(e -> e.startsWith("NewArtistMessageReceived") && e.contains("see you there"))));
    }

    /** the texts of the notifications the app has posted (titles and message lines) */
    private static List<String> notificationTexts() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().stream().flatMap(n -> {
            List<String> texts = new java.util.ArrayList<>();
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (lines != null) {
                for (CharSequence line : lines) {
                    texts.add(line.toString());
                }
            }
            return texts.stream();
        }).collect(Collectors.toList());
    }

    @Test
    public void aChatPushShowsTheGroupedNotificationThatOpensTheChatList() throws Exception {
        FcmIntentService fcm = Robolectric.buildService(FcmIntentService.class).create().get();
        RemoteMessage push = new RemoteMessage.Builder("musera@fcm").addData("NotificationType", "ChatNotification")
                .addData("SenderUserId", omid.id).addData("SenderUsername", "omid").addData("MessageId", "41")
                .addData("MessageBody", "see you at 8").addData("MessageTime", "1700000000000").addData("SenderGender", "Male").build();
        Thread receive = new Thread(() -> fcm.onMessageReceived(push));
        receive.start();
        receive.join();

        assertTrue(notificationTexts().contains("omid (1 new messages)"));
        assertTrue(notificationTexts().contains("omid  see you at 8"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification summary = shadowOf(manager).getNotification(1);
        Intent open = shadowOf(summary.contentIntent).getSavedIntent();
        assertEquals(NavigationDestination.PrivateChatList, open.getSerializableExtra("NAVIGATION_DESTINATION"));

        MainActivity activity = launch(open).get();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        NavigationFragment shell = (NavigationFragment) AppHost.screen(activity);
        assertTrue(AppHost.waitFor(() -> shell.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof PrivateChatListFragment));
    }
}
