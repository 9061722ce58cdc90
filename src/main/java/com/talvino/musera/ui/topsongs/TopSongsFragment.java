/*
 * Lists a user's top songs for one UserProfileListType and opens the song detail screen when one
 * is tapped. newInstance stores the user id and the list type's enum name in the arguments,
 * onCreate turns them back into fields, and onActivityCreated observes TopSongsViewModel, builds
 * the list and requests the first load. Retries force a reload, while the first load is skipped by
 * the view model if it already holds this user and list type. Success fills the list, and failure
 * shows the error in a toast.
 */
package com.talvino.musera.ui.topsongs;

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
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.LoadingRecyclerBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.enums.UserProfileListType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.LineDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class TopSongsFragment extends Fragment implements Injectable
{
  @Inject MapViewModelFactory viewModelFactory;
  private TopSongsViewModel viewModel;
  private LoadingRecyclerBinding binding;
  private UserProfileListType listType;
  private String userId;
  private TopSongsAdapter adapter;

  /**
   * The list type travels as its enum name because onCreate rebuilds it with valueOf, which throws
   * on any string that is not a constant name.
   */
  public static TopSongsFragment newInstance(String userId, UserProfileListType listType) {
    TopSongsFragment fragment = new TopSongsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("LIST_TYPE", listType.name());
    bundle.putString("USER_ID", userId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String listTypeName = getArguments().getString("LIST_TYPE");
    listType = UserProfileListType.valueOf(listTypeName);
    userId = getArguments().getString("USER_ID");
  }

  @Override
  public void onResume() {
    super.onResume();
    FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_top_listened_songs, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(TopSongsViewModel.class);
    // renderState reads adapter, which setupList creates below; values only reach this observer
    // once the view lifecycle is started, after this method returns.
    viewModel.getSongs().observe(getViewLifecycleOwner(), resource -> renderState(resource));
    setupList(userId, new TopSongsAdapter.TopSongsListener() {
      @Override
      public void onSongClick(int songId) {
        // Passes the song together with the user, list type, playlist type and a page limit of 50
        // to SongDetailActivity.
        Intent intent = new Intent(getActivity(), SongDetailActivity.class);
        intent.putExtra("UserProfileListType", listType);
        intent.putExtra("PlaylistType", PlaylistType.OtherUserSongs);
        intent.putExtra("PageLimit", 50);
        intent.putExtra("SongId", songId);
        intent.putExtra("UserId", userId);
        startActivity(intent);
      }

      @Override
      public void onRetry() {
        // Forced because the user and list type match the previous request, so the view model
        // would otherwise ignore the retry.
        viewModel.loadSongs(userId, listType, true);
      }
    });
    // Not forced, so recreating the view with the same user and list type reuses the data the view
    // model already holds.
    viewModel.loadSongs(userId, listType, false);
  }

  /**
   * Handles only SUCCESS and ERROR, and any other status leaves the views as they are. Both cases
   * hide the loading indicator and show the list, which on error keeps whatever it held before.
   */
  private void renderState(Resource resource) {
    switch (resource.status)
    {
      case SUCCESS:
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        adapter.submitList((List<TopSongSumModel>) resource.data);
        break;
      case ERROR:
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(),resource.error,Toast.LENGTH_LONG).show();
        break;
    }
  }

  private void setupList(String userId, TopSongsAdapter.TopSongsListener listener)
  {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.addItemDecoration(new LineDividerDecoration(getActivity()));
    adapter = new TopSongsAdapter(GlideHelper.with(this), listener);
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
