/*
 * Shows another user's profile for the user id passed in through newInstance's arguments.
 * onViewCreated gets OtherProfileViewModel, requests the profile and shows the loading view. A
 * successful profile fills the header and builds two song tabs, and errors appear as toasts. When
 * the view model's follow-up action succeeds, the user id is posted to a CommonViewModel scoped to
 * the activity. The chat and profile image handlers read profile, so they rely on a successful
 * load having happened.
 */
package com.talvino.musera.ui.otherprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.ChatActivity;
import com.talvino.musera.activities.ShowImageActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.FragmentOtherProfileBinding;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;

import javax.inject.Inject;

public class OtherProfileFragment extends Fragment implements Injectable
{
    @Inject
    public MapViewModelFactory viewModelFactory;
    @Inject
    public FragmentNavigator sharedViewModelFactory;

    private String userId;
    private FragmentOtherProfileBinding binding;
    private OtherProfileViewModel viewModel;
    private ProfileViewState profile;

    public static OtherProfileFragment newInstance(String userId)
    {
        Bundle bundle = new Bundle();
        // Arguments survive recreation of the fragment, so onCreate can read the id back after a
        // restore.
        bundle.putString("USER_ID", userId);

        OtherProfileFragment fragment = new OtherProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity())
                .setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built with newInstance, since getArguments returns null when no
        // arguments were set.
        userId = getArguments().getString("USER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OtherProfileViewModel.class);
        // The view model remembers the last requested non-null id, so this call and the one below
        // fetch only once, and a view recreated from the back stack does not fetch again. Its
        // observers still get the last posted results, because LiveData replays the latest value.
        viewModel.loadProfile(userId);

        // Scoped to the activity, so other fragments of that activity that ask for it get this
        // same instance.
        CommonViewModel sharedViewModel =
                ViewModelProviders.of(getActivity(), viewModelFactory).get(CommonViewModel.class);

        viewModel.getProfile().observe(getViewLifecycleOwner(), this::handleProfileResult);
        viewModel.getActionResult().observe(getViewLifecycleOwner(), (Resource data) -> {
            handleActionResult(sharedViewModel, data);
        });

        viewModel.loadProfile(userId);

        // Observers fire only once the view is started, which is after these lines, so a cached
        // successful result still ends with bindProfile showing the content.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        binding.chatButton.setOnClickListener(this::openChat);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.profileImage.setOnClickListener(this::openProfileImage);
    }

    // ======================== UI Logic

    private void handleProfileResult(Resource result)
    {
        switch (result.status) {
            case SUCCESS:
                profile = (ProfileViewState) result.data;
                bindProfile();
                showTabs();
                break;
            // On error the loading view stays up and the content stays hidden.
            case ERROR:
                Toast.makeText(getActivity(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void handleActionResult(CommonViewModel sharedViewModel, Resource result)
    {
        switch (result.status) {
            case SUCCESS:
                // Because LiveData replays its last value, a recreated view posts the id again.
                sharedViewModel.postString(this, userId);
                break;
            case ERROR:
                Toast.makeText(getActivity(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void openChat(View view)
    {
        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("receiverId", userId);
        chatIntent.putExtra("userName", profile.userName);
        chatIntent.putExtra("userImage", profile.userImage);
        // Gender is optional, so the extra is added only when it is known, using the enum's
        // toString.
        if (profile.gender != null) {
            chatIntent.putExtra("gender", profile.gender.toString());
        }
        startActivity(chatIntent);
    }

    private void onBackClick(View view)
    {
        getActivity().onBackPressed();
    }

    private void openProfileImage(View view)
    {
        // With no image there is nothing to show, so the tap is ignored.
        if (profile.userImage == null) {
            return;
        }
        Intent showImageIntent = new Intent(getContext(), ShowImageActivity.class);
        showImageIntent.putExtra("userName", profile.userName);
        showImageIntent.putExtra("userImage", profile.userImage);
        startActivity(showImageIntent);
    }

    private void bindProfile()
    {
        // matchScore is -1 when the viewer has no access token and 0 when there is no grade, as
        // the view model maps it.
        binding.matchProgress.setProgress(profile.matchScore);
        binding.userTitleText.setText(profile.userTitle);


        // -1 means there is no gender string. The text is only made visible here, never hidden, so
        // otherwise it keeps its layout visibility.
        if (profile.genderResource != -1) {
            binding.genderText.setText(profile.genderResource);
            binding.genderText.setVisibility(View.VISIBLE);
        }

        if (profile.moveChatBelowLocation) {
            // Attach the chat button below the location text
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.constraintLayout);
            set.connect(R.id.img_chat, 3, R.id.txt_location, 4);
            set.applyTo(binding.constraintLayout);
        }

        if (profile.showLocationSpacer) {
            binding.locationSpacer.setVisibility(View.VISIBLE);
        }
        else {
            binding.locationSpacer.setVisibility(View.GONE);
        }

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);

        binding.songsCountText.setText(profile.songsCount);
        binding.listensCountText.setText(profile.listensCount);
        GlideHelper.with(this)
                .asBitmap()
                .genderPlaceholder(profile.gender)
                .load(profile.userImage)
                .into(binding.profileImage);

        if (profile.location != null) {
            binding.locationText.setText(profile.location);
            binding.locationText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout when there is no
            // location.
            binding.locationText.setVisibility(View.INVISIBLE);
        }
    }

    private void showTabs()
    {
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);

        setupPager();
        // The pager adapter is set just before, because setupWithViewPager builds its tabs from
        // the adapter the pager has at that moment.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
    }

    private void setupPager()
    {
        // Pages go through the child fragment manager, so they belong to this fragment; gender
        // only picks the second tab's title.
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getActivity(), getChildFragmentManager(), profile.gender, userId);
        binding.viewPager.setAdapter(adapter);
    }
}
