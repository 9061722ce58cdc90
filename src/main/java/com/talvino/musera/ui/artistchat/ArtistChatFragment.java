/*
 * Shows artist chats in a RecyclerView and keeps them current from several sources, with two tab
 * buttons switching the adapter between favorites only and all artists. Message events from the
 * activity-scoped MessageViewModel pass through small handler methods into the adapter; four are
 * observed through a SignalRLifecycleOwner started in onResume and stopped in onPause, and the
 * last-message-removed stream is observed forever until onDestroyView. Artist state changes arrive
 * both as activity results and as CommonViewModel events, and both end in adapter.updateArtist.
 * viewModelFactory and navigator must be assigned before onCreateView.
 */
package com.talvino.musera.ui.artistchat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.ArtistChatListItem;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.AbstractArtistsTabsBinding;
import com.talvino.musera.signalR.dto.reponse.ListOwnArtistMessage;
import com.talvino.musera.signalR.dto.reponse.NewListArtistMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedLastArtistMessage;
import com.talvino.musera.signalR.dto.reponse.RemovedListArtistMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredListArtistMessage;
import com.talvino.musera.ui.artist.ArtistStateUpdate;
import com.talvino.musera.ui.base.LifecycleFragment;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MessageViewModel;
import com.talvino.musera.ui.common.SignalRLifecycleOwner;
import com.talvino.musera.util.SpacingItemDecoration;

