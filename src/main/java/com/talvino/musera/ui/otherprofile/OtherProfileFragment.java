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
        bundle.putString("USER_ID", userId);

        OtherProfileFragment fragment = new OtherProfileFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void E()
    {
        super.E();
        FirebaseAnalytics.getInstance(p())
                .setCurrentScreen(p(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState)
    {
        super.b(savedInstanceState);
        userId = k().getString("USER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_profile, container, false);
        return binding.e();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OtherProfileViewModel.class);
        viewModel.loadProfile(userId);

        CommonViewModel sharedViewModel =
                ViewModelProviders.of(p(), viewModelFactory).get(CommonViewModel.class);

        viewModel.getProfile().observe(this, this::handleProfileResult);
        viewModel.getActionResult().observe(this, (Resource data) -> {
            handleActionResult(sharedViewModel, data);
        });

        viewModel.loadProfile(userId);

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
            case ERROR:
                Toast.makeText(p(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void handleActionResult(CommonViewModel sharedViewModel, Resource result)
    {
        switch (result.status) {
            case SUCCESS:
                sharedViewModel.postString(this, userId);
                break;
            case ERROR:
                Toast.makeText(p(), result.error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void openChat(View view)
    {
        Intent chatIntent = new Intent(p(), ChatActivity.class);
        chatIntent.putExtra("receiverId", userId);
        chatIntent.putExtra("userName", profile.userName);
        chatIntent.putExtra("userImage", profile.userImage);
        if (profile.gender != null) {
            chatIntent.putExtra("gender", profile.gender.toString());
        }
        startActivity(chatIntent);
    }

    private void onBackClick(View view)
    {
        p().onBackPressed();
    }

    private void openProfileImage(View view)
    {
        if (profile.userImage == null) {
            return;
        }
        Intent showImageIntent = new Intent(n(), ShowImageActivity.class);
        showImageIntent.putExtra("userName", profile.userName);
        showImageIntent.putExtra("userImage", profile.userImage);
        startActivity(showImageIntent);
    }

    private void bindProfile()
    {
        binding.matchProgress.setProgress(profile.matchScore);
        binding.userTitleText.setText(profile.userTitle);


        if (profile.genderResource != -1) {
            binding.genderText.setText(profile.genderResource);
            binding.genderText.setVisibility(View.VISIBLE);
        }

        if (profile.moveChatBelowLocation) {
            // Attach the chat button below the location text
            ConstraintSet set = new ConstraintSet();
            set.a(binding.constraintLayout);
            set.connect(R.id.img_chat, 3, R.id.txt_location, 4);
            set.b(binding.constraintLayout);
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
            binding.locationText.setVisibility(View.INVISIBLE);
        }
    }

    private void showTabs()
    {
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);

        setupPager();
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.a(new TabLayout.c_2()
        {
            @Override
            public void a(TabLayout.Tab tab)
            {
                binding.viewPager.setCurrentItem(tab.c());
            }

            @Override
            public void b(TabLayout.Tab tab)
            {
            }

            @Override
            public void c(TabLayout.Tab tab)
            {
            }
        });
    }

    private void setupPager()
    {
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(p(), u(), profile.gender, userId);
        binding.viewPager.setAdapter(adapter);
    }
}
