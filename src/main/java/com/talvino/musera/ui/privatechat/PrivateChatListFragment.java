/*
 * Shows the user's private conversations in a paged RecyclerView and updates it from real-time hub
 * events. onCreateView sets up the list and its adapter. The adapter loads the first page and
 * reports back through two callbacks, which switch the screen between the error panel and the
 * list; the retry button reloads the first page. Live events come from an activity-scoped
 * MessageViewModel and are observed through a SignalRLifecycleOwner that onResume starts and
 * onPause stops. Choosing a chat opens a bottom sheet whose delete action asks the server to
 * remove the chat; once the server answers, the row is removed on the UI thread.
 */
package com.talvino.musera.ui.privatechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.adapters.ChatListAdapter;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.jsonModels.response.ChatListItemModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.IncludedErrorListBinding;
import com.talvino.musera.fragments.ChatListBottomSheet;
import com.talvino.musera.signalR.dto.reponse.ListOwnPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.NewListPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedLastPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedListPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.SeenListPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredListPrivateMessage;
import com.talvino.musera.signalR.dto.request.RemoveUserChatRequest;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MessageViewModel;
import com.talvino.musera.ui.common.SignalRLifecycleOwner;
import com.talvino.musera.util.SpacingItemDecoration;

import javax.inject.Inject;

/**
 * onCreateView reads both injected fields, so viewModelFactory and navigationController must be
 * set, as PrivateChatListFragmentInjector does, before the view is created.
 */
public class PrivateChatListFragment extends Fragment implements ChatListAdapter.ChatListAdapterCallback, Injectable {

    /**
     * One factory serves both the fragment-scoped and the activity-scoped view model below.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    FragmentNavigator navigationController;

    private IncludedErrorListBinding binding;
    /**
     * Lifecycle owner for every event observer in bindSignalREvents, kept apart from the fragment
     * so that onResume and onPause control it directly.
     */
    private SignalRLifecycleOwner visibilityTracker;

    PrivateChatListViewModel viewModel;
    /**
     * Activity-scoped, so fragments of the same activity get the same instance and the same event
     * streams.
     */
    private MessageViewModel sharedViewModel;

