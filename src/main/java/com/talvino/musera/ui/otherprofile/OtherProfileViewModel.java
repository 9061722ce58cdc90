package com.talvino.musera.ui.otherprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.R;
import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.UserProfileModel;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.util.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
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
    protected void a()
    {
        super.a();
        disposables.c();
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
        if (userId != null && userId.equals(currentUserId)) {
            return;
        }
        currentUserId = userId;
        disposables.a(
                repository.getUserProfile(userId)
                .b(Schedulers.a())
                .a(Schedulers.a())
                .c(new io.b.f.a_2<UserProfileModel>()
                {
                    @Override
                    public void a(UserProfileModel profile)
                    {
                        profileLiveData.a(Resource.success(mapProfile(profile)));
                        sendAction(userId);
                    }

                    @Override
                    public void a(Throwable t)
                    {
                        profileLiveData.a(
                                Resource.error(ApiErrorHelper.getErrorMessage(application,
                                        ApiErrorHelper.parseError(t).getErrorCode())));
                    }
                })
        );
    }

    private void sendAction(String userId)
    {
        OtherProfileViewModel self = this;
        disposables.a(
                repository.markUserMatchSeen(userId)
                .b(Schedulers.a())
                .a(Schedulers.a())
                .a(
                        () -> self.onActionSuccess(),
                        (Throwable t) -> {
                            self.onActionError(t);
                        }
                )
        );
    }

    private void onActionSuccess()
    {
        actionLiveData.a(Resource.success(null));
    }

    private void onActionError(Throwable throwable)
    {
        actionLiveData
                .a(
                        Resource
                                .error(ApiErrorHelper.getErrorMessage(application,
                                        ApiErrorHelper.parseError(throwable).getErrorCode())));
    }

    private ProfileViewState mapProfile(UserProfileModel profile)
    {
        int matchScore;
        if (preferences.hasAccessToken() && profile.getSimilarityGrade() != null) {
            matchScore = profile.getSimilarityGrade().intValue();
        } else if (preferences.hasAccessToken()) {
            matchScore = 0;
        } else {
            matchScore = -1;
        }

        String userTitle;
        if (profile.getAge() == null) {
            userTitle = profile.getUserName();
        } else {
            userTitle = profile.getUserName() + ", " + profile.getAge();
        }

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

        boolean showMale =
                (profile.getGender() == null || profile.getGender() == Gender.Gender)
                        && profile.getCity() != null;

        boolean showFemale =
                (profile.getGender() == null || profile.getGender() == Gender.Gender)
                        && profile.getCity() != null;

        String totalSongsString =
                NumberFormat.getIntegerInstance().format(profile.getNumOfSongs());
        String totalListenedString =
                NumberFormat.getIntegerInstance().format(profile.getNumOfListens());

        String userDesc = profile.getUserName();
        String userImage = profile.getUserImage();
        Gender gender = profile.getGender();
        String location;
        if (profile.getCity() != null) {
            location = profile.getCity() + ", " + profile.getCountry();
        } else {
            location = null;
        }

        return new ProfileViewState(matchScore, genderResource, showFemale, showMale,
                userImage, totalListenedString, totalSongsString, userTitle, location,
                userDesc, gender);
    }
}
