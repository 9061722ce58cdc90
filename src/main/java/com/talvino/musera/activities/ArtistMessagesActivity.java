package com.talvino.musera.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.ArtistMessage;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.databinding.ArtistChatBinding;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.signalR.ConnectionState;
import com.talvino.musera.signalR.OnSignalRStatusChanged;
import com.talvino.musera.signalR.ServerSocketActions;
import com.talvino.musera.signalR.SignalRService;
import com.talvino.musera.signalR.callbacks.ArtistMessageRemoved;
import com.talvino.musera.signalR.dto.reponse.NewArtistMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedArtistMessage;
import com.talvino.musera.signalR.dto.request.ArtistChatSessionRequest;
import com.talvino.musera.signalR.dto.request.RemoveArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SeeArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SendArtistMessageRequest;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.TimeAgoFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The group chat of an artist's fans. Extras: {@code artistId, artistName, imgArtistPhoto}.
 * Older messages are paged from AccountsApi.getArtistMessages; new ones come from the hub's artist chat session.
 * The result carries {@code artistId} and {@code numOfUnReads} (0: everything was seen here).
 */
public class ArtistMessagesActivity extends AppCompatActivity {

    private static final int PAGE_SIZE = 30;
    private static final int EVENT_NEW_MESSAGE = 107;
    private static final String EVENT_NEW_MESSAGE_NAME = "NewArtistMessageReceived";

    private ArtistChatBinding binding;
    private AccountsApi accountsApi;
    private ErrorMessageResolver errorResolver;
    private final MessagesAdapter adapter = new MessagesAdapter();

    private int artistId;
    private String ownUserId;
    private int pageNumber = 1;
    private Integer firstItemId;
    private boolean hasMore = true;
    private boolean loading;

    private SignalRService signalRService;
    private ServerSocketActions serverActions;
    private final ArtistMessageRemoved removedCallback = new ArtistMessageRemoved(this::onMessageRemoved);
    private final OnSignalRStatusChanged statusListener = this::onConnectionStateChanged;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            signalRService = ((SignalRService.LocalBinder) service).getService();
            serverActions = signalRService.serverActions;
            signalRService.addStatusListener(statusListener);
            signalRService.newEventSubscriptions()
                    .subscribeTyped(EVENT_NEW_MESSAGE, EVENT_NEW_MESSAGE_NAME, ArtistMessagesActivity.this::onNewMessage, NewArtistMessage.class)
                    .subscribeCallback(removedCallback)
                    .applySubscriptions();
            if (isConnected()) {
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_artist_group_chat);
        accountsApi = RetrofitProvider.create(AccountsApi.class);
        errorResolver = new ErrorMessageResolver(this);
        ownUserId = AppPreferences.getInstance().getUserId();

        artistId = getIntent().getIntExtra("artistId", 0);
        binding.textFirst.setText(getIntent().getStringExtra("artistName"));
        GlideHelper.with(this)
                .asDrawable()
                .load(getIntent().getStringExtra("imgArtistPhoto"))
                .into(binding.imageFirst);

