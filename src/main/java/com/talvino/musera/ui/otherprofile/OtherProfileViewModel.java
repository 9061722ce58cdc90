/*
 * Loads another user's profile from AccountsApi, maps it into a ProfileViewState and posts it to
 * the profile LiveData. After a successful load it marks the user's match as seen through the same
 * API and posts that outcome, with no data, to a separate action LiveData. currentUserId stops
 * repeat loads of the same id. Each subscription goes into one CompositeDisposable, which
 * onCleared clears. Network callbacks run on IO threads, so results are posted with postValue.
 */
package com.talvino.musera.ui.otherprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.UserProfileModel;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.util.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;

import javax.inject.Inject;

public class OtherProfileViewModel extends ViewModel
{
    private final AccountsApi repository;
    private final AppPreferences preferences;
    private final Application application;

    private MutableLiveData<Resource<ProfileViewState>> profileLiveData;
    private MutableLiveData<Resource<Void>> actionLiveData;
    /**
     * Id of the most recent loadProfile request; it is set before that request finishes.
     */
    private String currentUserId;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public OtherProfileViewModel(AppPreferences preferences, AccountsApi repository,
            Application application)
    {
        this.preferences = preferences;
        this.application = application;
        this.repository = repository;

        profileLiveData = new MutableLiveData<>();
        actionLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        disposables.clear();
    }

    LiveData<Resource<ProfileViewState>> getProfile()
    {
        return profileLiveData;
    }

    LiveData<Resource<Void>> getActionResult()
    {
        return actionLiveData;
    }

    void loadProfile(String userId)
    {
        // A repeat call with the same non-null id returns at once, even if the earlier request
        // failed or is still running. A null id never matches, so it always starts a request.
        if (userId != null && userId.equals(currentUserId)) {
            return;
        }
        currentUserId = userId;
        disposables.add(
                repository.getUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<UserProfileModel>()
                {
                    @Override
                    public void onSuccess(UserProfileModel profile)
                    {
                        profileLiveData.postValue(Resource.success(mapProfile(profile)));
                        // The seen-mark is sent only after the profile loaded successfully, and
                        // for the same id.
                        sendAction(userId);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        profileLiveData.postValue(
                                Resource.error(new ErrorMessageResolver(application).resolveMessage(
                                        ErrorMapper.toError(t))));
                    }
                })
        );
    }

    private void sendAction(String userId)
    {
        OtherProfileViewModel self = this;
        disposables.add(
                repository.markUserMatchSeen(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        () -> self.onActionSuccess(),
                        (Throwable t) -> {
                            self.onActionError(t);
                        }
                )
        );
    }

    private void onActionSuccess()
    {
        // Success carries no data, and the fragment's handler reads only the status.
        actionLiveData.postValue(Resource.success(null));
    }

    private void onActionError(Throwable throwable)
    {
        actionLiveData
                .postValue(
                        Resource
                                .error(new ErrorMessageResolver(application).resolveMessage(
                                        ErrorMapper.toError(throwable))));
    }

    private ProfileViewState mapProfile(UserProfileModel profile)
    {
        int matchScore;
        // Example: signed in with grade 87 gives 87, signed in without a grade gives 0, and no
        // access token gives -1 whatever the grade; intValue drops any fraction.
        if (preferences.hasAccessToken() && profile.getSimilarityGrade() != null) {
            matchScore = profile.getSimilarityGrade().intValue();
        } else if (preferences.hasAccessToken()) {
            matchScore = 0;
        } else {
            matchScore = -1;
        }

        String userTitle;
        // With user name kite and age 24 the title is kite, 24; without an age it is just the
        // name.
        if (profile.getAge() == null) {
            userTitle = profile.getUserName();
        } else {
            userTitle = profile.getUserName() + ", " + profile.getAge();
        }

        // Stays -1 for a null gender and for Gender.Gender, so the fragment leaves the gender text
        // as it is.
        int genderResource = -1;
        if (profile.getGender() != null) {
            switch (profile.getGender()) {
                case Male: {
                    genderResource = R.string.male;
                    break;
                }
                case Gender: {
                    genderResource = -1;
                    break;
                }
                case Female: {
                    genderResource = R.string.female;
                    break;
                }
            }
        }

        // Both flags are true exactly when gender is null or Gender.Gender and a city is present.
        boolean showMale =
                (profile.getGender() == null || profile.getGender() == Gender.Gender)
                        && profile.getCity() != null;

        boolean showFemale =
                (profile.getGender() == null || profile.getGender() == Gender.Gender)
                        && profile.getCity() != null;

        // Counts use the device locale's integer format, so 12345 shows as 12,345 in a US locale.
        String totalSongsString =
                NumberFormat.getIntegerInstance().format(profile.getNumOfSongs());
        String totalListenedString =
                NumberFormat.getIntegerInstance().format(profile.getNumOfListens());

        String userDesc = profile.getUserName();
        String userImage = profile.getUserImage();
        Gender gender = profile.getGender();
        String location;
        // Location is built only when a city exists, joined to the country by a comma and a space.
        // Otherwise it stays null, and the fragment hides the text.
        if (profile.getCity() != null) {
            location = profile.getCity() + ", " + profile.getCountry();
        } else {
            location = null;
        }

        // Arguments are positional, so their order must match ProfileViewState's constructor.
        return new ProfileViewState(matchScore, genderResource, showFemale, showMale,
                userImage, totalListenedString, totalSongsString, userTitle, location,
                userDesc, gender);
    }
}
