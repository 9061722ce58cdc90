/*
 * Shows the now-playing song list: it inflates the layout, takes NowPlayingViewModel from the
 * injected factory, observes its song results and hands successful lists to a NowPlayingAdapter.
 * Row taps open SongDetailActivity with the playlist type, position and song id. The adapter's
 * retry and swipe-to-refresh both ask the view model to load again. viewModelFactory must be
 * injected before onActivityCreated, where it is first read.
 */
package com.talvino.musera.ui.nowplaying;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.NowPlayingSumModel;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.NowPlayingListBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.LineDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class NowPlayingFragment extends Fragment implements Injectable
{
    @Inject
    public MapViewModelFactory viewModelFactory;

    private NowPlayingListBinding binding;
    private LinearLayoutManager layoutManager;
    private NowPlayingAdapter adapter;
    private NowPlayingViewModel viewModel;

    // ================== Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_now_chart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reports this screen to analytics, using the class's simple name as both the screen name
        // and the class override.
        FirebaseAnalytics.getInstance(getActivity())
                .setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NowPlayingViewModel.class);
        // LiveData only dispatches once the view lifecycle is started, which comes after this
        // method returns, so adapter is already set when handleResult first runs.
        viewModel.getSongs().observe(getViewLifecycleOwner(), this::handleResult);

        layoutManager = new LinearLayoutManager(getContext());
        setupAdapter(new NowPlayingAdapter.Listener()
        {
            @Override
            public void onSongClick(int position, int id)
            {
                Intent detailIntent = new Intent(getActivity(), SongDetailActivity.class);
                // The detail activity is handed these three keyed extras, so their keys must match
                // what it reads.
                detailIntent.putExtra("PlaylistType", PlaylistType.NowPlaying);
                detailIntent.putExtra("Position", position);
                detailIntent.putExtra("SongId", id);
                getActivity().startActivity(detailIntent);
            }

            @Override
            public void onRetry()
            {
                viewModel.loadSongs();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(this::refresh);
    }

    // ======================== UI logic

    private void handleResult(Resource result)
    {
        // Only success and error change the screen; any other status is ignored.
        switch (result.status)
        {
            case SUCCESS:
                adapter.submitList((List<NowPlayingSumModel>) result.data);
                break;
            case ERROR:
                Toast.makeText(getActivity(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void refresh()
    {
        viewModel.loadSongs();
        // The spinner is hidden right away instead of when the reload finishes; the new list
        // arrives later through handleResult.
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupAdapter(NowPlayingAdapter.Listener songClickListener)
    {
        // The adapter uses the activity as its context for resources, and it gets the listener
        // built in onActivityCreated.
        adapter = new NowPlayingAdapter(GlideHelper.with(this), songClickListener, getActivity());
        binding.recyclerNowPlayingList.addItemDecoration(new LineDividerDecoration(getActivity()));
        binding.recyclerNowPlayingList.setLayoutManager(layoutManager);
        binding.recyclerNowPlayingList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView()
    {
        // Detach the root view from its old parent before the view is destroyed
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        super.onDestroyView();
    }
}
