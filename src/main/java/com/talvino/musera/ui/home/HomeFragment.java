/*
 * Shows the home feed in a RecyclerView by observing two LiveData streams from HomeViewModel and
 * passing their Resource values to a PeopleSongAdapter. The home-page stream drives the adapter's
 * loading, error and success states. The song-listening stream updates the adapter only on
 * success. Pull-to-refresh and the adapter's own refresh callback both ask the view model to
 * reload. viewModelFactory must be assigned before onCreateView. navigationController must be
 * assigned before the adapter's profile or song-info callbacks fire, because both fields are read
 * without null checks.
 */
package com.talvino.musera.ui.home;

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
import com.talvino.musera.adapters.PeopleSongAdapter;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.ResourceStatus;
import com.talvino.musera.api.jsonModels.response.HomePageListening;
import com.talvino.musera.api.jsonModels.response.SongListening;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.HomeFragmentBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.SpacingItemDecoration;

public class HomeFragment extends androidx.fragment.app.Fragment implements Injectable {

    /**
     * Package-private so HomeFragmentInjector can assign it; onCreateView uses it to construct
     * HomeViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    FragmentNavigator navigationController;
    AppPreferences sessionManager;

    private HomeViewModel viewModel;
    private HomeFragmentBinding binding;
    private PeopleSongAdapter adapter;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Firebase Analytics under the class's simple name each time the
        // fragment becomes visible.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // ViewModelProviders scopes the view model to this fragment, so the same HomeViewModel and
        // its in-flight requests survive configuration changes; the factory supplies the
        // constructor dependencies.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed, and LiveData redelivers the latest Resource to a recreated view.
        viewModel.getHomePage().observe(getViewLifecycleOwner(), response -> showHomePage(response));
        viewModel.getSongListening().observe(getViewLifecycleOwner(),response -> showSongListening(response));

        // The observers above only dispatch once the view lifecycle is started, so creating the
        // adapter after registering them still has it ready before the first callback.
        setupRecycler();

        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        return binding.getRoot();
    }

    private void showHomePage(Resource<HomePageListening> response){
        // Each status maps to exactly one adapter call; a status outside these three cases is
        // ignored.
        switch (response.status){
            case SUCCESS: {
                adapter.showHomePage(response.data);
                break;
            }
            case ERROR: {
                adapter.showError(response.error);
                break;
            }
            case LOADING: {
                adapter.setLoading(true);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void showSongListening(Resource<SongListening> response){
        // Errors for the latest listening are never shown; the adapter keeps whatever caller song
        // it had.
        if(response.status == ResourceStatus.SUCCESS){
            adapter.showCallerSong(response.data);
        }
    }

    private void refreshData(){
        viewModel.refresh();
        // The pull-to-refresh spinner is hidden at once rather than when data arrives; progress is
        // shown instead by the LOADING resource that refresh emits, which reaches
        // adapter.setLoading through showHomePage.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupRecycler() {
        // The cast requires the host activity to be an AppCompatActivity; the listener sends song
        // taps to SongDetailActivity and the other actions through the navigator.
        adapter = new PeopleSongAdapter((androidx.appcompat.app.AppCompatActivity) getActivity(), new PeopleSongAdapter.ItemListener() {
            @Override
            public void onSongClick(int songId) {
                Intent intent = new Intent(getActivity(), SongDetailActivity.class);
                // Opens the song screen in related-songs mode for the tapped song id.
                intent.putExtra("PlaylistType", PlaylistType.RelatedSongs);
                intent.putExtra("SongId", songId);
                startActivity(intent);
            }

            @Override
            public void onErrorRetry(String username) {
                // Opens the user profile for the given username through the navigator.
                navigationController.showUserProfile(username, true);
            }

            @Override
            public void onSongInfo(PeopleSongAdapter.SongInfo songInfo) {
                navigationController.showSongDetail(songInfo.getSongId(),songInfo.getSongTitle(), songInfo.getArtists(),
                        songInfo.getSongImage(), songInfo.getOtherListenerCount());
            }

            @Override
            public void onRefresh() {
                viewModel.refresh();
                // Sets loading immediately; the LOADING value that loadHomePage posts will call
                // setLoading(true) again through showHomePage.
                adapter.setLoading(true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The same card_padding dimension is used for both spacing values given to
        // SpacingItemDecoration.
        int spacingInPixel = getResources().getDimensionPixelSize(R.dimen.card_padding);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacingInPixel, spacingInPixel, true, true);
        binding.recyclerHome.addItemDecoration(itemDecoration);
        binding.recyclerHome.setLayoutManager(manager);
        binding.recyclerHome.setAdapter(adapter);
    }

}
