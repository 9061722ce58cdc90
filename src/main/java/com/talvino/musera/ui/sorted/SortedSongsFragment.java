/*
 * Shows one sorted song list whose sort type and optional location come from arguments written by
 * newInstance. onCreate reads the arguments, onCreateView inflates the layout, and
 * onActivityCreated obtains the view model through a factory set by SortedSongsFragmentInjector,
 * observes its LiveData, builds the adapter and starts the first load. Results reach
 * onSongsResult, which submits the list or shows a toast. Pull-to-refresh and the retry row both
 * force a fresh request, while taps open SongDetailActivity with enough extras to rebuild the same
 * list.
 */
package com.talvino.musera.ui.sorted;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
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

public class SortedSongsFragment extends Fragment implements Injectable {

  SortedSongsViewModel viewModel;

  /**
   * Package-private so SortedSongsFragmentInjector can assign it; it must be set before
   * onActivityCreated.
   */
  MapViewModelFactory viewModelFactory;

  private SortType sortType;
  private Integer locationId;

  private SwipeRecyclerBaseBinding binding;
  private SongsAdapter songsAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sorted_songs, container, false);
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // valueOf throws when the argument is missing or not a SortType name, so this fragment must be
    // built through newInstance.
    sortType = SortType.valueOf(getArguments().getString("SortType"));
    // Bundle.get returns null when newInstance skipped LocationId, so the null location survives
    // the round trip.
    locationId = (Integer) getArguments().get("LocationId");
  }

  @Override
  public void onResume() {
    super.onResume();
    FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The view model is scoped to this fragment and survives configuration changes, which is what
    // lets the non-retry load below skip repeated work.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(SortedSongsViewModel.class);

    // Observing with the view lifecycle owner drops the observer when the view is destroyed, so a
    // rebuilt view does not register a duplicate.
    viewModel.getSongs().observe(getViewLifecycleOwner(), this::onSongsResult);

    setupRecyclerView(new SongsAdapter.ItemListener() {
      @Override
      public void onSongSelected(int songId, int position) {

        // The extras describe the current list (playlist type, sort, location, tapped position and
        // song id) so the detail screen can work from the same sorted list.
        Intent intent = new Intent(getActivity(), SongDetailActivity.class);
        intent.putExtra("PlaylistType", PlaylistType.SortedSongs);
        intent.putExtra("SortType", sortType);
        intent.putExtra("LocationId", locationId);
        intent.putExtra("Position", position);
        intent.putExtra("SongId", songId);
        getActivity().startActivity(intent);

      }

      @Override
      public void onRetry() {
        loadSongs();
      }
    });

    // A first load with isRetry false; the view model may skip it when it already loaded these
    // exact parameters.
    viewModel.loadSongs(locationId, sortType, false);

    binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
  }

  /**
   * The sort type is stored by name; LocationId is written only when non-null, so a null location
   * leaves no key at all.
   */
  public static SortedSongsFragment newInstance(SortType sortType, Integer locationId) {
    SortedSongsFragment fragment = new SortedSongsFragment();

    Bundle args = new Bundle();
    args.putString("SortType", sortType.name());
    if (locationId != null) {
      args.putInt("LocationId", locationId);
    }

    fragment.setArguments(args);

    return fragment;
  }

  private void onSongsResult(Resource<List<SumSongModel>> ls) {
    // Only success and error are handled; any other status leaves the list unchanged.
    switch (ls.status) {
      case SUCCESS:
        songsAdapter.submitList(ls.data);
        break;

      case ERROR:
        Toast.makeText(getActivity(), ls.error, Toast.LENGTH_LONG).show();
        break;
    }
  }

  private void onRefresh() {
    loadSongs();
    // The spinner is stopped right away rather than when data arrives; new results still reach the
    // list through the LiveData observer.
    binding.swipeRefresh.setRefreshing(false);
  }

  private void setupRecyclerView(SongsAdapter.ItemListener listener) {
    songsAdapter = new SongsAdapter(GlideHelper.with(this), listener, getActivity());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    binding.recyclerView.addItemDecoration(new LineDividerDecoration(getActivity()));
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.setAdapter(songsAdapter);
  }

  @Override
  public void onDestroyView() {
    // Removes the root from its current parent before the base teardown.
    if (binding.getRoot().getParent() != null)
      ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
    super.onDestroyView();
  }

  /**
   * Always forces a request, bypassing the view model's same-parameters check.
   */
  private void loadSongs() {
    viewModel.loadSongs(locationId, sortType, true);
  }
}
