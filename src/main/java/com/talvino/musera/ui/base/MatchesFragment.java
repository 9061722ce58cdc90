/*
 * Shows a list of similar users. onActivityCreated takes an activity-scoped CommonViewModel and a
 * fragment-scoped MatchesViewModel from the injected factory. It observes the users Resource
 * through the view lifecycle owner and passes each status to the adapter. CommonViewModel events
 * either reload the list or mark one user read. Adapter callbacks and the preferences button go to
 * the injected navigator, so the injector must fill both fields before onActivityCreated.
 */
package com.talvino.musera.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.adapters.SimilarUsersAdapter;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.SimilarUsersModel;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.MusicMatchesBinding;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.SpacingItemDecoration;

public class MatchesFragment extends LifecycleFragment implements Injectable
{
    private CommonViewModel commonViewModel;
    private MusicMatchesBinding binding;
    private MatchesViewModel viewModel;
    private SimilarUsersAdapter adapter;
    /**
     * Filled by MatchesFragmentInjector and used for the profile and settings screens.
     */
    FragmentNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Any void event starts a fresh load, which first publishes LOADING and then SUCCESS or ERROR.
     */
    private final Observer<Void> reloadObserver = new Observer() {
        @Override
        public void onChanged(final Object o) {
            reload((Void) o);
        }

        public void reload(final Void aVoid) {
            MatchesFragment.this.viewModel.loadSimilarUsers();
        }

    };
    /**
     * Each string event is taken as a user id and passed to markAsRead.
     */
    private final Observer<String> markReadObserver = new Observer() {
        @Override
        public void onChanged(final Object o) {
            markRead((String) o);
        }

        public void markRead(final String value) {
            MatchesFragment.this.viewModel.markAsRead(value);
        }

    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the simple class name, "MatchesFragment" here, as both screen name and class
        // override on every resume.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The binding is kept for setupList and the button listener, which run later in
        // onActivityCreated.
        binding = (MusicMatchesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_matches, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope means fragments of the same activity share this instance.
        commonViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CommonViewModel.class);

        // getLifecycleOwner is non-null here because onViewCreated has already run, and these
        // observers end at onDestroyView.
        commonViewModel.getStringEvents(this).observe(this.getLifecycleOwner(), markReadObserver);
        commonViewModel.getVoidEvents(this).observe(this.getLifecycleOwner(), reloadObserver);

        // Fragment scope lets the view model outlive view recreation. Its constructor has already
        // started a load, so the first value seen may be LOADING.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MatchesViewModel.class);

        // The view owner is only CREATED at this point, so values arrive after onStart sends
        // ON_START. By then setupList, called next, has created the adapter.
        viewModel.getSimilarUsers().observe(this.getLifecycleOwner(), (Observer<Resource<SimilarUsersModel>>) resource -> MatchesFragment.this.onResourceChanged(resource));

        setupList();
        binding.btnMatchPreferences.setOnClickListener(view -> MatchesFragment.this.onRefreshClicked(view));
    }

    private void onResourceChanged(Resource resource) {

        // Maps each Resource status to one adapter call. Any other status is ignored.
        switch (resource.status){
            case SUCCESS:
                // On SUCCESS the data field holds the SimilarUsersModel; on ERROR only the error
                // text is passed on.
                adapter.setUsers((SimilarUsersModel) resource.data);
                break;
            case ERROR:
                adapter.setErrorMessage(resource.error);
                break;
            case LOADING:
                adapter.setLoading(true);
                break;
            default:

        }
    }
    private void onRefreshClicked(final View view) {
        navigator.showDatingSettings(true);
    }
    private void setupList() {
        // Selecting a user opens that profile, and retry restarts the same load that the reload
        // event uses.
        adapter = new SimilarUsersAdapter(GlideHelper.with(this), new SimilarUsersAdapter.SimilarUsersListener() {
            @Override
            public void onUserSelected(final String id) {
                MatchesFragment.this.navigator.showUserProfile(id, true);
            }

            @Override
            public void onRetry() {
                MatchesFragment.this.viewModel.loadSimilarUsers();
            }

        });

        // The same pixel size is used for both spacing arguments.
        int decorationSize = this.getResources().getDimensionPixelSize(R.dimen.card_padding);
        final SpacingItemDecoration decoration = new SpacingItemDecoration(decorationSize, decorationSize, true, true);

        binding.recyclerMusicalMatches.setAdapter(adapter);
        binding.recyclerMusicalMatches.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        final RecyclerView recyclerView = binding.recyclerMusicalMatches;
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed on every stop and added again only in onActivityCreated, so these events reach
        // the fragment from activity creation until the first stop after it.
        commonViewModel.getVoidEvents(MatchesFragment.this).removeObserver(reloadObserver);
        commonViewModel.getStringEvents(MatchesFragment.this).removeObserver(markReadObserver);
    }

}
