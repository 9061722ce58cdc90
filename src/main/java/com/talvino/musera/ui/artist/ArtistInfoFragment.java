package com.talvino.musera.ui.artist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.ArtistMessagesActivity;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.SongPageItemModel;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.ArtistProfileBaseBinding;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.base.LifecycleFragment;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.ui.common.PagedList;
import com.talvino.musera.util.HintPresenter;
import com.talvino.musera.util.LineDividerDecoration;

import java.text.NumberFormat;

/**
 * Artist profile screen: a header with name, image, fan state and unread messages, plus a paged
 * list of the artist's songs. The unread count and fan state are handed back when the back button
 * is used.
 */
public class ArtistInfoFragment extends LifecycleFragment implements Injectable {

    /**
     * Public so ArtistInfoFragmentInjector can set it. It must be set before onActivityCreated,
     * which builds both view models from it.
     */
    public MapViewModelFactory viewModelFactory;
    private ArtistInfoViewModel viewModel;
    private CommonViewModel sharedViewModel;
    private Integer artistId;
    private boolean isFavorite;
    private int unreadCount;
    private ArtistProfileBaseBinding binding;
    private ArtistSongsAdapter songsAdapter;
    private ErrorMessageResolver errorFormatter;
    private HintPresenter showcaseHelper;

    @Override
    public void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    /**
     * onCreate reads the id back with the same "ArtistId" key.
     */
    public static Fragment newInstance(int artistId) {
        Bundle arguments = new Bundle();
        arguments.putInt("ArtistId", artistId);

        ArtistInfoFragment fragment = new ArtistInfoFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built by newInstance. getInt yields 0 if the key is absent.
        artistId = getArguments().getInt("ArtistId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_info, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // get viewModel
        sharedViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CommonViewModel.class);
        // The shared model is scoped to the activity, so results posted by onBackClicked reach
        // other fragments there. This model lives with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArtistInfoViewModel.class);

        // Observing with the view lifecycle detaches the observers when the view is destroyed, so
        // no callback touches an old binding.
        viewModel.getArtistInfoLiveData().observe(getViewLifecycleOwner(), this::onInfoResult);
        viewModel.getSongsLiveData().observe(getViewLifecycleOwner(), this::onSongsResult);
        viewModel.getFanCountLiveData().observe(getViewLifecycleOwner(), this::onFanCountResult);

        viewModel.loadArtistInfo(artistId, false);
        viewModel.loadSongs(artistId, false);

        // onLoadNextPage continues from the cursor kept in the view model. onLoadMoreRequested,
        // fired by the error footer, restarts from the first page.
        setupSongsList(new ArtistSongsAdapter.SongClickListener() {
            @Override
            public void onLoadNextPage() {
                viewModel.loadSongs(artistId, false);
            }

            @Override
            public void onSongClicked(SongPageItemModel song, int position) {
                Intent intent = new Intent(getActivity(), SongDetailActivity.class);
                intent.putExtra("ArtistId", artistId);
                intent.putExtra("PlaylistType", PlaylistType.ArtistSongs);
                intent.putExtra("Position", position);
                intent.putExtra("SongId", song.getSongId());

                getActivity().startActivity(intent);
            }

            @Override
            public void onLoadMoreRequested() {
                viewModel.reloadSongs(artistId);
            }
        });

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.fanImage.setOnClickListener(this::onFanToggleClicked);

        errorFormatter = new ErrorMessageResolver(getActivity());
        showcaseHelper = new HintPresenter(getActivity());
        showcaseHelper.setErrorListener(this::showError);
    }

    private void onInfoResult(Resource<ArtistInfoState> resource) {
        switch (resource.status) {
            case ERROR:
                // On error the info is requested again with force set, so the same-artist check in
                // the view model does not skip it. Every further error repeats this.
                viewModel.loadArtistInfo(artistId, true);
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS:
                bindArtistInfo(resource.data);
                break;
            default:
                break;
        }
    }

    private void onSongsResult(Resource<PagedList<SongPageItemModel>> resource) {
        switch (resource.status) {
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                break;
            case SUCCESS:
                // The spinner is hidden only when a page arrives. The view model posts nothing for
                // an empty page, so one never gets here.
                binding.progressLoading.setVisibility(View.GONE);
                binding.songsRecycler.setVisibility(View.VISIBLE);
                songsAdapter.addPage(resource.data.getItems(), resource.data.isMoreItems());
                break;
            default:
                break;
        }
    }

    private void onFanCountResult(Resource<Integer> resource) {
        switch (resource.status) {
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                break;
            case SUCCESS:
                updateFanCount(resource.data);
                break;
            default:
                break;
        }
    }

    private void onBackClicked(View sender) {
        // The state goes out twice: to the shared view model for fragments in the same activity,
        // and as the activity result for the caller.
        sharedViewModel.postResult(this, new ArtistStateUpdate(artistId, unreadCount, isFavorite));

        Intent data = new Intent();
        data.putExtra("artistId", artistId);
        data.putExtra("numOfUnReads", unreadCount);
        data.putExtra("isFavorite", isFavorite);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
    }

    private void onFanToggleClicked(View sender) {
        viewModel.toggleFan();
    }

