package com.talvino.musera.ui.sorted;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.f;
import androidx.fragment.app.d_2;
import androidx.lifecycle.x;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.SumSongModel;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.SwipeRecyclerBaseBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.LineDividerDecoration;

import java.util.List;

public class SortedSongsFragment extends d_2 implements Injectable {

  SortedSongsViewModel viewModel;

  MapViewModelFactory viewModelFactory;

  private SortType sortType;
  private Integer locationId;

  private SwipeRecyclerBaseBinding binding;
  private SongsAdapter songsAdapter;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = f.a(inflater, R.layout.fragment_sorted_songs, container, false);
    return binding.e();
  }

  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);

    sortType = SortType.valueOf(k().getString("SortType"));
    locationId = (Integer) k().get("LocationId");
  }

  @Override
  public void E() {
    super.E();
    FirebaseAnalytics.getInstance(p()).setCurrentScreen(p(), getClass().getSimpleName(), getClass().getSimpleName());
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);

    viewModel = x.a(this, viewModelFactory)
      .a(SortedSongsViewModel.class);

    viewModel.getSongs().a(this, this::onSongsResult);

    setupRecyclerView(new SongsAdapter.ItemListener() {
      @Override
      public void onSongSelected(int songId, int position) {

        Intent intent = new Intent(p(), SongDetailActivity.class);
        intent.putExtra("PlaylistType", PlaylistType.SortedSongs);
        intent.putExtra("SortType", sortType);
        intent.putExtra("LocationId", locationId);
        intent.putExtra("Position", position);
        intent.putExtra("SongId", songId);
        p().startActivity(intent);

      }

      @Override
      public void onRetry() {
        loadSongs();
      }
    });

    viewModel.loadSongs(locationId, sortType, false);

    binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
  }

  public static SortedSongsFragment newInstance(SortType sortType, Integer locationId) {
    SortedSongsFragment fragment = new SortedSongsFragment();

    Bundle args = new Bundle();
    args.putString("SortType", sortType.name());
    if (locationId != null) {
      args.putInt("LocationId", locationId);
    }

    fragment.g(args);

    return fragment;
  }

  private void onSongsResult(Resource<List<SumSongModel>> ls) {
    switch (ls.status) {
      case SUCCESS:
        songsAdapter.submitList(ls.data);
        break;

      case ERROR:
        Toast.makeText(p(), ls.error, Toast.LENGTH_LONG).show();
        break;
    }
  }

  private void onRefresh() {
    loadSongs();
    binding.swipeRefresh.setRefreshing(false);
  }

  private void setupRecyclerView(SongsAdapter.ItemListener listener) {
    songsAdapter = new SongsAdapter(GlideHelper.with(this), listener, p());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(p());
    binding.recyclerView.a(new LineDividerDecoration(p()));
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.setAdapter(songsAdapter);
  }

  @Override
  public void g() {
    if (binding.e().getParent() != null)
      ((ViewGroup) binding.e().getParent()).removeView(binding.e());
    super.g();
  }

  private void loadSongs() {
    viewModel.loadSongs(locationId, sortType, true);
  }
}
