/*
 * Shows and edits the user's match filters: preferred gender, an age range on a two-thumb slider,
 * a distance on a ten-position slider and a minimum similarity on a circular arc.
 * onActivityCreated connects the view model's load and save LiveData to showLoadResult and
 * showRegisterResult. It then hooks each control to a listener that pushes its value into
 * DatingSettingViewModel and refreshes its label. A load result fills the controls through
 * populateSetting or opens a complete-profile dialog, and a successful save notifies the
 * activity-scoped CommonViewModel and leaves the screen.
 */
package com.talvino.musera.ui.datingsetting;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.activities.EditProfileActivity;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.request.ReadDatingSetting;
import com.talvino.musera.databinding.FilterSettingsBaseBinding;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.ui.common.CommonViewModel;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;
import com.triggertrap.seekarc.SeekArc;

import io.apptik.widget.MultiSlider;

public class DatingSettingFragment extends Fragment implements Injectable {

    public FragmentNavigator appNavigator;
    private DatingSettingViewModel viewModel;
    public MapViewModelFactory viewModelFactory;
    private FilterSettingsBaseBinding binding;
    /**
     * Set once populateSetting has run; every control listener copies it into the save button's
     * enabled state, so changes that fire before the first load is applied keep saving disabled.
     */
    private boolean dataLoaded = false;
    /**
     * The heart animation run currently playing, captured in onAnimationStart; it prevents a
     * second loop from starting and lets ACTION_UP stop the loop.
     */
    private Animator rubberBandAnimator;
    /**
     * Quadrant, 1 to 4, of the last accepted touch on the similarity arc; it starts at 0, so the
     * first touch never matches it and is always accepted.
     */
    private int lastQuadrant;
    /**
     * Floor for the similarity arc, taken from the loaded setting; method b pushes the progress
     * back up to it, and it stays 0 until populateSetting runs.
     */
    private int defaultMinSimilarity;
    private AlertDialog completeProfileDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to Firebase Analytics, using the class's simple name as both the
        // screen name and the class override.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(),getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so later code reaches the controls by id; attachToParent is false
        // because the fragment manager adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dating_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before the observers are registered, because showLoadResult may
        // show or dismiss it as soon as a load result is delivered.
        completeProfileDialog=createCompleteProfileDialog();
        // viewModelFactory must already be injected; the settings view model is scoped to this
        // fragment, while CommonViewModel is scoped to the activity and so shared with anything
        // else using that activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DatingSettingViewModel.class);
        CommonViewModel commonViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CommonViewModel.class);
        // The view model starts loading in its constructor, so a result may already be waiting;
        // LiveData hands the latest value to a new observer.
        viewModel.getSettingResult().observe(getViewLifecycleOwner(), this::showLoadResult);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), resource -> showRegisterResult(commonViewModel, resource));
        // The distance slider's positions 0 to 9 match the keys of the view model's distanceMap;
        // the view model treats either end of the age range, and distance position 9, as no limit.
        binding.ageRangeSlider.setMin(11);
        binding.ageRangeSlider.setMax(81);
        binding.distanceSlider.setMax(9);
        binding.distanceSlider.setMin(0);
        // Start in the no-limit state, with distance at its last position and the age thumbs at
        // both ends, until populateSetting moves them.
        binding.distanceSlider.getThumb(0).setValue(binding.distanceSlider.getMax());
        binding.ageRangeSlider.getThumb(0).setValue(binding.ageRangeSlider.getMin());
        binding.ageRangeSlider.getThumb(1).setValue(binding.ageRangeSlider.getMax());
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.radioGroup.setOnCheckedChangeListener(this::onGenderChanged);
        binding.ageRangeSlider.setOnThumbValueChangeListener(this::onAgeRangeChanged);
        binding.distanceSlider.setOnThumbValueChangeListener(this::onDistanceChanged);
        binding.similaritySeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void a(SeekArc seekArc) {
            }

            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // Each change stores the new minimum in the view model and shows it as a
                // percentage: progress 70 gives the label "70 %".
                binding.saveButton.setEnabled(dataLoaded);
                binding.similarityLabel.setText(String.format("%s %%", String.valueOf(progress)));
                viewModel.setMinSimilarity(progress);
            }

            @Override
            public void b(SeekArc seekArc) {
                // If the arc is left below the loaded floor, for example at 20 with a default of
                // 30, it is set back to 30.
                if (seekArc.getProgress() < defaultMinSimilarity)
                    seekArc.setProgress(defaultMinSimilarity);
            }
        });
        binding.similaritySeekArc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Keep the heart pulsing while the arc is being touched
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Start only one loop: skip when an earlier heart run is still going.
                    if (rubberBandAnimator == null || !rubberBandAnimator.isRunning()) {
                        YoYo.with(Techniques.RubberBand)
                                .duration(1000)
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // Each run's animator is remembered so ACTION_UP can
                                        // detach this listener from whichever run is current.
                                        rubberBandAnimator = animation;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Restarts the animation with this same listener when a
                                        // run ends, so it repeats until the listener is removed.
                                        YoYo.with(Techniques.RubberBand)
                                                .duration(1000)
                                                .withListener(this)
                                                .playOn(binding.heartImage);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .playOn(binding.heartImage);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With its listeners removed, the current run no longer restarts itself in
                    // onAnimationEnd, so the heart stops after this run.
                    if (rubberBandAnimator != null) {
                        rubberBandAnimator.removeAllListeners();
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE ||
                        event.getAction() == MotionEvent.ACTION_DOWN) {

                    float viewWidth = binding.similaritySeekArc.getWidth();
                    float viewHeight = binding.similaritySeekArc.getHeight();

                    int[] locations = new int[2];
                    binding.similaritySeekArc.getLocationOnScreen(locations);
                    // Centre of the arc in screen coordinates, compared with the raw screen
                    // coordinates of the touch.
                    float originalX = locations[0] + viewWidth / 2;
                    float originalY = locations[1] + viewHeight / 2;

                    float rawX = event.getRawX();
                    float rawY = event.getRawY();

                    // Screen y grows downward, so 1 is top-right, 2 bottom-right, 3 bottom-left
                    // and 4 top-left; a touch exactly on either centre line counts as 1.
                    int currentQuadrant;
                    if (rawX > originalX && rawY < originalY) {
                        currentQuadrant = 1;
                    } else if (rawX > originalX && rawY > originalY) {
                        currentQuadrant = 2;
                    } else if (rawX < originalX && rawY > originalY) {
                        currentQuadrant = 3;
                    } else if (rawX < originalX && rawY < originalY) {
                        currentQuadrant = 4;
                    } else {
                        currentQuadrant = 1;
                    }

                    // Swallow touches that would jump across the top of the arc between its ends
                    if (lastQuadrant == currentQuadrant) {
                        // Returning false lets the SeekArc handle the touch; returning true
                        // consumes it, so the arc does not move.
                        return false;
                    } else if (lastQuadrant == 4 && (currentQuadrant == 1 || currentQuadrant == 2)) {
                        return true;
                    } else if (lastQuadrant == 1 && (currentQuadrant == 4 || currentQuadrant == 3)) {
                        return true;
                    } else {
                        // Adjacent moves, such as 2 to 3 or 3 to 4, are accepted and become the
                        // new reference.
                        lastQuadrant = currentQuadrant;
                        return false;
                    }
                }
                // ACTION_UP, ACTION_CANCEL and other actions reach the arc unchanged.
                return false;
            }
        });

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void showLoadResult(Resource<ReadDatingSetting> resource) {
        // Any status other than ERROR and SUCCESS is ignored.
        switch (resource.status) {
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                // A failed load also offers the complete-profile dialog.
                completeProfileDialog.show();
                break;
            case SUCCESS:
                // Dismissed before populating, since populateSetting shows it again for an
                // incomplete profile.
                completeProfileDialog.dismiss();
                populateSetting(resource.data);
                break;
            default:
        }
    }

    private void showRegisterResult(CommonViewModel commonViewModel, Resource<Void> resource) {
        switch (resource.status) {
            case ERROR:
                Toast.makeText(getActivity(), resource.error, Toast.LENGTH_LONG).show();
                break;
            case SUCCESS:
                Toast.makeText(getActivity(), R.string.message_dating_registered, Toast.LENGTH_LONG).show();
                // Notifies the activity-scoped CommonViewModel, passing this fragment, before
                // navigating back.
                commonViewModel.postVoid(DatingSettingFragment.this, null);
                getActivity().onBackPressed();
                break;
            default:
        }
    }

    private void onSaveClicked(View v) {
        // Sends whatever the view model has gathered from the controls; the outcome returns
        // through showRegisterResult.
        viewModel.saveSetting();
    }

    private void onGenderChanged(RadioGroup radioGroup, int i) {
        binding.saveButton.setEnabled(dataLoaded);
        // Gender.Gender is the fallback for any checked id other than the female and male buttons,
        // including the unspecified one.
        Gender gender = Gender.Gender;
        if (i == R.id.radio_female) {
            gender = Gender.Female;
        } else if (i == R.id.radio_male) {
            gender = Gender.Male;
        }
        viewModel.setGender(gender);
    }

    private void onAgeRangeChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        binding.saveButton.setEnabled(dataLoaded);
        // Argument order matters: thumb 1's value goes in as the upper bound and thumb 0's as the
        // lower, and the view model also records the moved bound for saving.
        String message = viewModel.formatAgeText(thumbIndex, value, thumb.getMax(), thumb.getMin(),
                multiSlider.getThumb(1).getValue(), multiSlider.getThumb(0).getValue());
        binding.ageRangeLabel.setText(message);
    }

    private void onDistanceChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        binding.saveButton.setEnabled(dataLoaded);
        // The slider position, not a distance, is passed; the view model maps it to kilometres and
        // stores it.
        String message = viewModel.formatDistanceText(multiSlider.getMax(), value);
        binding.distanceLabel.setText(message);
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void populateSetting(ReadDatingSetting datingSetting) {
        // The spinner is hidden and the form shown whether or not the profile is complete.
        binding.progressLoading.setVisibility(View.GONE);
        binding.scrollRoot.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.VISIBLE);
        if (datingSetting.isCompleteProfile()) {
            // A null gender selects the unspecified button, just as Gender.Gender does.
            if (datingSetting.getGender() != null)
                switch (datingSetting.getGender()) {
                    case Male:
                        binding.maleRadio.setChecked(true);
                        break;
                    case Female:
                        binding.femaleRadio.setChecked(true);
                        break;
                    case Gender:
                        binding.unspecifiedRadio.setChecked(true);
                        break;
                    default:
                }
            else
                binding.unspecifiedRadio.setChecked(true);

            // Stored before the arc's progress is set, so the clamp in method b already uses this
            // floor.
            defaultMinSimilarity=datingSetting.getDefaultMinSimilarity();
            if (datingSetting.getMinAge() != null)
                binding.ageRangeSlider.getThumb(0).setValue(datingSetting.getMinAge());
            if (datingSetting.getMaxAge() != null)
                binding.ageRangeSlider.getThumb(1).setValue(datingSetting.getMaxAge());
            if (datingSetting.getDistance() != null)
                binding.distanceSlider.getThumb(0).setValue(viewModel.indexOfDistance(Math.round(datingSetting.getDistance())));
            if (datingSetting.getUserMinSimilarity() != null)
                binding.similarityLabel.setText(String.valueOf(datingSetting.getUserMinSimilarity()));
            // With no user value the arc starts at the default minimum.
            if (datingSetting.getUserMinSimilarity() != null)
                binding.similaritySeekArc.setProgress(datingSetting.getUserMinSimilarity());
            else
                binding.similaritySeekArc.setProgress(defaultMinSimilarity);
        } else {
            // For an incomplete profile the controls keep their no-limit defaults and the dialog
            // asks the user to finish the profile.
            completeProfileDialog.show();
        }
        // Set even for an incomplete profile, so later edits enable the save button.
        dataLoaded = true;
    }

    AlertDialog createCompleteProfileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.message_complete_profile);
        // Not cancelable, so the user must either edit the profile or leave the screen.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", this::onEditProfileClicked)
                .setNegativeButton(R.string.button_not_now, this::onCancelProfileClicked);
        return builder.create();
    }

    private void onEditProfileClicked(DialogInterface dialogInterface, int i) {
        // Request code 15 is the one checked in onActivityResult.
        startActivityForResult(new Intent(getActivity(), EditProfileActivity.class), 15);
    }

    private void onCancelProfileClicked(DialogInterface dialogInterface, int i) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 15 :
                // Only result code 310 dismisses the dialog and reloads; any other result shows
                // the dialog again, and other request codes are ignored.
                if (resultCode == 310) {
                    completeProfileDialog.dismiss();
                    viewModel.loadSetting();
                }else {
                    completeProfileDialog.show();
                }
                break;
        }
    }
}
