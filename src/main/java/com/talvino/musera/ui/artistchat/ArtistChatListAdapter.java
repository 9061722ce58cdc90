package com.talvino.musera.ui.artistchat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvino.musera.R;
import com.talvino.musera.activities.ArtistMessagesActivity;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.ArtistChatListItem;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.databinding.UserItemBinding;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.signalR.dto.reponse.ListOwnArtistMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedLastArtistMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedListArtistMessage;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.PagedAdapter;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The artists whose group chats the user can open, newest conversation first, paged from the server.
 */
public class ArtistChatListAdapter extends PagedAdapter<ArtistChatListItem, UserItemBinding> {

    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final Fragment fragment;
    private final FragmentNavigator navigator;
    private final AccountsApi accountsApi = RetrofitProvider.create(AccountsApi.class);

    private boolean favoritesOnly;
    private int nextPage = 1;
    private Integer firstItemId;
    private boolean requesting;

    public ArtistChatListAdapter(Activity activity, Fragment fragment, FragmentNavigator navigator) {
        super(R.layout.chat_list_item, new NextPageListener());
        ((NextPageListener) getOnNextPageListener()).adapter = this;
        this.activity = activity;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    /** Shows only the artists the user is a fan of, or all of them, reloading from the first page. */
    public void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
        getItems().clear();
        notifyDataSetChanged();
        nextPage = 1;
        firstItemId = null;
        loadNextPage();
    }

    private void loadNextPage() {
        if (requesting) {
            return;
        }
        requesting = true;
        final boolean favorites = favoritesOnly;
        accountsApi.getGroupChatArtists(nextPage, PAGE_SIZE, firstItemId, favorites).enqueue(new ErrorHandlingCallback<PagedResult<ArtistChatListItem>>(fragment) {
            @Override
            protected void onSuccess(Call<PagedResult<ArtistChatListItem>> call, Response<PagedResult<ArtistChatListItem>> response) {
                requesting = false;
                if (favorites != favoritesOnly) {
                    loadNextPage();
                    return;
                }
                List<ArtistChatListItem> page = response.body().getResults();
                if (nextPage == 1 && !page.isEmpty()) {
                    firstItemId = page.get(0).getArtistId();
                }
                nextPage++;
                addPage(page, response.body().isMoreItems());
            }

            @Override
            protected void onError(Call<PagedResult<ArtistChatListItem>> call, Error error) {
                requesting = false;
                Toast.makeText(activity, new ErrorMessageResolver(activity).resolveMessage(error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindItem(ArtistChatListItem item, UserItemBinding binding) {
        binding.userName.setText(item.getArtistName());
        binding.lastMessage.setText(NumberFormat.getIntegerInstance().format(item.getNumOfFans()) + " " + activity.getString(R.string.partial_fans));
        if (item.getNumOfUnreadMessages() > 0) {
            binding.newMessage.setVisibility(View.VISIBLE);
            binding.newMessage.setText(String.valueOf(item.getNumOfUnreadMessages()));
        } else {
            binding.newMessage.setVisibility(View.GONE);
        }
        ImageView image = binding.getRoot().findViewById(R.id.img_user_image);
        if (image != null) {
            GlideHelper.with(fragment).load(item.getArtistImage()).into(image);
            image.setOnClickListener(v -> navigator.showArtistInfo(item.getArtistId(), true));
        }
        binding.rootLayout.setOnClickListener(v -> openArtistMessages(item));
    }

    private void openArtistMessages(ArtistChatListItem item) {
        Intent intent = new Intent(activity, ArtistMessagesActivity.class);
        intent.putExtra("artistId", item.getArtistId());
        intent.putExtra("imgArtistPhoto", item.getArtistImage());
        intent.putExtra("artistName", item.getArtistName());
        fragment.startActivityForResult(intent, 3223);
    }

    private int indexOf(int artistId) {
        List<ArtistChatListItem> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getArtistId() == artistId) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the artist's row to the top, where the newest conversation goes. */
    private void moveToTop(int index) {
        if (index > 0) {
            getItems().add(0, getItems().remove(index));
            notifyItemMoved(index, 0);
        }
        notifyItemChanged(0);
    }

    /** Applies the unread count and fan state reported back by the artist's chat or info screen. */
    public void updateArtist(int artistId, int unreadCount, Boolean isFavorite) {
        int index = indexOf(artistId);
        if (index < 0) {
            return;
        }
        ArtistChatListItem item = getItems().get(index);
        item.setNumOfUnreadMessages(unreadCount);
        if (isFavorite != null) {
            item.setFavorite(isFavorite);
            if (favoritesOnly && !isFavorite) {
                getItems().remove(index);
                notifyDataSetChanged();
                return;
            }
        }
        notifyItemChanged(index);
    }

    /** The artist's conversation was removed from the list. */
    public void onArtistMessagesRemoved(RemovedListArtistMessage message) {
        int index = indexOf(message.getArtistId());
        if (index >= 0) {
            getItems().remove(index);
            notifyDataSetChanged();
        }
    }

    /** The user sent a message to an artist's chat: that conversation is the newest and has been read. */
    public void onOwnMessageSent(ListOwnArtistMessage message) {
        int index = indexOf(message.getArtistId());
        if (index < 0) {
            return;
        }
        ArtistChatListItem item = getItems().get(index);
        item.setLastMessageTime(message.getTime());
        item.setNumOfUnreadMessages(0);
        moveToTop(index);
    }

    /** A new or undelivered message arrived in an artist's chat. */
    public void onArtistChatUpdated(ArtistChatListItem update) {
        if (favoritesOnly && !update.isFavorite()) {
            return;
        }
        int index = indexOf(update.getArtistId());
        if (index < 0) {
            getItems().add(0, update);
            notifyDataSetChanged();
            return;
        }
        ArtistChatListItem item = getItems().get(index);
        item.setLastMessageTime(update.getLastMessageTime());
        item.setNumOfUnreadMessages(item.getNumOfUnreadMessages() + update.getNumOfUnreadMessages());
        item.setNumOfFans(update.getNumOfFans());
        item.setFavorite(update.isFavorite());
        moveToTop(index);
    }

    /** The last message of an artist's chat was removed. */
    public void onLastMessageRemoved(RemovedLastArtistMessage message) {
        int index = indexOf(message.getArtistId());
        if (index < 0) {
            return;
        }
        ArtistChatListItem item = getItems().get(index);
        item.setLastMessageTime(message.getPreviousMessageTime());
        if (!message.isAlreadySeen() && item.getNumOfUnreadMessages() > 0) {
            item.setNumOfUnreadMessages(item.getNumOfUnreadMessages() - 1);
        }
        notifyItemChanged(index);
    }

    private static final class NextPageListener implements OnNextPageListener {
        private ArtistChatListAdapter adapter;

        @Override
        public void onLoadNextPage() {
            adapter.loadNextPage();
        }
    }
}
