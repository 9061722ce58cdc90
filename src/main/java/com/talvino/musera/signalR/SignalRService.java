/*
 * Keeps one SignalR hub connection inside an Android service, feeds incoming hub events to message
 * listeners and exposes the client's outgoing hub calls through serverActions. onCreate builds the
 * connection, registers the event callbacks and routes network changes and local
 * Connect/Disconnect broadcasts to startConnection and stopConnection. Each start sends current
 * state as handshake headers: token, device data, open chat ids, online flag and subscribed event
 * codes. Connection errors schedule reconnects 2 seconds apart, at most 30 in a row, while the
 * network is up and the device is not dozing. Reaching Connected calls PendingMessageSender and
 * resets the counter.
 */
package com.talvino.musera.signalR;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.signalr4j.client.Action;
import com.github.signalr4j.client.ErrorCallback;
import com.github.signalr4j.client.InvalidStateException;
import com.github.signalr4j.client.SignalRFuture;
import com.github.signalr4j.client.hubs.HubConnection;
import com.github.signalr4j.client.hubs.HubProxy;
import com.github.signalr4j.client.hubs.SubscriptionHandler;
import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.BuildConfig;
import com.talvino.musera.notifications.IncomingMessage;
import com.talvino.musera.notifications.MessageNotifier;
import com.talvino.musera.notifications.Notifier;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.PendingMessageSender;
import com.talvino.musera.signalR.callbacks.NewArtistMessagesDelivered;
import com.talvino.musera.signalR.callbacks.NewPrivateMessagesDelivered;
import com.talvino.musera.signalR.callbacks.SharedPrivateMessageReceived;
import com.talvino.musera.signalR.dto.reponse.ArtistChatSession;
import com.talvino.musera.signalR.dto.reponse.ArtistMessageDelivery;
import com.talvino.musera.signalR.dto.reponse.PrivateMessageDelivery;
import com.talvino.musera.signalR.dto.reponse.SendArtistMessageResponse;
import com.talvino.musera.signalR.dto.reponse.SendPrivateMessageResponse;
import com.talvino.musera.signalR.dto.reponse.SharedNewPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.UserChatSession;
import com.talvino.musera.signalR.dto.request.ArtistChatSessionRequest;
import com.talvino.musera.signalR.dto.request.BlockUserRequest;
import com.talvino.musera.signalR.dto.request.RemoveArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.RemovePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.RemoveUserChatRequest;
import com.talvino.musera.signalR.dto.request.SeeArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SeePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SendArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SendPendingPrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SendPrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.UpdateOnlineStatus;
import com.talvino.musera.signalR.dto.request.UserChatSessionRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLException;

public class SignalRService extends Service {

    /**
     * Binder returned from onBind; getService hands in-process clients this running service
     * instance so they can call it directly.
     */
    public class LocalBinder extends Binder {
        public SignalRService getService() {
            return SignalRService.this;
        }
    }