    private void showError(Error error) {
        Toast.makeText(getActivity(), errorFormatter.resolveMessage(error), Toast.LENGTH_SHORT).show();
    }

    private void bindArtistInfo(ArtistInfoState info) {
        // Set first because updateFanCount and updateUnreadBadge pick their icons and colours from
        // it.
        isFavorite = info.isFavorite();

        if (info.getFanText() != null) {
            binding.fanText.setText(info.getFanText());
        } else {
            binding.fanText.setVisibility(View.GONE);
        }

        // When shown, updateFanCount replaces the fan text set above, and hides it again if the
        // count is zero.
        if (info.shouldShowFanCount()) {
            updateFanCount(info.getFansCount());
        }

        updateUnreadBadge();

        View.OnClickListener messagingClickListener = v -> openArtistMessages(info, v);

        binding.groupChatImage.setOnClickListener(messagingClickListener);
        binding.unreadsFrame.setOnClickListener(messagingClickListener);

        binding.listenTimesText.setText(info.getSongsText());
        binding.artistImage.setVisibility(View.VISIBLE);
        binding.artistNameText.setText(info.getArtistName());
        // The bitmap is loaded at a fixed 414 px, so Palette works on a small image.
        GlideHelper.with(this)
                .asBitmap()
                .override(414)
                .load(info.getArtistImage())
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Palette generation runs asynchronously; the image is shown without
                        // waiting for the colours.
                        new androidx.palette.graphics.Palette.Builder(resource).generate(this::applyPalette);

                        binding.artistImage.setImageBitmap(resource);
                    }

                    private void applyPalette(androidx.palette.graphics.Palette palette) {
                        // Falls back to colorPrimaryDark when the image has no vibrant swatch.
                        binding.appBar.setBackgroundColor(palette.getVibrantColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark)));
                        binding.collapsingToolbar.setContentScrimColor(palette.getVibrantColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark)));
                    }
                });

        setupHints();
    }

    private void openArtistMessages(ArtistInfoState info, View sender) {
        Intent intent = new Intent(getActivity(), ArtistMessagesActivity.class);
        intent.putExtra("artistId", info.getArtistId());
        intent.putExtra("imgArtistPhoto", info.getArtistImage());
        intent.putExtra("artistName", info.getArtistName());
        // 776 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 776);
    }

    private void updateFanCount(int numOfFans) {
        if (isFavorite) {
            binding.fanImage.setImageResource(R.drawable.ic_heart_red);
        } else {
            binding.fanImage.setImageResource(R.drawable.ic_loving_heart_shape);
        }

        if (numOfFans == 0) {
            binding.fanText.setVisibility(View.GONE);
        } else {
            binding.fanText.setVisibility(View.VISIBLE);
            // Example: 1234 fans in a US locale gives "1,234" followed by the fan suffix.
            String text = NumberFormat.getIntegerInstance().format(numOfFans) + " " + getString(R.string.partial_fan_or_fans);
            binding.fanText.setText(text);
            YoYo.with(Techniques.Tada).playOn(binding.fanText);
        }
    }

    private void updateUnreadBadge() {
        // A non-zero count swaps the chat icon for the badge. The badge colour follows the fan
        // state.
        if (unreadCount != 0) {
            binding.unreadsFrame.setVisibility(View.VISIBLE);
            binding.groupChatImage.setVisibility(View.GONE);
            binding.unseenMessagesText.setText(String.valueOf(unreadCount));

            if (isFavorite) {
                binding.unseenMessagesText.setBackgroundResource(R.drawable.shape_circle_blue);
            } else {
                binding.unseenMessagesText.setBackgroundResource(R.drawable.shape_circle_gray);
            }
        } else {
            binding.unreadsFrame.setVisibility(View.GONE);
            binding.groupChatImage.setVisibility(View.VISIBLE);
        }
    }

    private void setupHints() {
        com.getkeepsafe.taptargetview.TapTarget[] targets = new com.getkeepsafe.taptargetview.TapTarget[]{
                showcaseHelper.createTapTarget(
                        binding.fanImage,
                        5,
                        getString(R.string.hint_title_artist_fan),
                        getString(R.string.hint_body_artist_fan),
                        true
                ),
                showcaseHelper.createTapTarget(
                        binding.groupChatImage,
                        6,
                        getString(R.string.hint_title_artist_chat),
                        getString(R.string.hint_body_artist_chat),
                        true
                ),
        };

        showcaseHelper.showHints(targets);
    }

    private void setupSongsList(ArtistSongsAdapter.SongClickListener listener) {
        binding.songsRecycler.setHasFixedSize(true);
        binding.songsRecycler.addItemDecoration(new LineDividerDecoration(getActivity()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.songsRecycler.setLayoutManager(layoutManager);

        songsAdapter = new ArtistSongsAdapter(GlideHelper.with(this), listener);
        binding.songsRecycler.setAdapter(songsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 776 && resultCode == Activity.RESULT_OK) {
            // Without the extra the count drops to 0, and the plain chat icon returns.
            unreadCount = data.getIntExtra("numOfUnReads", 0);
            updateUnreadBadge();
        }
    }
}