public class ArtistChatFragment extends LifecycleFragment
        implements Injectable {

    /**
     * Assigned from outside, for example by ArtistChatFragmentInjector; it must be set before
     * onCreateView, which passes it to ViewModelProviders.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Passed to the adapter when onCreateView builds it, so replacing it later does not reach an
     * existing adapter.
     */
    public FragmentNavigator navigator;

    /**
     * Filled in onActivityCreated from the activity scope with the default factory, not
     * viewModelFactory.
     */
    CommonViewModel userChatViewModel;

    private ArtistChatViewModel artistChatViewModel;
    /**
     * Activity-scoped, so other fragments of the same activity asking for MessageViewModel get
     * this same instance.
     */
    private MessageViewModel chatViewModel;
    private AbstractArtistsTabsBinding binding;
    private ArtistChatListAdapter adapter;
    /**
     * A new owner is made on each onCreateView; only the four list observers are bound to it.
     */
    private SignalRLifecycleOwner lifecycleHelper;
    /**
     * Held in a final field so onDestroyView can pass the very same object to removeObserver; a
     * fresh method reference would be a different object and the observer would stay registered.
     */
    private final Observer<RemovedLastArtistMessage> lastMessageRemovedObserver = this::handleRemovedLastMessage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a screen opened from this list reports the artist's updated state back
        if ((requestCode == 3223 || requestCode == 2122)
                && resultCode == Activity.RESULT_OK) {
            // Absent extras read as 0 for both the artist id and the unread count.
            int artistId = data.getIntExtra("artistId", 0);
            int numOfUnReads = data.getIntExtra("numOfUnReads", 0);
            // Stays null when the result has no isFavorite extra, so the adapter gets null instead
            // of a made-up false.
            Boolean isFavorite = null;
            if(data.hasExtra("isFavorite"))
                isFavorite = data.getBooleanExtra("isFavorite", false);
            adapter.updateArtist(artistId, numOfUnReads, isFavorite );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_chat, container, false);
        artistChatViewModel = ViewModelProviders.of(this, viewModelFactory).get(ArtistChatViewModel.class);
        // Scoped to the activity, unlike artistChatViewModel, which is scoped to this fragment.
        chatViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MessageViewModel.class);
        lifecycleHelper = new SignalRLifecycleOwner();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ArtistChatListAdapter(getActivity(), this, navigator);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.card_padding);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacingInPixels, spacingInPixels, true, true);

        binding.recyclerArtists.addItemDecoration(itemDecoration);
        binding.recyclerArtists.setLayoutManager(layoutManager);
        binding.recyclerArtists.setAdapter(adapter);

        binding.btnFavorites.setOnClickListener(onAllTabClickListener);
        // Runs onAllTabClickListener at once, so the screen opens on the favorites tab:
        // btnFavorites is highlighted, its listener cleared, and the adapter filtered to
        // favorites.
        binding.btnFavorites.callOnClick();

        // These four observers deliver through lifecycleHelper, which this fragment starts in
        // onResume and stops in onPause.
        chatViewModel.getListArtistMessageRemoved().observe(lifecycleHelper,  this::handleRemovedListMessage);
        chatViewModel.getListOwnArtistMessage().observe(lifecycleHelper, this::handleOwnListMessage);
        chatViewModel.getUndeliveredListArtistMessages().observe(lifecycleHelper, this::handleUndeliveredMessages);
        chatViewModel.getNewListArtistMessage().observe(lifecycleHelper, this::handleNewListMessage);
        // observeForever ignores every lifecycle, so this observer keeps receiving until
        // onDestroyView removes it.
        chatViewModel.getLastArtistMessageRemoved().observeForever(lastMessageRemovedObserver);

        return  binding.getRoot();
    }

    private void handleRemovedListMessage(RemovedListArtistMessage m){
        adapter.onArtistMessagesRemoved(m);
    }

    private void handleOwnListMessage(ListOwnArtistMessage m){
        adapter.onOwnMessageSent(m);
        binding.recyclerArtists.scrollToPosition(0);
    }

    /**
     * Messages are applied one by one in array order, then the list scrolls once; an empty array
     * changes nothing but still scrolls to the top.
     */
    private void handleUndeliveredMessages(UndeliveredListArtistMessage[] messages){
        for (UndeliveredListArtistMessage m : messages) {
            ArtistChatListItem artistChatListItem = new ArtistChatListItem(m);
            adapter.onArtistChatUpdated(artistChatListItem);
        }
        binding.recyclerArtists.scrollToPosition(0);
    }

    private void handleNewListMessage(NewListArtistMessage m){
        ArtistChatListItem artistChatListItem = new ArtistChatListItem(m);
        adapter.onArtistChatUpdated(artistChatListItem);
        binding.recyclerArtists.scrollToPosition(0);
    }

    private void handleRemovedLastMessage(RemovedLastArtistMessage m){
        adapter.onLastMessageRemoved(m);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the default factory rather than viewModelFactory, scoped to the activity.
        userChatViewModel =  ViewModelProviders.of(getActivity()).get(CommonViewModel.class);
        userChatViewModel.getResultEvents(this).observe(getLifecycleOwner(), this::handleChatUpdate);
    }

    /**
     * Same update path as onActivityResult: artist id, unread count and a favorite flag that may
     * be null go to adapter.updateArtist.
     */
    private void handleChatUpdate(ArtistStateUpdate stateChanged){
        int artistId = stateChanged.getArtistId();
        int newCount = stateChanged.getUnreadCount();
        Boolean isFavorite = stateChanged.isFavorite();
        adapter.updateArtist(artistId,newCount,isFavorite );
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.stop();
    }

    @Override
    public void onDestroyView() {
        // Removes the forever observer before the view goes away; without this the fragment keeps
        // receiving events after its view is gone.
        chatViewModel.getLastArtistMessageRemoved().removeObserver(lastMessageRemovedObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.start();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }
    // === tabs ===
    private View.OnClickListener onArtistTabClickListener = new View.OnClickListener() {
        // Set on btnAll: selects the all-artists tab, clears btnAll's own listener so tapping the
        // active tab does nothing, and re-arms btnFavorites.
        @Override
        public void onClick(View v) {
            binding.btnAll.setBackgroundResource(R.drawable.new_ripple_round_right_green);
            binding.btnAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.btnAll.setOnClickListener(null);

            binding.btnFavorites.setOnClickListener(onAllTabClickListener);
            binding.btnFavorites.setBackgroundColor(Color.TRANSPARENT);
            binding.btnFavorites.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            adapter.setFavoritesOnly(false);
        }
    };

    /**
     * Set on btnFavorites: selects the favorites tab, disarms btnFavorites and re-arms btnAll with
     * onArtistTabClickListener.
     */
    private View.OnClickListener onAllTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.btnFavorites.setBackgroundResource(R.drawable.new_ripple_round_left_green);
            binding.btnFavorites.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.btnFavorites.setOnClickListener(null);

            binding.btnAll.setOnClickListener(onArtistTabClickListener);
            binding.btnAll.setBackgroundColor(Color.TRANSPARENT);
            binding.btnAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            adapter.setFavoritesOnly(true);
        }
    };
}
