/*
 * Shows which users are listening to one song: a header with the song's title, artists, cover and
 * listener count, and a list of those users loaded through NowListeningViewModel. newInstance
 * packs the song details into the arguments bundle, onCreate unpacks them into fields, and
 * onActivityCreated wires the view model's LiveData to renderState before asking it to load. A tap
 * on a user opens a profile through the injected navigator, a tap on the header opens related
 * songs, and the error row's retry loads the same song again.
 */
package com.talvino.musera.ui.nowlistening;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.UserSum;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.ToolbarCoordinatorBaseBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.SpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class NowListeningFragment extends Fragment implements Injectable
{
    /**
     * Assigned from outside through NowListeningInjector; onActivityCreated needs
     * viewModelFactory, and the user click handler needs navigator and session.
     */
    @Inject MapViewModelFactory viewModelFactory;
    @Inject FragmentNavigator navigator;
    @Inject AppPreferences session;
    private ToolbarCoordinatorBaseBinding binding;
    private NowListeningViewModel viewModel;
    private UsersAdapter adapter;
    /**
     * Song details copied from the arguments in onCreate; songId and totalListeners fall back to
     * -1 when their key is absent.
     */
    private int songId;
    private String songImageUrl;
    private String title;
    private String artists;
    private int totalListeners;

    public NowListeningFragment()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The keys read here must match the ones written by newInstance, which is what sets these
        // arguments.
        Bundle args = getArguments();
        songId = args.getInt("SONG_ID", -1);
        title = args.getString("TITLE");
        artists = args.getString("ARTISTS");
        songImageUrl = args.getString("SONG_IMAGE_URL");
        totalListeners = args.getInt("NUM_OF_TOTAL_LISTENERS", -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_users_now_listening_to_song, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives view recreation and keeps its
        // last song id and list.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NowListeningViewModel.class);
        // renderState uses adapter, which setupList creates further down; LiveData only delivers
        // to this observer once the view lifecycle is started, after this method has returned.
        viewModel.getUsers().observe(getViewLifecycleOwner(), resource -> renderState(resource));
        // The view model ignores a repeat call for the id it already holds, so recreating the view
        // does not refetch.
        viewModel.loadUsers(songId);

        // For example, 12 listeners gives "12 " followed by the users_are_listening text; a
        // missing count shows -1.
        String userTxt = String.valueOf(totalListeners + " " + getString(R.string.users_are_listening));
        binding.txtActivityTitle.setText(userTxt);
        binding.txtArtistName.setText(artists);
        binding.txtSongTitle.setText(title);
        binding.relativeLayout.setOnClickListener(view -> openRelatedSongs(view));
        binding.btnBack.setOnClickListener(view -> onBackClicked(view));
        GlideHelper.with(this).asDrawable().placeholder(846).load(songImageUrl).into(binding.customImage);

        setupList(new UsersAdapter.UsersListener()
        {
            @Override
            public void onUserClicked(String userId)
            {
                // The signed-in user's own entry opens the owner profile, and anyone else's opens
                // a profile by their id.
                if (userId.equals(session.getUserId()))
                    navigator.showOwnerProfile(true);
                else
                    navigator.showUserProfile(userId, true);
            }

            @Override
            public void onRetry()
            {
                // Goes through the same guard as the first load; it only refetches because a
                // failed load resets the id the view model remembers.
                viewModel.loadUsers(songId);
            }
        });
    }

    /**
     * Maps each Resource status onto the adapter: the result list, the error message or the
     * loading state; a null resource is ignored.
     */
    private void renderState(Resource<List<UserSum>> resource)
    {
        if (resource == null)
            return;

        switch (resource.status)
        {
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

    /**
     * Opens SongDetailActivity in related-songs mode for the song this screen shows.
     */
    private void openRelatedSongs(View view)
    {
        Intent intent = new Intent(getActivity(), SongDetailActivity.class);
        intent.putExtra("PlaylistType", PlaylistType.RelatedSongs);
        intent.putExtra("SongId", songId);
        startActivity(intent);
    }

    private void onBackClicked(View view)
    {
        getActivity().onBackPressed();
    }

    /**
     * Packs the song details into the arguments under the keys that onCreate reads back.
     */
    public static NowListeningFragment newInstance(int songId, String title, String artists, String songImageUrl, int totalListeners)
    {
        NowListeningFragment fragment = new NowListeningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SONG_ID", songId);
        bundle.putString("TITLE", title);
        bundle.putString("ARTISTS", artists);
        bundle.putString("SONG_IMAGE_URL", songImageUrl);
        bundle.putInt("NUM_OF_TOTAL_LISTENERS", totalListeners);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the adapter around the click listener and attaches it with a vertical linear layout
     * and card_padding spacing between items.
     */
    private void setupList(UsersAdapter.UsersListener listener)
    {
        adapter = new UsersAdapter(GlideHelper.with(this), listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        int dimen = getResources().getDimensionPixelSize(R.dimen.card_padding);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(dimen, dimen, true, true);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
}
