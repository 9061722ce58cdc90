package com.talvino.musera.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talvino.musera.R;
import com.talvino.musera.activities.ChatActivity;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.ChatListItemModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.databinding.UserItemBinding;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.signalR.dto.reponse.ListOwnPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedLastPrivateMessage;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.PagedAdapter;
import com.talvino.musera.util.ResultConsumer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The private conversations, newest first: pages of AccountsApi.getChatList, kept up to date by the hub's list events.
 */
public class ChatListAdapter extends PagedAdapter<ChatListItemModel, UserItemBinding> {
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final ChatListAdapterCallback callback;
    private final FragmentNavigator navigator;
    private final AccountsApi accountsApi = RetrofitProvider.create(AccountsApi.class);
    private ResultConsumer<Error> errorCallback;
    private Runnable successCallback;

    public ChatListAdapter(Activity activity, ChatListAdapterCallback callback, FragmentNavigator navigator) {
        super(R.layout.chat_list_item, new PageLoader());
        ((PageLoader) getOnNextPageListener()).adapter = this;
        this.activity = activity;
        this.callback = callback;
        this.navigator = navigator;
    }

    public void setCallbacks(ResultConsumer<Error> errorCallback, Runnable successCallback) {
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    public void loadFirstPage() {
        getItems().clear();
        notifyDataSetChanged();
        loadPage(null);
    }

    private void loadPage(Integer lastItemId) {
        accountsApi.getChatList(PAGE_SIZE, lastItemId).enqueue(new ErrorHandlingCallback<PagedResult<ChatListItemModel>>(activity) {
            @Override
            protected void onSuccess(Call<PagedResult<ChatListItemModel>> call, Response<PagedResult<ChatListItemModel>> response) {
                addPage(response.body().getResults(), response.body().isMoreItems());
                if (successCallback != null) {
                    successCallback.run();
                }
            }

            @Override
            protected void onError(Call<PagedResult<ChatListItemModel>> call, Error error) {
                if (errorCallback != null) {
                    errorCallback.accept(error);
                }
            }
        });
    }

    @Override
    public void bindItem(ChatListItemModel item, UserItemBinding binding) {
        binding.userName.setText(item.getUserName());
        binding.lastMessage.setText(item.getLastMessageBody());
        binding.newMessage.setVisibility(item.getNumOfNewMessages() > 0 ? View.VISIBLE : View.GONE);
        binding.newMessage.setText(String.valueOf(item.getNumOfNewMessages()));
        ImageView userImage = binding.getRoot().findViewById(R.id.img_user_image);
        if (userImage != null) {
            GlideHelper.with(activity).asBitmap().genderPlaceholder(item.getGender()).load(item.getUserImage()).into(userImage);
            userImage.setOnClickListener(v -> navigator.showUserProfile(item.getUserId(), true));
        }
        binding.rootLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("receiverId", item.getUserId());
            intent.putExtra("userName", item.getUserName());
            intent.putExtra("userImage", item.getUserImage());
            if (item.getGender() != null) {
                intent.putExtra("gender", item.getGender().toString());
            }
            item.setNumOfNewMessages(0);
            notifyDataSetChanged();
            activity.startActivity(intent);
        });
        binding.rootLayout.setOnLongClickListener(v -> {
            callback.openChat(item.getUserId());
            return true;
        });
    }

    /** A new (or undelivered) message: the conversation moves to the top with its new-message count. */
    public void addItem(ChatListItemModel item) {
        ChatListItemModel existing = find(item.getUserId());
        if (existing != null) {
            getItems().remove(existing);
            item.setNumOfNewMessages(existing.getNumOfNewMessages() + item.getNumOfNewMessages());
        }
        getItems().add(0, item);
        notifyDataSetChanged();
    }

    /** A message the user sent from another device. */
    public void addOwnMessage(ListOwnPrivateMessage message) {
        ChatListItemModel item = find(message.getChatUserId());
        if (item != null) {
            item.setLastMessageBody(message.getMessageBody());
            item.setLastMessageTime(message.getTime());
            getItems().remove(item);
            getItems().add(0, item);
            notifyDataSetChanged();
        }
    }

    /** The last message of a conversation was removed: show the one before it. */
    public void removeLastMessage(RemovedLastPrivateMessage message) {
        ChatListItemModel item = find(message.getUserId());
        if (item != null) {
            item.setLastMessageBody(message.getPreviousMessageBody());
            item.setLastMessageTime(message.getPreviousMessageTime());
            if (!message.isAlreadySeen() && item.getNumOfNewMessages() > 0) {
                item.setNumOfNewMessages(item.getNumOfNewMessages() - 1);
            }
            notifyDataSetChanged();
        }
    }

    public void removeConversation(String userId) {
        removeItem(userId);
    }

    public void markSeen(String userId, int numOfSeenMessages) {
        ChatListItemModel item = find(userId);
        if (item != null) {
            item.setNumOfNewMessages(Math.max(0, item.getNumOfNewMessages() - numOfSeenMessages));
            notifyDataSetChanged();
        }
    }

    public void removeItem(String chatId) {
        ChatListItemModel item = find(chatId);
        if (item != null) {
            getItems().remove(item);
            notifyDataSetChanged();
        }
    }

    private ChatListItemModel find(String userId) {
        for (ChatListItemModel item : getItems()) {
            if (item.getUserId() != null && item.getUserId().equals(userId)) {
                return item;
            }
        }
        return null;
    }

    private void loadNextPage() {
        List<ChatListItemModel> items = getItems();
        loadPage(items.isEmpty() ? null : items.get(items.size() - 1).getChatUserId());
    }

    public interface ChatListAdapterCallback {
        /** Long press on a conversation: offer to delete it. */
        void openChat(String chatId);
    }

    private static final class PageLoader implements OnNextPageListener {
        private ChatListAdapter adapter;

        @Override
        public void onLoadNextPage() {
            adapter.loadNextPage();
        }
    }
}
