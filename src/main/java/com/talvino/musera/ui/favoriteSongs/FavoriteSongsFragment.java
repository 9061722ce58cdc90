/*
 * Shows the user's favourite songs in a list and opens a song's detail screen when one is tapped.
 * The ViewModel factory must be injected before the view is created, because onCreateView builds
 * the ViewModel from it. onViewCreated reads connectivity once and asks the ViewModel to load from
 * the network or from the local database. It then builds the adapter and only after that observes
 * the songs LiveData, so renderState always finds an adapter. Each Resource emitted is passed to
 * the adapter as a list, an error or a loading state.
 */
package com.talvino.musera.ui.favoriteSongs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.FavoriteSongsBaseBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.util.LineDividerDecoration;
import com.talvino.musera.util.UserSession;

import java.util.List;

public class FavoriteSongsFragment extends androidx.fragment.app.Fragment implements Injectable {
    
    private FavoriteSongAdapter adapter;
    /**
     * Package-private so FavoriteSongsFragment_MembersInjector can assign it, and it must be set
     * before onCreateView runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    private FavoriteSongsViewModel viewModel;
    private FavoriteSongsBaseBinding binding;
    /**
     * Set in onViewCreated; the click handler reads it later to pick the playlist type that
     * matches the source the list was loaded from.
     */
    private boolean isOnline;


    public void onResume() {
        super.onResume();
        // Reports the screen to Firebase Analytics on every resume, using the class's simple name
        // as both the screen name and the screen class.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FavoriteSongsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_songs, container, false);
        viewModel = (FavoriteSongsViewModel) ViewModelProviders.of(this, viewModelFactory).get(FavoriteSongsViewModel.class);
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
            new ErrorMessageResolver(getActivity());
            isOnline = UserSession.isOnline(getActivity());
            viewModel.loadSongs(isOnline);
            setupList(new FavoriteSongAdapter.Callback() {
                public void onItemClick(int position, int songId) {
                    Intent intent = new Intent(getActivity(), SongDetailActivity.class);
                    // Online loads open the online favourites playlist and offline loads open the
                    // offline one, so the detail screen uses the same source the user sees;
                    // Position and SongId identify the tapped entry.
                    intent.putExtra("PlaylistType", isOnline ? PlaylistType.FavoriteSongsOnline : PlaylistType.FavoriteSongsOffline);
                    intent.putExtra("Position", position);
                    intent.putExtra("SongId", songId);
                    startActivity(intent);
                }

                @Override
                public void onRetryClick() {

                }
            });

            // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
            // fragment itself is kept.
            viewModel.getFavoriteSongs().observe(getViewLifecycleOwner(), resource -> renderState(resource));

    }

    private void renderState(Resource resource) {
        switch (resource.status) {
            case SUCCESS:
                // The raw cast relies on the ViewModel only ever putting a List of SimpleSongDto
                // into success data.
                adapter.submitList((List) resource.data);
                break;
            case ERROR:
                adapter.setError(resource.error);
                break;
            case LOADING:
                adapter.setLoading();
                break;
        }
    }

    private void setupList(FavoriteSongAdapter.Callback callback) {
        // Images load through a Glide helper bound to this fragment, so image requests follow the
        // fragment's lifecycle.
        adapter = new FavoriteSongAdapter(getActivity(), GlideHelper.with(this), callback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.favoriteSongsRecycler.addItemDecoration(new LineDividerDecoration(getActivity()));
        binding.favoriteSongsRecycler.setLayoutManager(linearLayoutManager);
        binding.favoriteSongsRecycler.setAdapter(adapter);
    }

}