    private ChatListAdapter chatListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_private_chat_list, container, false);

        // The ViewModelProviders scope decides sharing: this one belongs to the fragment alone,
        // while the next one is taken from the activity's store.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PrivateChatListViewModel.class);
        sharedViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MessageViewModel.class);

        // A new tracker is made each time the view is created, and the observers registered below
        // are tied to it.
        visibilityTracker = new SignalRLifecycleOwner();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        final ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver(getActivity());

        // Passing this as the ChatListAdapterCallback lets the adapter call openChat on this
        // fragment.
        chatListAdapter = new ChatListAdapter(getActivity(), this, navigationController);

        // The first lambda handles a failed load by showing the error panel; the second handles
        // success by showing the list.
        chatListAdapter.setCallbacks(
                (Error error) -> {
                    showError(errorMessageResolver, error);
                },
                () -> {
                    showChatList();
                }
        );

        binding.errorInclude.btnRetry.setOnClickListener(v -> onRetryClick(v));

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.card_padding);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacingInPixels, spacingInPixels, true, false);
        binding.recyclerView.addItemDecoration(itemDecoration);

        binding.recyclerView.setAdapter(chatListAdapter);
        // The outcome of this load arrives through the callbacks set above, not as a return value.
        chatListAdapter.loadFirstPage();

        // Registered after the adapter exists, because every event handler writes into
        // chatListAdapter.
        bindSignalREvents();

        return binding.getRoot();
    }

    /**
     * Hides the loading indicator and the list, then fills the error text from the resolver, so
     * only the error panel stays visible.
     */
    private void showError(ErrorMessageResolver errorMessageResolver, Error error) {
        binding.errorInclude.layoutRoot.setVisibility(View.VISIBLE);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        binding.errorInclude.txtError.setText(errorMessageResolver.resolveMessage(error));
    }

    /**
     * Reverse of showError: hides the error panel and loading indicator and shows the list.
     */
    private void showChatList() {
        binding.errorInclude.layoutRoot.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Only restarts the load; the error panel stays on screen until the adapter reports success
     * through showChatList.
     */
    private void onRetryClick(View view) {
        chatListAdapter.loadFirstPage();
    }

    private void bindSignalREvents() {
        // Each of the six streams goes to its own handler, and the handlers change the adapter in
        // place.
        sharedViewModel.getUndeliveredListPrivateMessages().observe(visibilityTracker, this::onUndeliveredMessages);
        sharedViewModel.getNewListPrivateMessage().observe(visibilityTracker, this::onNewMessage);
        sharedViewModel.getListOwnPrivateMessage().observe(visibilityTracker, this::onOwnMessage);
        sharedViewModel.getLastPrivateMessageRemoved().observe(visibilityTracker, this::onLastMessageRemoved);
        sharedViewModel.getListPrivateMessageRemoved().observe(visibilityTracker, this::onMessagesRemoved);
        sharedViewModel.getListPrivateMessageSeen().observe(visibilityTracker, this::onMessagesSeen);
    }

    /**
     * Every undelivered message becomes its own row; an empty array adds nothing, and unlike
     * onNewMessage the list does not scroll.
     */
    private void onUndeliveredMessages(UndeliveredListPrivateMessage[] undeliveredListPrivateMessages) {
        for (UndeliveredListPrivateMessage undeliveredMessage : undeliveredListPrivateMessages) {
            ChatListItemModel itemModel = new ChatListItemModel(undeliveredMessage);
            chatListAdapter.addItem(itemModel);
        }
    }

    private void onNewMessage(NewListPrivateMessage message) {
        ChatListItemModel itemModel = new ChatListItemModel(message);
        chatListAdapter.addItem(itemModel);
        // Jumps to position 0, the top of the list, after the new row is added.
        binding.recyclerView.scrollToPosition(0);
    }

    private void onOwnMessage(ListOwnPrivateMessage ownMessage) {
        // The raw DTO goes to the adapter here, whereas onNewMessage first wraps its event in a
        // ChatListItemModel.
        chatListAdapter.addOwnMessage(ownMessage);
        binding.recyclerView.scrollToPosition(0);
    }

    private void onLastMessageRemoved(RemovedLastPrivateMessage message) {
        chatListAdapter.removeLastMessage(message);
    }

    private void onMessagesRemoved(RemovedListPrivateMessage message) {
        // Removes the whole conversation for the user id in the event.
        chatListAdapter.removeConversation(message.getUserId());
    }

    private void onMessagesSeen(SeenListPrivateMessage message) {
        // Hands the adapter the user id together with the count of messages seen.
        chatListAdapter.markSeen(message.getUserId(), message.getNumOfSeenMessages());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tracker that owns the event observers.
        visibilityTracker.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tracker is restarted on every resume; the analytics screen name and class name are
        // both set to this class's simple name.
        visibilityTracker.start();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    @Override
    public void openChat(String chatId) {
        // A new sheet is made for each call, and the delete listener is attached after show.
        ChatListBottomSheet b = new ChatListBottomSheet();
        b.show(getChildFragmentManager(), b.getTag());
        b.setDeleteListener(() -> {
            removeChat(chatId, b);
        });
    }

    private void removeChat(String chatId, ChatListBottomSheet b) {
        // The remove request is sent first, and the sheet is then removed at once without waiting
        // for the server's answer.
        sharedViewModel.getServerSocketActions().userChatRemoved(new RemoveUserChatRequest(chatId)).setOnResult((Void test) -> onChatRemoved(chatId, test));
        getChildFragmentManager().beginTransaction().remove(b).commit();
    }

    /**
     * The result is dropped when the fragment has no activity. Otherwise runOnUiThread moves the
     * adapter change onto the UI thread, whichever thread delivered the result.
     */
    private void onChatRemoved(String chatId, Void x) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            removeChatItem(chatId);
        });
    }

    private void removeChatItem(String chatId) {
        chatListAdapter.removeItem(chatId);
    }
}
