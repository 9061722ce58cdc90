/*
 * Shows the signed-in user's own profile screen: counts of matches, songs and listens, a
 * name-and-age subtitle, the profile picture, subscription controls and an overflow menu. When the
 * view is created the stat views are hidden and click handlers are wired. onActivityCreated then
 * gets a ProfileViewModel from the injected factory and observes its five LiveData streams, each
 * routed to an on…Result method that updates views or shows a toast. Changing the photo runs as a
 * chain: source dialog, runtime permission request, camera or gallery activity, crop screen, then
 * display and upload. cameraFile, cameraUri and croppedFile carry state between these asynchronous
 * steps.
 */
package com.talvino.musera.ui.profile;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.EditProfileActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.CancelSubscriptionResult;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.DatingProfileBaseBinding;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.enums.SubscriptionStatus;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.talvino.musera.util.SignOutHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;

/**
 * Injectable marks the fragment for injection; viewModelFactory and navigator are public so
 * OwnerProfileInjector can set them, and both must be set before onActivityCreated and before any
 * navigation click.
 */
public class OwnerProfileFragment extends Fragment implements Injectable {
    /**
     * Used only in onActivityCreated to build the ProfileViewModel, so it must be injected before
     * then.
     */
    public MapViewModelFactory viewModelFactory;
    private DatingProfileBaseBinding binding;
    private ProfileViewModel viewModel;
    /**
     * Request code passed to requestPermissions for the camera path and matched in
     * onRequestPermissionsResult; it differs from the gallery code so the two answers can be told
     * apart.
     */
    private final int cameraPermissionRequestCode = 12;
    private final int galleryPermissionRequestCode = 325;
    /**
     * Temp file the camera app writes into; set by openCamera and read again in onActivityResult
     * to start cropping when the capture returns with request code 0.
     */
    private File cameraFile;
    /**
     * File of the cropped image, taken from the crop result URI and passed to
     * viewModel.uploadPicture.
     */
    private File croppedFile;
    /**
     * Content URI for cameraFile, granted to camera apps in openCamera and revoked in
     * onActivityResult after the capture returns.
     */
    private Uri cameraUri;
    /**
     * Switches to the Matches and MyMusic destinations from the stat views and buttons.
     */
    public FragmentNavigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Firebase Analytics under the class's simple name, used both as
        // screen name and class override, each time the fragment resumes.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because the LiveData callbacks and the photo flow update
        // its views long after this method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_owner_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stat views start hidden; showUserStats makes them visible once a successful stats result
        // arrives, so no empty counts show while loading.
        binding.matchesCountText.setVisibility(View.GONE);
        binding.listensCountText.setVisibility(View.GONE);
        binding.songsCountText.setVisibility(View.GONE);
        binding.songsLabel.setVisibility(View.GONE);
        binding.listensLabel.setVisibility(View.GONE);
        binding.matchesLabel.setVisibility(View.GONE);
        binding.myMusicButton.setVisibility(View.GONE);
        binding.matchesButton.setVisibility(View.GONE);
        // Each count and its label lead to the same place: matches go to Matches, songs and
        // listens go to MyMusic.
        binding.matchesCountText.setOnClickListener(this::onMatchesCountClick);
        binding.matchesLabel.setOnClickListener(this::onMatchesLabelClick);
        binding.songsCountText.setOnClickListener(this::onSongsCountClick);
        binding.songsLabel.setOnClickListener(this::onSongsLabelClick);
        binding.listensCountText.setOnClickListener(this::onListensCountClick);
        binding.listensLabel.setOnClickListener(this::onListensLabelClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.myMusicButton.setOnClickListener(this::onMyMusicClick);
        binding.matchesButton.setOnClickListener(this::onMatchesButtonClick);
        binding.menuButton.setOnClickListener(this::onOverflowClick);
        binding.unsubscribeButton.setOnClickListener(this::onUnsubscribeClick);
        binding.profileImage.setOnClickListener(this::onChangePhotoClick);
    }

    private void onMatchesCountClick(View view) {
        navigator.showNavigation(false, NavigationDestination.Matches);
    }

    private void onMatchesLabelClick(View view) {
        navigator.showNavigation(false, NavigationDestination.Matches);

    }

    private void onSongsCountClick(View view) {
        navigator.showNavigation(false, NavigationDestination.MyMusic);
    }

    private void onSongsLabelClick(View view) {
        navigator.showNavigation(false, NavigationDestination.MyMusic);
    }

