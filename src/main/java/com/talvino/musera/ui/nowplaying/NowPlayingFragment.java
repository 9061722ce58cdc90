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
        return binding.e();
    }

    @Override
    public void E()
    {
        super.E();
        FirebaseAnalytics.getInstance(p())
                .setCurrentScreen(p(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public void d(@Nullable Bundle savedInstanceState)
    {
        super.d(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NowPlayingViewModel.class);
        viewModel.getSongs().observe(this, this::handleResult);

        layoutManager = new LinearLayoutManager(n());
        setupAdapter(new NowPlayingAdapter.Listener()
        {
            @Override
            public void onSongClick(int position, int id)
            {
                Intent detailIntent = new Intent(p(), SongDetailActivity.class);
                detailIntent.putExtra("PlaylistType", PlaylistType.NowPlaying);
                detailIntent.putExtra("Position", position);
                detailIntent.putExtra("SongId", id);
                p().startActivity(detailIntent);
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
        switch (result.status)
        {
            case SUCCESS:
                adapter.submitList((List<NowPlayingSumModel>) result.data);
                break;
            case ERROR:
                Toast.makeText(p(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void refresh()
    {
        viewModel.loadSongs();
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupAdapter(NowPlayingAdapter.Listener songClickListener)
    {
        adapter = new NowPlayingAdapter(GlideHelper.with(this), songClickListener, p());
        binding.recyclerNowPlayingList.a(new LineDividerDecoration(p()));
        binding.recyclerNowPlayingList.setLayoutManager(layoutManager);
        binding.recyclerNowPlayingList.setAdapter(adapter);
    }

    @Override
    public void g()
    {
        // Detach the root view from its old parent before the view is destroyed
        if (binding.e().getParent() != null) {
            ((ViewGroup) binding.e().getParent()).removeView(binding.e());
        }
        super.g();
    }
}
