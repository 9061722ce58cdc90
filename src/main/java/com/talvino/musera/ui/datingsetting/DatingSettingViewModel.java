/*
 * Holds the state behind the dating-settings screen and loads the current setting from AccountsApi
 * as soon as it is constructed, publishing the outcome as a Resource in settingResult. The
 * fragment's listeners feed each control change into a single DatingSetting, which saveSetting
 * sends whole and reports through saveResult. The format methods both build label text from string
 * resources and record the chosen bound, turning slider extremes into null for no limit. Network
 * calls run on the io scheduler and are collected in a CompositeDisposable that is cleared with
 * the view model.
 */
package com.talvino.musera.ui.datingsetting;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.request.DatingSetting;
import com.talvino.musera.api.jsonModels.request.ReadDatingSetting;
import com.talvino.musera.enums.Gender;

import java.util.HashMap;
import java.util.Map;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class DatingSettingViewModel extends ViewModel {

    private final AccountsApi repository;
    private MutableLiveData<Resource<ReadDatingSetting>> settingResult;
    private MutableLiveData<Resource<Void>> saveResult;
    /**
     * Gathers the user's choices; it starts empty and is filled only by the setters that the
     * control callbacks reach, not by the loaded setting.
     */
    private DatingSetting datingSetting;
    private HashMap<Integer, Integer> distanceMap;
    private CompositeDisposable disposables = new CompositeDisposable();
    private final Application application;

    public DatingSettingViewModel(AccountsApi apiService, Application application) {
        this.application = application;
        this.repository = apiService;
        this.settingResult = new MutableLiveData<>();
        this.saveResult = new MutableLiveData<>();
        this.datingSetting = new DatingSetting();
        // Slider position -> distance in km; the last position means no limit
        this.distanceMap = new HashMap<Integer, Integer>() {
            {
                put(0, 5);
                put(1, 10);
                put(2, 15);
                put(3, 20);
                put(4, 30);
                put(5, 50);
                put(6, 100);
                put(7, 500);
                put(8, 1000);
                // The null at position 9 is what formatDistanceText turns into a null distance.
                put(9, null);
            }
        };
        // Loading starts here, so the result may arrive before the fragment observes; LiveData
        // keeps it for the observer.
        loadSetting();
    }

    LiveData<Resource<ReadDatingSetting>> getSettingResult() {
        return this.settingResult;
    }

    LiveData<Resource<Void>> getSaveResult() {
        return this.saveResult;
    }

    void loadSetting() {
        disposables.add(this.repository.getDatingSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ReadDatingSetting>() {
                    @Override
                    public void onSuccess(ReadDatingSetting datingSetting) {
                        settingResult.postValue(Resource.success(datingSetting));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is mapped and turned into a user-facing message with the
                        // application's resources.
                        settingResult.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(
                                ErrorMapper.toError(t))));
                    }
                }));
    }

    public void setGender(Gender gender) {
        datingSetting.setGender(gender);
    }

    void saveSetting() {
        disposables.add(this.repository.saveDatingSetting(this.datingSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> onSaveSuccess(), throwable -> onSaveError(throwable))
        );
    }

    private void onSaveSuccess() {
        saveResult.postValue(Resource.success(null));
    }

    private void onSaveError(Throwable t) {
        saveResult.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(
                ErrorMapper.toError(t))));
    }

    /**
     * Thumb 0 updates the minimum age and any other index the maximum, with a value at its slider
     * end stored as null; with range 11 to 81, moving thumb 1 to 40 while thumb 0 is at 11 stores
     * max 40 and yields "less than 40", and moving thumb 0 to 25 while thumb 1 is at 81 stores min
     * 25 and yields "more than 25".
     */
    String formatAgeText(int thumb, int value, int maxValue, int minValue, int maxRange, int minRange) {
        if (thumb == 0) {
            if (value == minValue)
                datingSetting.setMinAge(null);
            else
                datingSetting.setMinAge(value);
        } else {
            if (value == maxValue)
                datingSetting.setMaxAge(null);
            else
                datingSetting.setMaxAge(value);

            // The upper thumb moved: it gives the upper bound, the lower bound comes from the other thumb
            maxRange = value;
            value = minRange;
        }
        // From here value is the lower bound and maxRange the upper; both at their ends reads as
        // not specified.
        if (value == minValue && maxRange == maxValue)
            return application.getString(R.string.preferred_age) + " (" + application.getString(R.string.not_specified) + ")";
        else if (value == minValue)
            return application.getString(R.string.preferred_age) + " (" + application.getString(R.string.less_than) + " " + maxRange + ")";
        else if (maxRange == maxValue)
            return application.getString(R.string.preferred_age) + " (" + application.getString(R.string.more_than) + " " + value + ")";
        else
            return application.getString(R.string.preferred_age) + " (" + application.getString(R.string.between) + " " + value + " " + application.getString(R.string.and) + " " + maxRange + ")";
    }

    String formatDistanceText(int maxValue, int value) {
        // Position 3 gives 20, stored as 20.0 and shown with the km unit; position 9 gives null,
        // which clears the stored distance.
        Integer distance = distanceOf(value);
        String message;
        if (distance != null) {
            datingSetting.setDistance((float) distance);
            if (value == maxValue)
                message = application.getString(R.string.preferred_distance) + " (" + application.getString(R.string.not_specified) + ")";
            else
                message = String.format(application.getString(R.string.preferred_distance) + " (%s " + application.getString(R.string.Km) + ")", String.valueOf(distance));
        } else {
            datingSetting.setDistance(null);
            message = application.getString(R.string.preferred_distance) + " (" + application.getString(R.string.not_specified) + ")";
        }
        return message;
    }

    void setMinSimilarity(int value) {
        datingSetting.setMinSimilarity(value);
    }

    private Integer distanceOf(int value) {
        return distanceMap.get(value);
    }

    Integer indexOfDistance(int value) {
        // Reverse lookup by linear scan, skipping the null entry; a distance with no exact match
        // returns 9, the no-limit position.
        for (Map.Entry<Integer, Integer> entry : distanceMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return 9;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending load and save calls, so their callbacks no longer post results.
        disposables.clear();
    }
}