    /**
     * Field initializers, including serverActions and both delivery listeners, run before this
     * body.
     */
    public SignalRService() {
        sharedMessageListener = new SharedPrivateMessageReceived(this::dispatchSharedMessage);
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Ignores the sticky broadcast replayed on registration and intents without
                // extras. A connected network sets networkAvailable and starts the hub,
                // EXTRA_NO_CONNECTIVITY clears the flag, and any other change leaves it as it was.
                if (!isInitialStickyBroadcast()) {
                    Log.d("SignalR", "Network connectivity change");
                    if (intent.getExtras() != null) {
                        if (isNetworkConnected()) {
                            Log.i("SignalR", "Network connected");
                            networkAvailable = true;
                            startConnection();
                        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                            Log.d("SignalR", "There's no network connectivity");
                            networkAvailable = false;
                        }
                    }
                }
            }
        };
        receiverRegistered = false;
    }

    private HubConnection hubConnection;
    private HubProxy hubProxy;

    /**
     * Created in onCreate; posts reconnectTask back onto the thread that created it.
     */
    private Handler handler;
    private LocalBinder binder;

    /**
     * Saves and shows incoming shared messages; created in onCreate, so deliverSharedMessage
     * depends on onCreate having run.
     */
    private Notifier messageNotifier;

    /**
     * Id of the open private chat's user, null when none; set and cleared by HubServerActions,
     * sent as the chat_user_id header and used to suppress notifications for that user.
     */
    private String chatUserId;
    /**
     * Highest message id the open chat already has; shared messages at or below it are not saved.
     * Cleared when a private chat opens or closes, set through setLastMessageId.
     */
    private Integer lastMessageId;
    private Integer chatArtistId;

    /**
     * Notified on state changes; onStateChanged iterates a copy, so a listener may add or remove
     * listeners during the call without a ConcurrentModificationException.
     */
    private final List<OnSignalRStatusChanged> statusListeners = new ArrayList<>();

    /**
     * Event codes currently handled on hubProxy; changed by EventSubscriptions and sent as the
     * subscriptions header and through SubscriptionsChanged.
     */
    private Set<Integer> subscribedEvents = new HashSet<>();

    /**
     * retryCount counts consecutive scheduled reconnects, capped at 30. retryScheduled is true
     * from posting reconnectTask until startConnection runs, which lets startConnection tell a
     * retry from a fresh start.
     */
    private int retryCount = 0;
    private boolean retryScheduled = false;

    /**
     * networkAvailable and dozeMode gate retries through isConnectionAllowed; dozeMode is
     * refreshed only when an error arrives. online becomes the is_online header.
     */
    private boolean networkAvailable;
    private boolean dozeMode;
    private boolean online = true;

    /**
     * Set in onDestroy before the hub stops, so the resulting error and state callbacks schedule
     * no retry, skip the Connected work and let Disconnected call stopSelf.
     */
    private boolean stopping = false;

    /**
     * Runs delivery on a new thread instead of the thread that invoked the hub handler.
     */
    private void dispatchSharedMessage(SharedNewPrivateMessage message) {
        new Thread(() -> deliverSharedMessage(message)).start();
    }

    private void deliverSharedMessage(SharedNewPrivateMessage message) {
        Log.d("SignalR", "User Id = " + message.getUserId());
        // Saves only messages newer than what the open chat already has. With lastMessageId 40,
        // message 41 is saved and 40 is skipped; with no id, every message is saved.
        if (lastMessageId == null || message.getMessageId() > lastMessageId) {
            IncomingMessage incomingMessage = new IncomingMessage(
                    message.getUserId(),
                    message.getUsername(),
                    message.getUserImage(),
                    message.getMessageId(),
                    message.getMessageBody(),
                    message.getTime(),
                    message.getUserGender()
            );

            messageNotifier.saveMessage(incomingMessage);
        }

        // A notification is shown for any sender other than the open private chat's user, even
        // when the save above was skipped.
        boolean showPush = !message.getUserId().equals(chatUserId);
        if (showPush) {
            messageNotifier.showAll(true);
        }
    }

    /**
     * Always false below API 23, where PowerManager.isDeviceIdleMode does not exist.
     */
    private boolean isDozeModeActive() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pwm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pwm != null) {
                result = pwm.isDeviceIdleMode();
            }
        }

        if (result) {
            Log.e("SignalR", "Doze mode activated, No more retry");
        }

        return result;

    }

    /**
     * Called on every startConnection, so the headers reflect state at that moment: the bearer
     * token when one is stored, device fields, the online flag, open chat ids and subscribed
     * codes.
     */
    private void addRequestHeaders() {
        AppPreferences preferences = AppPreferences.getInstance();
        if (preferences.getAccessToken() != null) {
            hubConnection.addHeader("Authorization", "Bearer " + preferences.getAccessToken());
        }

        String uniqueKey = preferences.getAdvertisingId();
        String appVersion = String.valueOf(preferences.getVersionCode());
        String apiLevel = String.valueOf(Build.VERSION.SDK_INT);

        if (uniqueKey != null)
            hubConnection.addHeader("unique_key", uniqueKey);
        hubConnection.addHeader("os", "Android");
        hubConnection.addHeader("app_version", appVersion);
        hubConnection.addHeader("api_level", apiLevel);
        hubConnection.addHeader("is_online", String.valueOf(online));
        hubConnection.addHeader("screen_density", preferences.getDeviceDensity().toString());

        if (chatUserId != null)
            hubConnection.addHeader("chat_user_id", chatUserId);

        if (chatArtistId != null)
            hubConnection.addHeader("chat_artist_id", String.valueOf(chatArtistId));

        // Joins the codes with commas, e.g. {3, 7, 12} becomes "3,7,12"; the order follows HashSet
        // iteration, not insertion. With no codes, the header is omitted.
        if (!subscribedEvents.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            Integer[] eventIds = new Integer[subscribedEvents.size()];
            subscribedEvents.toArray(eventIds);
            for (int i = 0; i < eventIds.length; ++i) {
                if (i != 0)
                    ids.append(',');

                ids.append(eventIds[i]);
            }

            hubConnection.addHeader("subscriptions", ids.toString());
        }
    }

    /**
     * Checked only before scheduling reconnects in onConnectionError; direct calls to
     * startConnection do not consult it.
     */
    public boolean isConnectionAllowed() {
        return networkAvailable && !dozeMode;
    }

    @Override
    public void onCreate() {
        Log.e("SignalR", "Service onCreate");
        // Handler() binds to the looper of the calling thread, here the main thread on which
        // onCreate runs.
        handler = new Handler();
        binder = new LocalBinder();

        messageNotifier = new MessageNotifier(this);

        // The connection must exist before the receivers below are registered, because both can
        // call startConnection, which uses hubConnection.
        createConnection();

        if (!receiverRegistered) {
            registerConnectivityReceiver();
        }
        // Seeds the flag because the connectivity receiver ignores the initial sticky broadcast.
        networkAvailable = isNetworkConnected();

        // Local broadcasts on SIGNALR_ACTION carry an "action" extra: "Connect" starts the hub,
        // "Disconnect" stops it, and other values are ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                if (action.equals("Connect")) {
                    startConnection();
                } else if (action.equals("Disconnect")) {
                    stopConnection();
                }
            }
        }, new IntentFilter("SIGNALR_ACTION"));
    }

    /**
     * True while the active network is connected or connecting; false when there is no active
     * network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    }

    public void addStatusListener(OnSignalRStatusChanged listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(OnSignalRStatusChanged listener) {
        statusListeners.remove(listener);
    }

    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver actionReceiver;
    private boolean receiverRegistered;

    /**
     * Listens for the framework's CONNECTIVITY_CHANGE broadcast; the flag lets onDestroy
     * unregister only what was registered.
     */
    private void registerConnectivityReceiver() {
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, filter);
    }


    @Override
    public void onDestroy() {
        Log.e("SignalR", "onDestroy");
        // Set first so the stop below schedules no retry and Disconnected calls stopSelf.
        stopping = true;

        if (hubProxy != null) {
            // Removes the three event handlers from hubProxy and their codes from
            // subscribedEvents; applySubscriptions is not called, so the server is not told.
            newEventSubscriptions()
                    .unsubscribeCallback(privateMessageListener)
                    .unsubscribeCallback(artistMessageListener)
                    .unsubscribeCallback(sharedMessageListener);
        }

        if (handler != null) {
            // Drops any pending reconnect so it cannot restart the hub after destruction.
            handler.removeCallbacks(reconnectTask);
        }

        statusListeners.clear();

        if (hubConnection != null) {
            hubConnection.stop();
        }

        if (receiverRegistered) {
            unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }

        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Declared before the delivery listeners, which bind method references to it during field
     * initialization. Declared after them, it would still be null there, and creating a bound
     * method reference on null throws a NullPointerException.
     */
    public final ServerSocketActions serverActions = new HubServerActions();

    /**
     * Each delivery listener gets a reference to the matching serverActions DeliverySucceed call.
     */
    private NewPrivateMessagesDelivered privateMessageListener =
            new NewPrivateMessagesDelivered(serverActions::PrivateMessagesDeliverySucceed);

    private NewArtistMessagesDelivered artistMessageListener =
            new NewArtistMessagesDelivered(serverActions::ArtistMessagesDeliverySucceed);

    private SharedPrivateMessageReceived sharedMessageListener;

    /**
     * Builds the connection to BuildConfig.HUB_URL with the MuseraHub proxy, registers the three
     * callbacks and wires state and error events. An unstarted connection is not Connected, so
     * applySubscriptions sends nothing here; the codes reach the server in the subscriptions
     * header on start.
     */
    private synchronized void createConnection() {
        hubConnection = new HubConnection(BuildConfig.HUB_URL);

        hubProxy = hubConnection.createHubProxy("MuseraHub");

        // Event subscriptions happen here
        newEventSubscriptions()
                .subscribeCallback(privateMessageListener)
                .subscribeCallback(artistMessageListener)
                .subscribeCallback(sharedMessageListener)
                .applySubscriptions();

        hubConnection.stateChanged(this::onStateChanged);

        hubConnection.error(this::onConnectionError);

        // the service reconnects by itself (2 s retries, network return); signalr4j's own reconnect retries with no pause
        hubConnection.setReconnectOnError(false);
    }

    /**
     * Maps library states to app states and notifies a copy of statusListeners. When Connected
     * arrives during shutdown, the method returns before notifying.
     */
    private void onStateChanged(com.github.signalr4j.client.ConnectionState oldState, com.github.signalr4j.client.ConnectionState newState) {
        switch (newState) {
            case Connecting:

                Log.d("SignalR", "Connecting");

                break;
            case Connected:

                Log.d("SignalR", "connected");
                Log.d("SignalR", "Connection Id: " + hubConnection.getConnectionId());
                if (stopping)
                    return;

                // Reached only on a connect outside shutdown; hands serverActions to
                // PendingMessageSender.
                PendingMessageSender.sendPendingMessages(this, serverActions);

                stopping = false;

                // A successful connect cancels any queued retry and restarts the 30-attempt
                // budget.
                handler.removeCallbacks(reconnectTask);
                retryScheduled = false;
                retryCount = 0;

                break;
            case Reconnecting:

                Log.e("SignalR", "Reconnecting");
                break;

            case Disconnected:

                // During shutdown, the final disconnect stops the service.
                if (stopping) {
                    stopSelf();
                }

                Log.d("SignalR", "Disconnected");

                break;
        }

        final List<OnSignalRStatusChanged> copy = new ArrayList<>(statusListeners);
        for (OnSignalRStatusChanged statusListener : copy) {
            statusListener.Run(toConnectionState(newState));
        }
    }

    /**
     * Ignores errors during shutdown, logs the cause, refreshes dozeMode, then posts at most one
     * reconnect at a time.
     */
    private void onConnectionError(Throwable exception) {
        Log.e("SignalR", "error", exception);
        Log.d("SignalR", "Connection Id: " + hubConnection.getConnectionId());

        if (stopping) {
            return;
        }

        if (exception instanceof InvalidStateException) {
            Log.e("SignalR", "The operation is not allowed in the 'Disconnected' state", exception);
        } else {
            if (exception instanceof SSLException && exception.getMessage().endsWith("Software caused connection abort")) {
                Log.e("SignalR", "Software caused connection abort");
            } else {
                Log.e("SignalR", "error", exception);
            }
        }

        dozeMode = isDozeModeActive();

        // Trace: the first error sets retryCount to 1 and posts reconnectTask for 2000 ms.
        // startConnection keeps the count because retryScheduled is true, and each further error
        // raises it. After the 30th, no retry is posted until a network return or a Connect
        // broadcast calls startConnection and resets the count.
        if (!stopping && (isConnectionAllowed() && !retryScheduled && retryCount < 30)) {
            retryScheduled = true;
            retryCount++;
            handler.postDelayed(reconnectTask, 2000L);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("SignalR", "service unbind");
        return super.onUnbind(intent);
    }

    /**
     * Affects only the is_online header of the next start; unlike onlineStatusUpdated, it sends
     * nothing to the hub.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Sets the threshold deliverSharedMessage uses to skip already known messages.
     */
    public void setLastMessageId(Integer lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * Posted by onConnectionError; runs startConnection on the handler's thread.
     */
    private Runnable reconnectTask = this::startConnection;

    /**
     * Does nothing without a stored access token. A call that is not a scheduled retry resets
     * retryCount to 0, and either way retryScheduled is cleared so the next error may post again.
     * Headers are rebuilt before each start over a WebSocketTransport given the device API level.
     */
    public void startConnection() {
        AppPreferences preference = AppPreferences.getInstance();
        if (!preference.hasAccessToken()) {
            return;
        }

        if (!retryScheduled)
            retryCount = 0;
        retryScheduled = false;

        addRequestHeaders();

        WebSocketTransport transport = new WebSocketTransport(hubConnection.getLogger(), Build.VERSION.SDK_INT);
        hubConnection.start(transport);
    }

    /**
     * Stops the hub without setting stopping, so the service keeps running and a later Connect or
     * network return can start it again.
     */
    public void stopConnection() {
        hubConnection.stop();
    }


    public ConnectionState getConnectionState() {
        return toConnectionState(hubConnection.getState());
    }

    /**
     * Any value outside the four cases falls back to Connecting.
     */
    private ConnectionState toConnectionState(com.github.signalr4j.client.ConnectionState state) {
        switch (state) {
            case Connecting:
                return ConnectionState.Connecting;
            case Connected:
                return ConnectionState.Connected;
            case Reconnecting:
                return ConnectionState.Reconnecting;
            case Disconnected:
                return ConnectionState.Disconnected;
        }
        return ConnectionState.Connecting;
    }

    /**
     * Adapts a signalr4j future to a DeferredCallback: a result goes to fireResult, an error to
     * fireError and a cancellation to fireComplete.
     */
    private <V> DeferredCallback<V> invokeHub(SignalRFuture<V> requester) {
        DeferredCallback<V> result = new DeferredCallback<>();
        // Forward the hub call's result, error and cancellation
        requester.done((Action<V>) result::fireResult);
        requester.onError((ErrorCallback) result::fireError);
        requester.onCancelled((Runnable) result::fireComplete);

        return result;
    }

    /**
     * Starts a batch of subscription changes; the batch snapshots subscribedEvents so
     * applySubscriptions can tell whether anything changed.
     */
    public EventSubscriptions newEventSubscriptions() {
        return new EventSubscriptions(subscribedEvents);
    }


    /**
     * Each subscribe or unsubscribe changes hubProxy handlers and the shared subscribedEvents at
     * once; only applySubscriptions informs the server.
     */
    public class EventSubscriptions {

        private EventSubscriptions(Set<Integer> eventCodes) {
            this.eventCodes = new HashSet<>(eventCodes);
        }

        private Set<Integer> eventCodes;

        /**
         * Sends the full current set, not a diff, and only if it differs from the snapshot while
         * Connected. Example: with snapshot {1,2}, subscribing 3 sends [1,2,3]; subscribing and
         * then unsubscribing the same code leaves the sets equal, so nothing is sent. When not
         * connected, the set goes out in the next start's header.
         */
        public void applySubscriptions() {
            if (eventCodes.equals(subscribedEvents)) // subscriptions not changed
                return;

            if (getConnectionState() != ConnectionState.Connected)
                return;

            Log.d("SignalR", "Events changed");
            Integer[] allEventCodes = new Integer[subscribedEvents.size()];
            subscribedEvents.toArray(allEventCodes);

            serverActions.SubscriptionsChanged(allEventCodes);
        }

        /**
         * Registers the callback's handler under its event name with its parameter class and adds
         * its code; an already present code leaves the set unchanged.
         */
        public <S extends SocketBaseCallback1> EventSubscriptions subscribeCallback(S callback) {
            Log.d("SignalR", "subscribeCharkhoneh: " + callback.getEventName());
            subscribedEvents.add(callback.getEventCode());
            hubProxy.on(callback.getEventName(), callback.getHandler(), callback.getParam1Class());
            return this;
        }

        /**
         * Same as subscribeCallback, for a handler not wrapped in a callback object.
         */
        public <T> EventSubscriptions subscribeTyped(int eventCode, String eventName, SubscriptionHandler1<T> handler, Class<T> param1Class) {
            subscribedEvents.add(eventCode);
            hubProxy.on(eventName, handler, param1Class);
            return this;
        }

        /**
         * For events whose handler takes no typed parameter.
         */
        public EventSubscriptions subscribeHandler(int eventCode, String eventName, SubscriptionHandler handler) {
            subscribedEvents.add(eventCode);
            hubProxy.on(eventName, handler);
            return this;
        }

        /**
         * Drops the code from the set and the hub subscription for eventName.
         */
        public EventSubscriptions unsubscribeEvent(int eventCode, String eventName) {
            subscribedEvents.remove(eventCode);
            hubProxy.removeSubscription(eventName);
            return this;
        }

        public <S extends SocketBaseCallback1> EventSubscriptions unsubscribeCallback(S callback) {
            Log.d("SignalR", "unsubscribe: " + callback.getEventName());
            subscribedEvents.remove(callback.getEventCode());
            hubProxy.removeSubscription(callback.getEventName());
            return this;
        }

    }


    /**
     * Forwards each call to the hub method of nearly the same name through invokeHub. The session
     * and status calls also update fields that addRequestHeaders and deliverSharedMessage read.
     */
    private class HubServerActions implements ServerSocketActions {

        @Override
        public DeferredCallback<UserChatSession> OpenChatSession(UserChatSessionRequest request) {
            // Recorded before the invoke, so the header and notification suppression apply even if
            // the hub call fails; lastMessageId stays null until setLastMessageId gives the new
            // chat's threshold.
            chatUserId = request.getChatUserId();
            lastMessageId = null;

            return invokeHub(hubProxy.invoke(UserChatSession.class, "OpenChatSession", request));
        }

        @Override
        public DeferredCallback<Void> closeChatSession() {
            chatUserId = null;
            lastMessageId = null;

            return invokeHub(hubProxy.invoke("closeChatSession"));
        }

        @Override
        public DeferredCallback<Void> userChatRemoved(RemoveUserChatRequest userId) {
            return invokeHub(hubProxy.invoke("UserChatRemoved", userId));
        }

        @Override
        public DeferredCallback<Void> UserChatBlocked(BlockUserRequest request) {
            return invokeHub(hubProxy.invoke("UserChatBlocked", request));
        }

        @Override
        public DeferredCallback<SendPrivateMessageResponse> privateMessageSent(SendPrivateMessageRequest message) {
            return invokeHub(hubProxy.invoke(SendPrivateMessageResponse.class,
                    "PrivateMessageSent", message));
        }

        @Override
        public DeferredCallback<Void> privateMessageSeen(SeePrivateMessageRequest seen) {
            return invokeHub(hubProxy.invoke("PrivateMessageSeen", seen));
        }

        @Override
        public DeferredCallback<Void> privateMessageRemoved(RemovePrivateMessageRequest messageId) {
            return invokeHub(hubProxy.invoke("PrivateMessageRemoved", messageId));
        }

        @Override
        public DeferredCallback<Void> pendingPrivateMessagesSent(SendPendingPrivateMessageRequest[] messages) {
            // Wrapping the array in Object[] makes it a single hub argument; passed bare, Java
            // varargs would spread its elements as separate arguments.
            return invokeHub(hubProxy.invoke("PendingPrivateMessagesSent", new Object[]{messages}));
        }

        @Override
        public DeferredCallback<ArtistChatSession> OpenArtistChatSession(ArtistChatSessionRequest request) {
            // Kept until CloseArtistChatSession and sent as the chat_artist_id header on each
            // start.
            chatArtistId = request.getArtistId();
            return invokeHub(hubProxy.invoke(ArtistChatSession.class, "OpenArtistChatSession", request));
        }

        @Override
        public DeferredCallback<Void> CloseArtistChatSession() {
            chatArtistId = null;
            return invokeHub(hubProxy.invoke("CloseArtistChatSession"));
        }

        @Override
        public DeferredCallback<SendArtistMessageResponse> artistMessageSent(SendArtistMessageRequest request) {
            return invokeHub(hubProxy.invoke(SendArtistMessageResponse.class,
                    "ArtistMessageSent", request));
        }

        @Override
        public DeferredCallback<Void> artistMessageSeen(SeeArtistMessageRequest request) {
            return invokeHub(hubProxy.invoke("ArtistMessageSeen", request));
        }

        @Override
        public DeferredCallback<Void> artistMessageRemoved(RemoveArtistMessageRequest request) {
            return invokeHub(hubProxy.invoke("ArtistMessageRemoved", request));
        }

        @Override
        public DeferredCallback<Void> PrivateMessagesDeliverySucceed(PrivateMessageDelivery[] messages) {
            return invokeHub(hubProxy.invoke("PrivateMessagesDeliverySucceed", new Object[]{messages}));
        }

        @Override
        public DeferredCallback<Void> ArtistMessagesDeliverySucceed(ArtistMessageDelivery[] messages) {
            return invokeHub(hubProxy.invoke("ArtistMessagesDeliverySucceed", new Object[]{messages}));
        }

        @Override
        public DeferredCallback<Void> onlineStatusUpdated(UpdateOnlineStatus request) {
            // Stored first so a later reconnect reports the same is_online value.
            online = request.isOnline();
            return invokeHub(hubProxy.invoke("OnlineStatusUpdated", request));
        }

        @Override
        public DeferredCallback<Void> SubscriptionsChanged(Integer[] events) {
            return invokeHub(hubProxy.invoke("SubscriptionsChanged", new Object[]{events}));
        }
    }

}
