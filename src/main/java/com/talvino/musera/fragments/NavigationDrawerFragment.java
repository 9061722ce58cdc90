/*
 * Builds the navigation drawer: a list of items from a menu resource, a subscribe button, and a
 * header that is refreshed on resume. The navigator, view model factory and database are set from
 * outside by NavigationDrawerInjector and must be in place before onCreateView, which uses all
 * three. The button's visibility follows the subscription status in the activity-scoped
 * MessageViewModel, and a background database lookup may remove the first drawer item.
 */
package com.talvino.musera.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvino.musera.R;
import com.talvino.musera.adapters.NavigationDrawerAdapter;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.SubscribeBinding2;
import com.talvino.musera.enums.SubscriptionStatus;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country2;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MessageViewModel;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.SpacingItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

public class NavigationDrawerFragment extends Fragment implements Injectable {

    /**
     * Package-private so that NavigationDrawerInjector, in the same package, can assign it; it is
     * handed to the adapter and used by the subscribe button.
     */
    FragmentNavigator drawerController;

    SubscriptionApi apiClient;

    ViewModelProvider.Factory viewModelFactory;

    AppDatabase database;

    private NavigationDrawerAdapter mAdapter;

    private SubscribeBinding2 binding;

    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false);


        // Scoped to the activity, so the drawer gets the same MessageViewModel instance as
        // anything else that requests it from this activity.
        MessageViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MessageViewModel.class);

        binding.recyclerNavigationDrawer.setHasFixedSize(true);
        MenuBuilder menu = new MenuBuilder(getActivity());
        new MenuInflater(getActivity()).inflate(R.menu.navigation_drawer_menu, menu);

        // Read on the main thread before the worker starts; it may be null, in which case the
        // later check keeps every item.
        Integer dialingCountryId = AppPreferences.getInstance().getDialingCountryId();
        mAdapter = new NavigationDrawerAdapter(menu, getActivity(), this, drawerController);
        binding.recyclerNavigationDrawer.setAdapter(mAdapter);
        binding.recyclerNavigationDrawer.addItemDecoration(
                new SpacingItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.spacing_xxsmall),
                        getResources().getDimensionPixelSize(R.dimen.spacing_xsmall)
                )
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerNavigationDrawer.setLayoutManager(layoutManager);

        // The database query runs on its own thread, and the result is posted back to the UI
        // thread because the adapter may only be changed there.
        new Thread(() -> {
            //  remove the first drawer item when the dialing country is the United States
            Country2 unitedStates = database.countryDao().findByDialingCodeAndName((short) 1, "United States");
            if (unitedStates == null) {
                return;
            }
            int id = unitedStates.getServerId();
            Activity activity = getActivity();
            // The fragment may have been detached while the query ran; without an activity there
            // is no UI thread to post to.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // Null is checked first because comparing the Integer with an int unboxes it.
                // Example: server id 5 with stored id 5 removes the first item; a stored id of 7
                // or null leaves the list as it is.
                if (dialingCountryId != null && id == dialingCountryId) {
                    mAdapter.removeFirstItem();
                }
            });

        }).start();


        binding.btnSubscribe.setOnClickListener(this::onDrawerButtonClick);

        viewModel.getSubscriptionStatusLive().observe(getViewLifecycleOwner(), this::updateSubscriptionView);

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        mAdapter.refreshHeader();
    }

    /**
     * Closes the drawer, which lives in the parent fragment's view, before asking the navigator to
     * show premium, so it is not left open behind it.
     */
    private void onDrawerButtonClick(View view) {
        DrawerLayout drawer = getParentFragment().getView().findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.LEFT);
        drawerController.showPremium();
    }

    private void updateSubscriptionView(SubscriptionStatus status) {
        // Any status other than Unsubscribed hides the button; only Unsubscribed shows it.
        if (status != SubscriptionStatus.Unsubscribed) {
            binding.btnSubscribe.setVisibility(View.GONE);
        } else {
            binding.btnSubscribe.setVisibility(View.VISIBLE);
        }
    }

}
