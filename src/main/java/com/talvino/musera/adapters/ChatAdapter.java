/*
 * Shows one chat's messages in a RecyclerView, newest at index 0, with a trailing load-more row
 * while older pages exist and a no-messages row when the list is empty. setListeners stores the
 * error and status callbacks and starts the first page request. Each page received is appended
 * after the existing messages, while pending messages stored in the local database are read on a
 * worker thread and appended on the UI thread. lastMessageId, the id of the last message in the
 * list, is the cursor loadOlderPage sends for the next page. Later changes (seen marks, server
 * confirmation of sent messages, removals, new messages at the top) adjust rows in place, and tick
 * changes use payload 0 so only the status icon is rebound.
 */
package com.talvino.musera.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorCallback;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.ChatMessageModel;
import com.talvino.musera.api.jsonModels.response.ChatPageModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.PendingPrivateMessage;
import com.talvino.musera.util.TimeAgoFormatter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    /**
     * Receives the two blocking flags carried by page responses.
     */
    public interface ChatStatusListener {
        void onSuccess(boolean chatStatus, boolean blockedList);
    }

    public interface UnseenMessageListener {
        void unSeenMessageReached(int localMessageId);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        interface MessageClickListener {
            void messageClicked(int adapterPosition, View menuAnchorView);
        }

        /**
         * Static, so the ChatAdapter constructed last receives clicks from all message holders.
         */
        private static MessageClickListener messageClickListener;
        private TextView messageText;
        private TextView timeText;
        private ImageView seenIcon;
        private final int viewType;


        static void setMessageClickListener(MessageClickListener clickListener) {
            messageClickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            messageClickListener.messageClicked(getAdapterPosition(), view);
        }

        MessageViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            // Only incoming (1) and outgoing (2) rows have text, time and icon views and respond
            // to clicks; load-more and empty rows leave these fields null.
            if ((viewType == 1 || viewType == 2)) {
                messageText = view.findViewById(R.id.txt_message_input);
                timeText = view.findViewById(R.id.message_time_txt);
                seenIcon = view.findViewById(R.id.img_seen);
                view.setOnClickListener(this);
            }
        }
    }


    /**
     * Only stored here and passed unchanged to the unseen listener.
     */
    private Integer unseenMessageId;


    private RecyclerView recyclerView;
    private Integer lastSeenId;
    private boolean hasMoreMessages;
    private Integer lastMessageId;
    /**
     * Limits the unseen callback to one call until setLastSeenId resets it.
     */
    private boolean unseenReached;
    /**
     * Position of the last row bound, which bindView compares against to decide whether to
     * animate.
     */
    private int lastAnimatedPosition;
    private final int pageSize;
    private final String chatKey;
    private final List<ChatMessageModel> messages = new ArrayList<>();
    private final AccountsApi chatApi;
    private ErrorCallback errorListener;
    private ChatStatusListener statusListener;
    private UnseenMessageListener unseenListener;

    private AppDatabase database;
    private Activity activity;

    public ChatAdapter(Activity activity, String chatKey, MessageActionListener listener) {
        database = AppDatabase.getInstance(activity);
        chatApi = RetrofitProvider.create(AccountsApi.class);
        // Number of messages requested per page, for both the first page and older pages.
        pageSize = 50;
        this.activity = activity;
        this.chatKey = chatKey;

        MessageViewHolder.setMessageClickListener((position, menuAnchorView) ->
                showPopupMenu(listener, position, menuAnchorView));

    }

    private void showPopupMenu(MessageActionListener listener, int position, View menuAnchorView) {
        ChatMessageModel message = messages.get(position);
        // Pending messages have no server id yet, so they get no delete or copy menu.
        if (message.isPending()) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(activity, menuAnchorView, 8388613);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_message_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.Delete) {
                // Delete passes the server id to the listener; the list itself changes only when
                // removeMessage is called.
                listener.onDeleteRequested(message.getMessageId());
            }
            if (item.getItemId() == R.id.Copy) {
                listener.onCopyRequested(message.getMessageBody());
            }
            return true;
        });
        popupMenu.show();
    }

    public interface MessageActionListener {
        void onDeleteRequested(int messageId);

        void onCopyRequested(String messageText);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Requires a LinearLayoutManager and that onAttachedToRecyclerView has already stored
     * recyclerView.
     */
    public boolean isScrolledToTop() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition() == 0;
    }

    /**
     * 0 is the load-more row, 1 incoming, 2 outgoing, and anything else (3) the no-messages row.
     */
    public MessageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.incoming_message_item, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.outgoing_message_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_messages_item, parent, false);
        }

        return new MessageViewHolder(view, viewType);
    }

    private void appendPage(ChatPageModel chatForDb) {
        // Pending local messages are reloaded with every page and run in parallel with adding the
        // server messages below.
        new Thread(this::loadFromDatabase).start();

        // An empty page changes nothing, including hasMoreMessages.
        if (!chatForDb.getChatMessage().isEmpty()) {
            // Placeholder rows (load-more or no-messages) sit after the messages, so they are
            // removed and everything from the old end onward is reinserted. For example, an empty
            // list with no more pages has 1 placeholder; a 50-message page that is not the end
            // removes 1 row at 0, then inserts 51 rows (50 messages plus load-more).
            int position = messages.size();
            int placeHolderCount = getItemCount() - position;
            messages.addAll(chatForDb.getChatMessage());
            // The last message's id becomes the cursor for loadOlderPage.
            lastMessageId = messages.get(messages.size() - 1).getMessageId();
            hasMoreMessages = !chatForDb.isEndOfList();
            notifyItemRangeRemoved(position, placeHolderCount);
            notifyItemRangeInserted(position, getItemCount() - position);
        }
    }

    /**
     * The query runs on a worker thread; only its result is handed to the UI thread, where the
     * message list and notifications are touched.
     */
    private void loadFromDatabase() {
        List<PendingPrivateMessage> pendingMessages = database.pendingPrivateMessageDao().getByUserId(chatKey);
        activity.runOnUiThread(() -> {
            onDatabaseLoaded(pendingMessages);
        });

    }

    /**
     * Appends pending messages after what is already shown, using the same
     * remove-placeholders-then-insert pattern as appendPage. With no pending messages, it just
     * removes and reinserts the placeholder rows.
     */
    private void onDatabaseLoaded(List<PendingPrivateMessage> pendingMessages) {
        int position = messages.size();
        int placeHolderCount = getItemCount() - position;
        for (PendingPrivateMessage message : pendingMessages) {
            messages.add(new ChatMessageModel(message));
        }
        notifyItemRangeRemoved(position, placeHolderCount);
        notifyItemRangeInserted(position, getItemCount() - position);
    }

    /**
     * Matches by server id and removes only the first match, notifying before the removal.
     * lastMessageId then follows the new last element, or becomes null so loadOlderPage stops.
     */
    public void removeMessage(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messageId == messages.get(i).getMessageId()) {
                notifyItemRemoved(i);
                messages.remove(i);
                if (!messages.isEmpty()) {
                    lastMessageId = messages.get(messages.size() - 1).getMessageId();
                } else {
                    lastMessageId = null;
                }
                break;
            }
        }
    }

    /**
     * Payload 0 on an outgoing row refreshes only the tick icon from isSeen. Empty or null
     * payloads fall back to a full bind; any other payload, or a non-outgoing row, does nothing.
     */
    public void bindPartial(MessageViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty() || payloads.get(0) == null) {
            bindView(holder, position);
            return;
        }
        if (holder.viewType == 2 && (int) payloads.get(0) == 0) {
            int resId = messages.get(position).isSeen()
                    ? R.drawable.double_tick : R.drawable.tick;
            holder.seenIcon.setImageResource(resId);
        }
    }

    @SuppressLint("RecyclerView")
    public void bindView(MessageViewHolder holder, final int position) {
        if (holder.viewType == 2 || holder.viewType == 1) {
            ChatMessageModel message = messages.get(position);
            holder.messageText.setText(message.getMessageBody());
            String humanTime = TimeAgoFormatter.format(message.getTime());
            holder.timeText.setText(humanTime);

            // Outgoing status icon: seen wins, then pending, otherwise a single tick.
            if (holder.viewType == 2) {
                if (message.isSeen()) {
                    holder.seenIcon.setImageResource(R.drawable.double_tick);
                } else {
                    if (!message.isPending()) {
                        holder.seenIcon.setImageResource(R.drawable.tick);
                    } else {
                        holder.seenIcon.setImageResource(R.drawable.ic_pending);
                    }
                }
            }

            // Fires the unseen callback at most once per setLastSeenId, for the first bound
            // incoming message whose id exceeds lastSeenId. For example, with lastSeenId 40,
            // binding incoming id 41 triggers it and later binds are ignored. unseenListener must
            // be set by then.
            if (!unseenReached && lastSeenId != null && holder.viewType == 1) {
                if (message.getMessageId() > lastSeenId) {
                    unseenReached = true;
                    unseenListener.unSeenMessageReached(unseenMessageId);
                }

            }

            // Animates only when this position is higher than the previously bound one. The
            // position is stored either way, so binding rows in ascending order animates each one,
            // while binding a lower index does not.
            if (position > lastAnimatedPosition) {
                YoYo.with(Techniques.BounceInDown).duration(500).playOn(holder.itemView);
            }
            lastAnimatedPosition = position;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The load-more check must come before messages.get, because the load-more position equals
        // messages.size() and would be out of range.
        if (isLoadMoreItem(position)) {
            return 0;
        } else if (messages.size() == 0) {
            return 3;
        } else if (messages.get(position).isSenderMessage()) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * Placeholder rows are the load-more row when hasMoreMessages is true, and the no-messages row
     * only while messages is empty. For example: 30 messages with more pages gives 31 rows; 30
     * without gives 30; none without gives 1; none with more gives 2 (load-more at 0, empty row at
     * 1).
     */
    @Override
    public int getItemCount() {
        int placeHolderCount = hasMoreMessages ? 2 : 1;
        return messages.size() != 0 ? messages.size() + placeHolderCount - 1 : placeHolderCount;
    }

    private boolean isLoadMoreItem(int position) {
        return hasMoreMessages && position == messages.size();
    }

    private void loadLatestPage() {
        // Fetches the newest page of pageSize messages.
        chatApi.getChatFirstPage(chatKey, pageSize).enqueue(new ErrorHandlingCallback<ChatPageModel>() {
            @Override
            public void onSuccess(Call<ChatPageModel> call, Response<ChatPageModel> response) {
                // Blocking status is reported only while lastMessageId is null, before any
                // messages were loaded. After reload it is 0, so a reload skips this report.
                if (null == lastMessageId)
                    statusListener.onSuccess(response.body().isBlocked(),
                            response.body().isUserBlocked());

                ChatPageModel body = response.body();
                appendPage(body);
            }

            @Override
            public void onError(Call<ChatPageModel> call, Error error) {
                errorListener.onError(error);
            }
        });
    }

    public void loadOlderPage() {
        // No cursor means nothing has been loaded yet or every message was removed, so there is no
        // older page to request.
        if (null == lastMessageId)
            return;
        chatApi.getChatNextPage(chatKey, lastMessageId, pageSize).enqueue(new ErrorHandlingCallback<ChatPageModel>() {
            @Override
            public void onSuccess(Call<ChatPageModel> call, Response<ChatPageModel> response) {
                appendPage(response.body());
                // Reported after appendPage and regardless of lastMessageId, unlike the first-page
                // path.
                statusListener.onSuccess(response.body().isBlocked(),
                        response.body().isUserBlocked());
            }

            @Override
            public void onError(Call<ChatPageModel> call, Error error) {
                errorListener.onError(error);

            }
        });
    }


    /**
     * Marks the user's own messages whose server id is no greater than maxSeenMessageId,
     * refreshing only changed rows with payload 0. For example, with 120, outgoing 118 becomes
     * seen and 125 stays unseen; messages without an id are skipped.
     */
    public void markSeenUpTo(int maxSeenMessageId) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessageModel item = messages.get(i);
            if (!item.isSenderMessage())
                continue;
            if (item.getMessageId() == null)
                continue;
            if (item.getMessageId() > maxSeenMessageId)
                continue;
            if (!item.isSeen()) {
                item.setSeen(true);
                notifyItemChanged(i, 0);
            }
        }
    }

    /**
     * Counts rows before clearing so the removal also covers the placeholders. lastMessageId is
     * set to 0 rather than null, which keeps loadOlderPage enabled and suppresses the status
     * report in loadLatestPage.
     */
    public void reload() {
        int itemCount = getItemCount();
        messages.clear();
        lastMessageId = 0;
        hasMoreMessages = false;
        notifyItemRangeRemoved(0, itemCount);
        loadLatestPage();
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder messageViewHolder, @SuppressLint("RecyclerView") int i) {
        bindView(messageViewHolder, i);
    }

    /**
     * Payload-aware bind; bindPartial sends empty payloads on to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.MessageViewHolder holder, int position, List payloads) {
        bindPartial(holder, position, payloads);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    /**
     * Entry point for loading; both listeners are stored before the first request is sent, so they
     * are in place when its response arrives.
     */
    public void setListeners(ErrorCallback errorListener,
                             ChatStatusListener statusListener) {
        this.errorListener = errorListener;
        this.statusListener = statusListener;
        loadLatestPage();
    }

    /**
     * Must be set before an incoming message newer than lastSeenId is bound.
     */
    public void setUnseenListener(
            UnseenMessageListener unseenListener) {
        this.unseenListener = unseenListener;
    }


    public Integer getUnseenMessageId() {
        return unseenMessageId;
    }

    public void setUnseenMessageId(Integer unseenMessageId) {
        this.unseenMessageId = unseenMessageId;
    }

    /**
     * Scans from index 0, so it returns the newest message not sent by this user, or null if there
     * is none.
     */
    public Integer getNewestIncomingMessageId() {
        for (ChatMessageModel message : messages) {
            if (!message.isSenderMessage()) {
                return message.getMessageId();
            }
        }
        return null;
    }

    public Integer getLastSeenId() {
        return lastSeenId;
    }

    /**
     * Resets unseenReached so the next qualifying bind reports again.
     */
    public void setLastSeenId(int lastSeenId) {
        this.lastSeenId = lastSeenId;
        unseenReached = false;
    }


    /**
     * If the list was empty, the row count does not change, so row 0 is refreshed instead of
     * inserted; otherwise a new row appears at 0.
     */
    public void addMessageToTop(ChatMessageModel chatMessage) {
        if (messages.size() == 0) {
            messages.add(0, chatMessage);
            notifyItemChanged(0);
        } else {
            messages.add(0, chatMessage);
            notifyItemInserted(0);
        }

    }

    /**
     * Behaves the same as addMessageToTop.
     */
    public void insertMessageAtTop(ChatMessageModel chatMessage) {
        if (messages.isEmpty()) {
            messages.add(0, chatMessage);
            notifyItemChanged(0);
        } else {
            messages.add(0, chatMessage);
            notifyItemInserted(0);
        }
    }

    /**
     * Map keys are local ids and values are server ids. Every matching message is updated, and its
     * stored pending row is deleted on its own worker thread.
     */
    public void confirmPendingMessages(Map<Integer, Integer> confirmedMessages) {
        for (Map.Entry<Integer, Integer> confirmedMessage : confirmedMessages.entrySet()) {
            for (int i = 0; i < messages.size(); i++) {
                ChatMessageModel message = messages.get(i);
                if (confirmedMessage.getKey().equals(message.getLocalMessageId())) {
                    message.setMessageId(confirmedMessage.getValue());
                    message.setPending(false);


                    new Thread(() -> {
                        saveMessage(message);
                    }).start();

                }
            }
        }

        // The refresh is posted to the UI thread.
        activity.runOnUiThread(() -> {
            notifyMessagesConfirmed(confirmedMessages);
        });

    }

    /**
     * Builds a PendingPrivateMessage carrying only the local id and passes it to the DAO's delete;
     * callers run this on a worker thread.
     */
    private void saveMessage(ChatMessageModel message) {
        PendingPrivateMessage pendingPrivateMessage = new PendingPrivateMessage();
        pendingPrivateMessage.setLocalMessageId(message.getLocalMessageId());
        database.pendingPrivateMessageDao().delete(pendingPrivateMessage);

    }

    /**
     * Refreshes the tick icon of the first N rows with payload 0, where N is the number of
     * confirmed entries.
     */
    private void notifyMessagesConfirmed(Map<Integer, Integer> confirmedMessages) {
        notifyItemRangeChanged(0, confirmedMessages.size(), 0);

    }

    /**
     * Matches on local id or on an already set server id and updates only the first match. It
     * refreshes that row's icon with payload 0 and removes the stored pending copy on a worker
     * thread. A null serverTime keeps the local time.
     */
    public void updateSentMessage(int localId, int serverId, Long serverTime) {
        for (int i = 0; i < messages.size(); i++) {

            ChatMessageModel message = messages.get(i);

            if ((message.getLocalMessageId() != null &&
                    message.getLocalMessageId() == localId)
                    ||
                    (message.getMessageId() != null &&
                            message.getMessageId() == serverId)) {
                message.setPending(false);
                message.setMessageId(serverId);

                if (serverTime != null) {
                    message.setTime(serverTime);
                }
                notifyItemChanged(i, 0);
                new Thread(() -> deleteLocalMessage(localId)).start();

                break;
            }
        }
    }

    /**
     * Same deletion as saveMessage, keyed by an explicit local id.
     */
    private void deleteLocalMessage(int localId) {
        PendingPrivateMessage pendingPrivateMessage = new PendingPrivateMessage();
        pendingPrivateMessage.setLocalMessageId(localId);
        database.pendingPrivateMessageDao().delete(pendingPrivateMessage);
    }


}
