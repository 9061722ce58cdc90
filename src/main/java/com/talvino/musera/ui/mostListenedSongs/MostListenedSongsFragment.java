package com.talvino.musera.ui.mostListenedSongs;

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
import com.talvino.musera.api.Resource;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.MostListenedBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.ui.downloadedSongs.DownloadSongAdapter;
import com.talvino.musera.util.LineDividerDecoration;
import com.talvino.musera.util.UserSession;

import java.util.List;

/**
 * The songs the user listened to most: from the server when online, else from the downloaded songs.
 */
public class MostListenedSongsFragment extends Fragment implements Injectable {

    ViewModelProvider.Factory viewModelFactory;

    private MostListenedBinding binding;
    private MostListenedSongsViewModel viewModel;
    private DownloadSongAdapter adapter;
    private boolean isOnline;

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_most_listened_songs, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MostListenedSongsViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isOnline = UserSession.isOnline(getActivity());
        adapter = new DownloadSongAdapter(getActivity(), GlideHelper.with(this), new DownloadSongAdapter.Callback() {
            @Override
            public void onItemClick(int position, int songId) {
                Intent intent = new Intent(getActivity(), SongDetailActivity.class);
                intent.putExtra("PlaylistType", isOnline ? PlaylistType.UserMostListenedOnline : PlaylistType.UserMostListenedOffline);
                intent.putExtra("Position", position);
                intent.putExtra("SongId", songId);
                intent.putExtra("PageLimit", MostListenedSongsViewModel.PAGE_LIMIT);
                startActivity(intent);
            }

            @Override
            public void onRetryClick() {
                viewModel.loadSongs(isOnline);
            }
        });
        binding.recyclerMostListenedSongs.addItemDecoration(new LineDividerDecoration(getActivity()));
        binding.recyclerMostListenedSongs.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMostListenedSongs.setAdapter(adapter);

        viewModel.getSongs().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadSongs(isOnline);
    }

    private void renderState(Resource<List<SimpleSongDto>> resource) {
        switch (resource.status) {
            case SUCCESS:
                adapter.submitList(resource.data);
                break;
            case ERROR:
                adapter.setError(resource.error);
                break;
            case LOADING:
                adapter.setLoading();
                break;
        }
    }
}
