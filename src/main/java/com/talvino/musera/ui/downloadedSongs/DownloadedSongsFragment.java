/*
 * Shows the songs stored for offline play in a vertical list. onCreateView inflates the layout and
 * gets DownloadedSongsViewModel through the injected factory. onViewCreated builds the adapter
 * first and only then observes the view model, so every Resource update reaches an adapter that
 * already exists. Each update becomes a list, an error or a loading state in the adapter, and
 * tapping a row opens SongDetailActivity for that song.
 */
package com.talvino.musera.ui.downloadedSongs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.DownloadedSongsBaseBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.util.LineDividerDecoration;

import java.util.List;

public class DownloadedSongsFragment extends Fragment implements Injectable {

    /**
     * Package-private so DownloadedSongsFragmentInjector can assign it; it must be set before
     * onCreateView, which passes it to ViewModelProviders.
     */
    ViewModelProvider.Factory viewModelFactory;

    private DownloadedSongsBaseBinding binding;
    private DownloadedSongsViewModel viewModel;
    private DownloadSongAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloaded_songs, container, false);
        // Scoped to this fragment, so the same view model and its database observation are reused
        // for as long as the fragment's ViewModelStore is kept.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DownloadedSongsViewModel.class);
        return binding.getRoot();
    }

    // Reports this screen to Firebase Analytics.
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver(getActivity());
        // The adapter must exist before the observer below is registered, because renderSongs
        // calls it on the very first update.
        setupRecyclerView(new DownloadSongAdapter.Callback() {
            @Override
            public void onItemClick(int position, int songId) {
                Intent intent = new Intent(getActivity(), SongDetailActivity.class);
                // Extras are looked up by these exact string keys, so a renamed key has to be
                // renamed wherever it is read.
                intent.putExtra("PlaylistType", PlaylistType.DownloadedSong);
                intent.putExtra("Position", position);
                intent.putExtra("SongId", songId);
                startActivity(intent);
            }

            @Override
            public void onRetryClick() {

            }
        });
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not add a second one.
        viewModel.getSongs().observe(getViewLifecycleOwner(), songs ->
                renderSongs(songs));
    }

    private void renderSongs(Resource<List<SimpleSongDto>> songs) {
        // Only the adapter's state changes here; a status outside these three cases is ignored.
        switch (songs.status) {
            case SUCCESS:
                adapter.submitList(songs.data);
                break;
            case ERROR:
                adapter.setError(songs.error);
                break;
            case LOADING:
                adapter.setLoading();
                break;
        }
    }

    /**
     * Runs once per view creation and replaces the adapter field, so the recycler and renderSongs
     * always share the same instance.
     */
    private void setupRecyclerView(DownloadSongAdapter.Callback callback) {
        adapter =
                new DownloadSongAdapter(getActivity(), GlideHelper.with(this), callback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.downloadedSongsRecycler.addItemDecoration(new LineDividerDecoration(getActivity()));
        binding.downloadedSongsRecycler.setLayoutManager(layoutManager);
        binding.downloadedSongsRecycler.setAdapter(adapter);
    }
}
