package com.talvino.musera.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.adapters.ChatAdapter;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.jsonModels.response.ChatMessageModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.databinding.ChatBindingBase;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.notifications.MessageNotifier;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.PendingPrivateMessage;
import com.talvino.musera.signalR.ConnectionState;
import com.talvino.musera.signalR.OnSignalRStatusChanged;
import com.talvino.musera.signalR.ServerSocketActions;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.signalR.callbacks.ChatUserOnlineStatusChanged;
import com.talvino.musera.signalR.callbacks.ChatUserPendingPrivateMessagesDelivered;
import com.talvino.musera.signalR.dto.reponse.BlockState;
import com.talvino.musera.signalR.dto.reponse.DeliveredPendingPrivateMessages;
import com.talvino.musera.signalR.dto.reponse.NewPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.SeenUserPrivateMessages;
import com.talvino.musera.signalR.dto.reponse.UserOnlineStatus;
import com.talvino.musera.signalR.dto.request.BlockUserRequest;
import com.talvino.musera.signalR.dto.request.RemovePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SeePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SendPrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.UserChatSessionRequest;
import com.talvino.musera.util.TimeAgoFormatter;

/**
 * One-to-one chat with the user given by the extras {@code receiverId, userName, userImage, gender}.
 * Pages come from ChatAdapter (AccountsApi); live events and actions go through the bound SignalRService.
 * A message is first written to the Room outbox, so it is sent by PendingMessageSender when offline.
 */
public class ChatActivity extends AppCompatActivity implements ChatAdapter.MessageActionListener {

    // Hub events of an open chat session (codes and names follow the hub's numbering of private-message events)
    private static final int EVENT_NEW_MESSAGE = 10;
    private static final String EVENT_NEW_MESSAGE_NAME = "NewPrivateMessageReceived";
    private static final int EVENT_MESSAGE_REMOVED = 11;
    private static final String EVENT_MESSAGE_REMOVED_NAME = "PrivateMessageRemoved";
    private static final int EVENT_MESSAGES_SEEN = 15;
    private static final String EVENT_MESSAGES_SEEN_NAME = "PrivateMessagesSeen";
    private static final int EVENT_BLOCKED = 18;
    private static final String EVENT_BLOCKED_NAME = "ChatUserBlocked";

    private ChatBindingBase binding;
    private ChatAdapter adapter;
    private ErrorMessageResolver errorResolver;

    private String receiverId;
    private boolean loadingOlder;
    private boolean userBlocked;
    private MenuItem blockItem;

    private SignalRService signalRService;
    private ServerSocketActions serverActions;