        binding.buttonBack.setOnClickListener(v -> onBackPressed());
        binding.imageSecond.setOnClickListener(this::onSendClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    loadPage();
                }
                binding.fab.setVisibility(layoutManager.findFirstVisibleItemPosition() > 3 ? View.VISIBLE : View.GONE);
            }
        });
        binding.fab.setOnClickListener(v -> binding.recyclerView.smoothScrollToPosition(0));

        // the messages are seen while this screen is open: the caller's unread badge is cleared
        Intent result = new Intent();
        result.putExtra("artistId", artistId);
        result.putExtra("numOfUnReads", 0);
        setResult(RESULT_OK, result);

        loadPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindService(new Intent(this, SignalRService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        if (signalRService != null) {
            if (isConnected()) {
                serverActions.CloseArtistChatSession();
            }
            signalRService.removeStatusListener(statusListener);
            signalRService.newEventSubscriptions()
                    .unsubscribeEvent(EVENT_NEW_MESSAGE, EVENT_NEW_MESSAGE_NAME)
                    .unsubscribeCallback(removedCallback)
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
        serverActions.OpenArtistChatSession(new ArtistChatSessionRequest(artistId, true))
                .setOnResult(session -> runOnUiThread(this::markNewestSeen));
    }

    private void markNewestSeen() {
        if (isConnected() && !adapter.messages.isEmpty()) {
            serverActions.artistMessageSeen(new SeeArtistMessageRequest(artistId, adapter.messages.get(0).getMessageId()));
        }
    }

    private void showError(Error error) {
        Toast.makeText(this, errorResolver.resolveMessage(error), Toast.LENGTH_LONG).show();
    }

    private void loadPage() {
        loading = true;
        accountsApi.getArtistMessages(artistId, pageNumber, PAGE_SIZE, firstItemId)
                .enqueue(new ErrorHandlingCallback<PagedResult<ArtistMessage>>(this) {
                    @Override
                    protected void onSuccess(Call<PagedResult<ArtistMessage>> call, Response<PagedResult<ArtistMessage>> response) {
                        loading = false;
                        List<ArtistMessage> results = response.body().getResults();
                        hasMore = response.body().isMoreItems();
                        if (firstItemId == null && !results.isEmpty()) {
                            firstItemId = results.get(0).getMessageId();
                        }
                        pageNumber++;
                        int start = adapter.messages.size();
                        adapter.messages.addAll(results);
                        adapter.notifyItemRangeInserted(start, results.size());
                        if (start == 0) {
                            markNewestSeen();
                        }
                    }

                    @Override
                    protected void onError(Call<PagedResult<ArtistMessage>> call, Error error) {
                        loading = false;
                        showError(error);
                    }
                });
    }

    private void onSendClicked(View view) {
        String body = binding.editText.getText().toString().trim();
        if (body.isEmpty()) {
            return;
        }
        if (!isConnected()) {
            showError(Error.GetNoConnectionError());
            return;
        }
        binding.imageSecond.setEnabled(false);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        serverActions.artistMessageSent(new SendArtistMessageRequest(artistId, body))
                .setOnResult(response -> runOnUiThread(() -> {
                    onSendFinished();
                    binding.editText.setText("");
                    adapter.addToTop(new ArtistMessage(response.getMessageId(), body, response.getTime()));
                    binding.recyclerView.scrollToPosition(0);
                }))
                .setOnError(error -> runOnUiThread(() -> {
                    onSendFinished();
                    showError(Error.GetNoConnectionError());
                }));
    }

    private void onSendFinished() {
        binding.imageSecond.setEnabled(true);
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    // hub events (called on the hub's thread)

    private void onNewMessage(NewArtistMessage message) {
        if (ownUserId != null && ownUserId.equals(message.getUserId())) {
            return; // own messages are added when the hub answers artistMessageSent
        }
        runOnUiThread(() -> {
            adapter.addToTop(new ArtistMessage(message));
            if (binding.fab.getVisibility() != View.VISIBLE) {
                binding.recyclerView.scrollToPosition(0);
            }
        });
        if (isConnected()) {
            serverActions.artistMessageSeen(new SeeArtistMessageRequest(artistId, message.getArtistMessageId()));
        }
    }

    private void onMessageRemoved(RemovedArtistMessage removed) {
        runOnUiThread(() -> adapter.remove(removed.getArtistMessageId()));
    }

    private void onMessageClicked(ArtistMessage message, View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_message_options, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.Delete).setVisible(isOwn(message));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.Copy) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getMessageBody()));
                Toast.makeText(this, R.string.message_copied, Toast.LENGTH_SHORT).show();
            } else if (item.getItemId() == R.id.Delete) {
                deleteMessage(message.getMessageId());
            }
            return true;
        });
        popupMenu.show();
    }

    private void deleteMessage(int messageId) {
        if (!isConnected()) {
            showError(Error.GetNoConnectionError());
            return;
        }
        serverActions.artistMessageRemoved(new RemoveArtistMessageRequest(artistId, messageId))
                .setOnResult(v -> runOnUiThread(() -> adapter.remove(messageId)));
    }

    private boolean isOwn(ArtistMessage message) {
        return message.getSenderUserId() == null || message.getSenderUserId().equals(ownUserId);
    }

    /** Newest message first (the list is laid out bottom-up). */
    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<ArtistMessage> messages = new ArrayList<>();

        void addToTop(ArtistMessage message) {
            messages.add(0, message);
            notifyItemInserted(0);
        }

        void remove(int messageId) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMessageId() == messageId) {
                    messages.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return isOwn(messages.get(position)) ? R.layout.outgoing_message_item : R.layout.incoming_message_item;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            view.findViewById(R.id.img_seen).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ArtistMessage message = messages.get(position);
            String time = TimeAgoFormatter.format(message.getTime());
            ((TextView) holder.itemView.findViewById(R.id.txt_message_input)).setText(message.getMessageBody());
            ((TextView) holder.itemView.findViewById(R.id.message_time_txt))
                    .setText(isOwn(message) ? time : message.getSenderUsername() + " · " + time);
            holder.itemView.setOnClickListener(v -> onMessageClicked(message, v));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