    private void onListensCountClick(View view) {
        navigator.showNavigation(false, NavigationDestination.MyMusic);
    }

    private void onListensLabelClick(View view) {
        navigator.showNavigation(false, NavigationDestination.MyMusic);
    }

    private void onBackClick(View view) {
        // Delegates to the host activity's back handling so this button acts like the system back
        // key.
        getActivity().onBackPressed();
    }

    private void onMyMusicClick(View view) {
        navigator.showNavigation(false, NavigationDestination.MyMusic);
    }

    private void onMatchesButtonClick(View view) {
        navigator.showNavigation(false, NavigationDestination.Matches);
    }

    private void onOverflowClick(View view) {
        // Anchored to the menu button; items come from R.menu.profile_menu and are handled in
        // onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.profile_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        popupMenu.show();
    }

    /**
     * Returns true for every item, including ids not listed in the switch, so the popup treats
     * each click as consumed.
     */
    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_menu:
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_two:
                // Exit needs confirmation: only the positive button calls logout, and the negative
                // handler does nothing beyond the dialog closing itself.
                androidx.appcompat.app.AlertDialog.Builder materialDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle(R.string.exit)
                        .setMessage(R.string.message_exit)
                        .setPositiveButton(R.string.yes, this::onExitConfirmed)
                        .setNegativeButton(R.string.no, OwnerProfileFragment::onExitCancelled).setIcon(R.drawable.exit);
                materialDialog.show();
                break;

        }
        return true;
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Starts the server logout; the local sign-out happens later in onLogoutResult once
        // loggedOut emits.
        viewModel.logout();
    }

    /**
     * Has no body; the dialog dismisses itself when a button is pressed.
     */
    private static void onExitCancelled(DialogInterface dialog, int which) {

    }

    private void onUnsubscribeClick(View view) {
        // Cancelling the subscription also needs confirmation; its outcome arrives through
        // getCancelSubscriptionResult, not from this dialog.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(R.string.persian_unsubscribe_confirmation)
                .setPositiveButton(R.string.persian_yes, this::onUnsubscribeConfirmed)
                .setNegativeButton(R.string.persian_no, OwnerProfileFragment::onUnsubscribeCancelled)
                .create()
                .show();
    }

    private void onUnsubscribeConfirmed(DialogInterface dialogInterface, int i) {
        viewModel.cancelSubscription();
    }

    private static void onUnsubscribeCancelled(DialogInterface dialogInterface, int i) {

    }

    private void onChangePhotoClick(View view) {
        // Starts the photo-change chain described in showPhotoSourceDialog and
        // onPhotoSourceSelected.
        showPhotoSourceDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes and its
        // constructor loads run once per scope; observers use the view lifecycle owner so they are
        // removed when the view is destroyed and not duplicated when it is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
        viewModel.getSubscriptionStatus().observe(getViewLifecycleOwner(), this::onSubscriptionStatusResult);
        viewModel.getCancelSubscriptionResult().observe(getViewLifecycleOwner(), this::onCancelSubscriptionResult);
        viewModel.getUserStats().observe(getViewLifecycleOwner(), this::onUserStatsResult);
        viewModel.getLoggedOut().observe(getViewLifecycleOwner(), this::onLogoutResult);
        viewModel.getPictureUploaded().observe(getViewLifecycleOwner(), this::onPictureUploadResult);
    }

    /**
     * Only two states act: Subscribed shows the unsubscribe button and ValidUntilExpiry shows the
     * expiry message; other values and statuses leave the views as they are.
     */
    private void onSubscriptionStatusResult(Resource<SubscriptionStatus> resource) {
        switch (resource.status) {

            case SUCCESS:
                if (resource.data == SubscriptionStatus.Subscribed) {
                    binding.unsubscribeButton.setVisibility(View.VISIBLE);
                } else if (resource.data == SubscriptionStatus.ValidUntilExpiry) {
                    binding.subscriptionMessage.setVisibility(View.VISIBLE);
                    binding.subscriptionMessage.setText(getString(R.string.valid_until_expiry_message));
                }
                break;
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                // Shows the error, then requests the status again, so each failed load is followed
                // by a new request.
                viewModel.loadSubscriptionStatus();
                break;
        }
    }

    private void onCancelSubscriptionResult(Resource<CancelSubscriptionResult> resource) {
        switch (resource.status) {
            case SUCCESS:
                // The button is hidden on any successful result, even when the server reports it
                // did not unsubscribe.
                binding.unsubscribeButton.setVisibility(View.GONE);
                if (resource.data.getUnsubscribedOnServer()) {
                    Toast.makeText(getActivity(), getString(R.string.successful_unsubscribed), Toast.LENGTH_LONG).show();
                }
                // These two client types get the same valid-until-expiry message used in
                // onSubscriptionStatusResult; other client types show nothing further.
                switch (resource.data.getSubscribedClientType()) {
                    case MyKet:
                    case CafeBazaar:
                        binding.subscriptionMessage.setVisibility(View.VISIBLE);
                        binding.subscriptionMessage.setText(getString(R.string.valid_until_expiry_message));
                        break;
                }
                break;
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                break;

        }
    }

    private void onUserStatsResult(Resource<ProfileStats> resource) {
        switch (resource.status) {
            case SUCCESS:
                showUserStats(resource.data);
                break;
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                // As with subscription status, a failed stats load triggers a fresh request after
                // the toast.
                viewModel.loadUserStats();
                break;
        }
    }

    private void onLogoutResult(Resource<Void> resource) {
        switch (resource.status) {

            case SUCCESS:
                // Local sign-out runs in both branches, so the user leaves the app session whether
                // or not the server logout succeeded.
                SignOutHelper.signOut(getActivity());
                break;
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                SignOutHelper.signOut(getActivity());
                break;
        }
    }

    /**
     * Only success is handled; ProfileViewModel ignores upload errors, so no error value is posted
     * to this stream.
     */
    private void onPictureUploadResult(Resource<Void> resource) {
        switch (resource.status) {
            case SUCCESS:
                Toast.makeText(getActivity(), R.string.message_photo_uploaded, Toast.LENGTH_LONG).show();
                break;

        }
    }

    private void showUserStats(ProfileStats profileStat) {

        // Hides the spinner and reveals every view hidden in onViewCreated.
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.matchesCountText.setVisibility(View.VISIBLE);
        binding.listensCountText.setVisibility(View.VISIBLE);
        binding.songsCountText.setVisibility(View.VISIBLE);
        binding.songsLabel.setVisibility(View.VISIBLE);
        binding.listensLabel.setVisibility(View.VISIBLE);
        binding.matchesLabel.setVisibility(View.VISIBLE);
        binding.myMusicButton.setVisibility(View.VISIBLE);
        binding.matchesButton.setVisibility(View.VISIBLE);

        // Songs and listens use the locale's integer format with grouping, e.g. 12345 shows as
        // 12,345 in an English locale, while matches use String.valueOf and show 12345 unchanged.
        binding.songsCountText.setText(NumberFormat.getIntegerInstance().format(profileStat.getSongs()));
        binding.listensCountText.setText(NumberFormat.getIntegerInstance().format(profileStat.getListens()));
        binding.matchesCountText.setText(String.valueOf(profileStat.getMatches()));
        binding.subtitleText.setText(profileStat.getSubtitle());
        // Without a picture URL no image is loaded, the palette is never applied and headerContent
        // keeps the visibility the layout gave it.
        if (profileStat.getPictureUrl() != null) {
            // Glide loads the remote picture as a bitmap sized to 414 pixels and hands it to this
            // one-off target.
            GlideHelper.with(getActivity()).asBitmap().override(414).load(profileStat.getPictureUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    Palette.Builder builder = new Palette.Builder(bitmap);
                    // Palette extraction runs asynchronously: the image is set right away and the
                    // colors follow when generate calls back.
                    builder.generate(this::applyPaletteColors);
                    binding.profileImage.setImageBitmap(bitmap);
                }

                private void applyPaletteColors(@NonNull Palette palette) {
                    // colorPrimaryDark is the fallback when the palette finds no swatch of the
                    // requested kind.
                    int defaultValue = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
                    int lightVibrantColor = palette.getLightVibrantColor(defaultValue);
                    int lightMutedColor = palette.getLightMutedColor(defaultValue);
                    // Set the color
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor only takes effect when the window draws system bar
                        // backgrounds, hence the flag first; both need API 21.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        // finally change the color
                        window.setStatusBarColor(lightMutedColor);

                    }
                    binding.headerBackground.setBackgroundColor(lightVibrantColor);
                    // The header content is revealed only after its colors are applied.
                    binding.headerContent.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The camera request asked for two permissions, so both results must exist and be granted;
        // a cancelled request arrives with an empty array and falls to the toast.
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getActivity(), R.string.message_permission_requierd, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == galleryPermissionRequestCode) {
            // The gallery request asked only for read access, so one grant is enough.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                Toast.makeText(getActivity(), R.string.message_permission_requierd, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openGallery() {
        // Request code 1 identifies a gallery pick in onActivityResult; the chooser lets the user
        // pick which app supplies the image.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 1);
    }

    private void showPhotoSourceDialog() {
        // Item positions are what onPhotoSourceSelected switches on: 0 for camera, 1 for gallery.
        CharSequence[] picSources = new CharSequence[2];
        picSources[0] = getString(R.string.take_with_camera);
        picSources[1] = getString(R.string.choose_from_gallery);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Profile Picture").setIcon(R.drawable.camera);
        builder.setItems(picSources, this::onPhotoSourceSelected);
        builder.show();

    }

    private void onPhotoSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The camera path needs storage write as well as camera access; results come back
                // in this array's order and are checked as indices 0 and 1 in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, cameraPermissionRequestCode);
                break;
            case 1:
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, galleryPermissionRequestCode);
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code: 0 is RESULT_CANCELED, -1 is RESULT_OK and
        // UCrop.RESULT_ERROR marks a failed crop; within RESULT_OK the request code tells which
        // step just finished.
        switch (resultCode) {
            case 0:

                Log.e("Image Log", "Cant get camera or file from storage");
                break;

            case -1:
                // Crop finished: show the cropped image, tint the header from its palette, and
                // upload the file.
                if (requestCode == UCrop.REQUEST_CROP) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // The output URI points at the temp file created in buildCrop, so its path
                        // names a local file.
                        croppedFile = new File(resultUri.getPath());
                        GlideHelper.with(getActivity()).asBitmap().override(414).load(Uri.fromFile(croppedFile)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                Palette.Builder builder = new Palette.Builder(bitmap);
                                builder.generate(this::applyPaletteColors);
                                binding.profileImage.setImageBitmap(bitmap);
                            }

                            // Unlike the stats path, only the header background is tinted here;
                            // the status bar and header visibility stay as they were.
                            private void applyPaletteColors(@NonNull Palette palette) {
                                int defaultValue = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
                                int lightVibrantColor = palette.getLightVibrantColor(defaultValue);
                                // Set the color
                                binding.headerBackground.setBackgroundColor(lightVibrantColor);
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), R.string.error_get_image, Toast.LENGTH_LONG).show();
                    }
                    viewModel.uploadPicture(croppedFile);

                }

                // Request code 0 is the capture from openCamera: the photo is already in
                // cameraFile, so cropping starts from that file and the read and write grants
                // given to camera apps are withdrawn.
                if (requestCode == 0) {
                    buildCrop(Uri.fromFile(cameraFile)).start(getActivity());
                    getActivity().revokeUriPermission(cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                if (requestCode == 1) {
                    // Request code 1 is the gallery pick, whose chosen image URI comes in the
                    // result intent.
                    buildCrop(data.getData()).start(getActivity());
                }
                break;
            case UCrop.RESULT_ERROR:
                // Fetches the crop error without using it; nothing is shown to the user.
                UCrop.getError(data);
                break;
        }


    }

    /**
     * Order matters: the temp file and its FileProvider URI must exist before the capture intent
     * is built, because the camera app writes straight into the URI given as EXTRA_OUTPUT.
     */
    void openCamera() {
        File cacheDir = getActivity().getCacheDir();
        try {
            cameraFile = File.createTempFile("musera", ".jpeg", cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The authority is the package name plus .provider, which must match the FileProvider
        // declared for this app.
        cameraUri = FileProvider.getUriForFile(getActivity(),
                getActivity().getPackageName() + ".provider", cameraFile);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getActivity().getPackageManager();
        // Each activity that can handle image capture gets read and write access to cameraUri, so
        // whichever camera app the user picks can write the photo.
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(captureIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfoList) {
            String packageName = info.activityInfo.packageName;
            getActivity().grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 0 marks a camera capture in onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * Builds the crop request: JPEG at quality 80, a fixed 1:1 aspect ratio, output at most 1000
     * by 1000 pixels, toolbar and status bar in the app's primary colors, written to a temp file
     * in the cache directory; callers start it with start(getActivity()).
     */
    UCrop buildCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(80);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        File file;
        try {
            // A new temp file is created for each crop, so earlier crop outputs are not
            // overwritten.
            file = File.createTempFile("TempCropImage", ".jpg", getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return UCrop.of(uri, Uri.fromFile(file))
                .withMaxResultSize(1000, 1000)
                .withAspectRatio(1, 1)
                .withOptions(options);
    }
}