    private final ChatUserOnlineStatusChanged onlineStatusCallback = new ChatUserOnlineStatusChanged(this::onOnlineStatusChanged);
    private final ChatUserPendingPrivateMessagesDelivered pendingDeliveredCallback = new ChatUserPendingPrivateMessagesDelivered(this::onPendingMessagesDelivered);
    private final OnSignalRStatusChanged statusListener = this::onConnectionStateChanged;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            signalRService = ((SignalRService.LocalBinder) service).getService();
            serverActions = signalRService.serverActions;
            signalRService.addStatusListener(statusListener);
            signalRService.newEventSubscriptions()
                    .subscribeTyped(EVENT_NEW_MESSAGE, EVENT_NEW_MESSAGE_NAME, ChatActivity.this::onNewMessage, NewPrivateMessage.class)
                    .subscribeTyped(EVENT_MESSAGE_REMOVED, EVENT_MESSAGE_REMOVED_NAME, ChatActivity.this::onMessageRemoved, RemovedPrivateMessage.class)
                    .subscribeTyped(EVENT_MESSAGES_SEEN, EVENT_MESSAGES_SEEN_NAME, ChatActivity.this::onMessagesSeen, SeenUserPrivateMessages.class)
                    .subscribeTyped(EVENT_BLOCKED, EVENT_BLOCKED_NAME, ChatActivity.this::onBlockStateChanged, BlockState.class)
                    .subscribeCallback(onlineStatusCallback)
                    .subscribeCallback(pendingDeliveredCallback)
                    .applySubscriptions();
            if (signalRService.getConnectionState() == ConnectionState.Connected) {
                openChatSession();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            signalRService = null;
            serverActions = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        errorResolver = new ErrorMessageResolver(this);

        Bundle extras = getIntent().getExtras();
        receiverId = extras.getString("receiverId");
        new Thread(() -> new MessageNotifier(this).dismiss(receiverId)).start();
        String gender = extras.getString("gender");
        binding.usernameText.setText(extras.getString("userName"));
        GlideHelper.with(this)
                .asBitmap()
                .genderPlaceholder(gender == null ? null : Gender.valueOf(gender))
                .load(extras.getString("userImage"))
                .into(binding.userImage);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.sendImage.setOnClickListener(this::onSendClicked);
        blockItem = binding.toolbar.getMenu().add(R.string.block);
        blockItem.setOnMenuItemClickListener(item -> onBlockClicked());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        binding.messagesList.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(this, receiverId, this);
        binding.messagesList.setAdapter(adapter);
        binding.messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onMessagesScrolled(layoutManager);
            }
        });
        binding.fastScrollFab.setOnClickListener(v -> binding.messagesList.smoothScrollToPosition(0));

        binding.progressLoading.setVisibility(View.VISIBLE);
        adapter.setListeners(this::onPageError, this::onPageLoaded);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindService(new Intent(this, SignalRService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        if (signalRService != null) {
            if (signalRService.getConnectionState() == ConnectionState.Connected) {
                serverActions.closeChatSession();
            }
            signalRService.removeStatusListener(statusListener);
            signalRService.newEventSubscriptions()
                    .unsubscribeEvent(EVENT_NEW_MESSAGE, EVENT_NEW_MESSAGE_NAME)
                    .unsubscribeEvent(EVENT_MESSAGE_REMOVED, EVENT_MESSAGE_REMOVED_NAME)
                    .unsubscribeEvent(EVENT_MESSAGES_SEEN, EVENT_MESSAGES_SEEN_NAME)
                    .unsubscribeEvent(EVENT_BLOCKED, EVENT_BLOCKED_NAME)
                    .unsubscribeCallback(onlineStatusCallback)
                    .unsubscribeCallback(pendingDeliveredCallback)
                    .applySubscriptions();
            signalRService = null;
            serverActions = null;
        }
        unbindService(serviceConnection);
        super.onStop();
    }

    private boolean isConnected() {
        return signalRService != null && signalRService.getConnectionState() == ConnectionState.Connected;
    }

    private void onConnectionStateChanged(ConnectionState state) {
        if (state == ConnectionState.Connected && serverActions != null) {
            openChatSession();
        }
    }

    private void openChatSession() {
        serverActions.OpenChatSession(new UserChatSessionRequest(receiverId))
                .setOnResult(session -> runOnUiThread(() -> {
                    showOnlineStatus(session.isOnline(), session.getLastSeenTime());
                    adapter.markSeenUpTo(session.getLastSeenMessageId());
                }));
    }

    // region paging

    private void onPageLoaded(boolean blocked, boolean userBlocked) {
        if (!loadingOlder) {
            // the first page: its callback comes before the adapter adds it, so this runs once it is in
            binding.messagesList.post(this::reportFirstPageSeen);
        }
        loadingOlder = false;
        binding.progressLoading.setVisibility(View.GONE);
        binding.sendLayout.setVisibility(blocked ? View.GONE : View.VISIBLE);
        setUserBlocked(userBlocked);
    }

    private void reportFirstPageSeen() {
        Integer newestIncoming = adapter.getNewestIncomingMessageId();
        if (newestIncoming != null && isConnected()) {
            serverActions.privateMessageSeen(new SeePrivateMessageRequest(receiverId, newestIncoming));
        }
    }

    private void onPageError(Error error) {
        loadingOlder = false;
        binding.progressLoading.setVisibility(View.GONE);
        Toast.makeText(this, errorResolver.resolveMessage(error), Toast.LENGTH_LONG).show();
    }

    private void onMessagesScrolled(LinearLayoutManager layoutManager) {
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int lastPosition = adapter.getItemCount() - 1;
        if (!loadingOlder && lastVisible == lastPosition && adapter.getItemViewType(lastPosition) == 0) {
            loadingOlder = true;
            adapter.loadOlderPage();
        }
        boolean awayFromBottom = layoutManager.findFirstVisibleItemPosition() > 3;
        binding.fastScrollFab.setVisibility(awayFromBottom ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region sending

    private void onSendClicked(View view) {
        String body = binding.messageInput.getText().toString().trim();
        if (body.isEmpty()) {
            return;
        }
        binding.messageInput.setText("");

        PendingPrivateMessage pending = new PendingPrivateMessage();
        pending.setUserId(receiverId);
        pending.setMessageBody(body);
        pending.setTime(System.currentTimeMillis());
        // the outbox row is written first: PendingMessageSender sends it if the hub is not reachable now
        new Thread(() -> {
            pending.setLocalMessageId((int) AppDatabase.getInstance(this).pendingPrivateMessageDao().insert(pending));
            runOnUiThread(() -> onMessageQueued(pending));
        }).start();
    }

    private void onMessageQueued(PendingPrivateMessage pending) {
        adapter.addMessageToTop(new ChatMessageModel(pending));
        binding.messagesList.scrollToPosition(0);
        if (!isConnected()) {
            return;
        }
        int localId = pending.getLocalMessageId();
        binding.sendingProgress.setVisibility(View.VISIBLE);
        serverActions.privateMessageSent(new SendPrivateMessageRequest(receiverId, pending.getMessageBody()))
                .setOnResult(response -> runOnUiThread(() -> {
                    binding.sendingProgress.setVisibility(View.GONE);
                    adapter.updateSentMessage(localId, response.getMessageId(), response.getTime());
                    // sent: out of the outbox, so the next connection does not send it again
                    new Thread(() -> AppDatabase.getInstance(this).pendingPrivateMessageDao().delete(pending)).start();
                }))
                .setOnError(error -> runOnUiThread(() -> binding.sendingProgress.setVisibility(View.GONE)));
    }

    private void onPendingMessagesDelivered(DeliveredPendingPrivateMessages delivered) {
        if (receiverId.equals(delivered.getChatUserId())) {
            runOnUiThread(() -> adapter.confirmPendingMessages(delivered.getDeliveredMessageTempIds()));
        }
    }

    // endregion

    // region hub events (called on the hub's thread)

    private void onNewMessage(NewPrivateMessage message) {
        if (!receiverId.equals(message.getUserId())) {
            return;
        }
        runOnUiThread(() -> {
            adapter.addMessageToTop(new ChatMessageModel(message.getMessageId(), message.getMessageBody(),
                    message.getTime(), false, false));
            if (binding.fastScrollFab.getVisibility() != View.VISIBLE) {
                binding.messagesList.scrollToPosition(0);
            }
        });
        if (isConnected()) {
            serverActions.privateMessageSeen(new SeePrivateMessageRequest(receiverId, message.getMessageId()));
        }
    }

    private void onMessageRemoved(RemovedPrivateMessage removed) {
        runOnUiThread(() -> adapter.removeMessage(removed.getMessageId()));
    }

    private void onMessagesSeen(SeenUserPrivateMessages seen) {
        if (receiverId.equals(seen.getChatUserId())) {
            runOnUiThread(() -> adapter.markSeenUpTo(seen.getLastSeenMessageId()));
        }
    }

    private void onOnlineStatusChanged(UserOnlineStatus status) {
        if (receiverId.equals(status.getChatUserId())) {
            Long lastSeen = status.isOnline() ? null : status.getLastSeenTime();
            runOnUiThread(() -> showOnlineStatus(status.isOnline(), lastSeen));
        }
    }

    private void onBlockStateChanged(BlockState state) {
        runOnUiThread(() -> binding.sendLayout.setVisibility(state.isBlocked() ? View.GONE : View.VISIBLE));
    }

    private void showOnlineStatus(boolean online, Long lastSeenTime) {
        if (online) {
            binding.lastSeenText.setText(R.string.online);
        } else if (lastSeenTime != null) {
            binding.lastSeenText.setText(getString(R.string.last_seen) + " " + TimeAgoFormatter.format(lastSeenTime));
        } else {
            binding.lastSeenText.setText("");
        }
    }

    // endregion

    // region message and user actions

    @Override
    public void onDeleteRequested(int messageId) {
        if (!isConnected()) {
            Toast.makeText(this, errorResolver.resolveMessage(Error.GetNoConnectionError()), Toast.LENGTH_LONG).show();
            return;
        }
        serverActions.privateMessageRemoved(new RemovePrivateMessageRequest(receiverId, messageId))
                .setOnResult(v -> runOnUiThread(() -> adapter.removeMessage(messageId)));
    }

    @Override
    public void onCopyRequested(String messageText) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", messageText));
        Toast.makeText(this, R.string.message_copied, Toast.LENGTH_SHORT).show();
    }

    private boolean onBlockClicked() {
        if (!isConnected()) {
            Toast.makeText(this, errorResolver.resolveMessage(Error.GetNoConnectionError()), Toast.LENGTH_LONG).show();
            return true;
        }
        boolean block = !userBlocked;
        serverActions.UserChatBlocked(new BlockUserRequest(receiverId, block))
                .setOnResult(v -> runOnUiThread(() -> setUserBlocked(block)));
        return true;
    }

    private void setUserBlocked(boolean blocked) {
        userBlocked = blocked;
        blockItem.setTitle(blocked ? R.string.unblock : R.string.block);
    }

    // endregion
}
