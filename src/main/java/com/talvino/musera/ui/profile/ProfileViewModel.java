package com.talvino.musera.ui.profile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.api.jsonModels.response.CancelSubscriptionResult;
import com.talvino.musera.api.jsonModels.response.UserStatsInfo;
import com.talvino.musera.enums.SubscriptionStatus;
import com.talvino.musera.util.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileViewModel extends ViewModel {
    private final SubscriptionApi subscriptionApi;
    private final AppPreferences userPreferences;
    private final Application application;
    private final AccountsApi profileApi;
    private MutableLiveData<Resource<SubscriptionStatus>> subscriptionStatus;
    private MutableLiveData<Resource<CancelSubscriptionResult>> cancelSubscriptionResult;
    private MutableLiveData<Resource<ProfileStats>> userStats;
    private MutableLiveData<Resource<Void>> loggedOut;
    private MutableLiveData<Resource<Void>> pictureUploaded;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ProfileViewModel(AccountsApi profileApi, AppPreferences userPreferences, SubscriptionApi subscriptionApi, Application application) {
        this.subscriptionApi = subscriptionApi;
        this.userPreferences = userPreferences;
        this.profileApi = profileApi;
        this.application = application;
        subscriptionStatus = new MutableLiveData<>();
        cancelSubscriptionResult = new MutableLiveData<>();
        userStats = new MutableLiveData<>();
        loggedOut = new MutableLiveData<>();
        pictureUploaded=new MutableLiveData<>();
        loadSubscriptionStatus();
        loadUserStats();
    }

    LiveData<Resource<ProfileStats>> getUserStats() {
        return userStats;
    }

    LiveData<Resource<Void>> getLoggedOut() {
        return loggedOut;
    }

    LiveData<Resource<SubscriptionStatus>> getSubscriptionStatus() {
        return subscriptionStatus;
    }

    LiveData<Resource<CancelSubscriptionResult>> getCancelSubscriptionResult() {
        return cancelSubscriptionResult;
    }

    LiveData<Resource<Void>> getPictureUploaded() {
        return pictureUploaded;
    }

    void loadSubscriptionStatus() {
        disposables.a(subscriptionApi.getSubscriptionStatus().b(Schedulers.a()).a(Schedulers.a())
                .a(this::onSubscriptionStatusLoaded, this::onSubscriptionStatusError));
    }

    private void onSubscriptionStatusLoaded(com.d.a.a.a.b.a_2 statusResult) {
        subscriptionStatus.a(Resource.success(statusResult.a()));
    }

    private void onSubscriptionStatusError(Throwable e) {
        subscriptionStatus.a(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(e).getErrorCode())));
    }

    void cancelSubscription() {
        disposables.a(subscriptionApi.cancelInAppSubscription().b(Schedulers.a()).a(Schedulers.a())
                .a(this::onCancelSubscriptionLoaded, this::onCancelSubscriptionError));
    }

    private void onCancelSubscriptionLoaded(CancelSubscriptionResult result) {
        cancelSubscriptionResult.a(Resource.success(result));
    }

    private void onCancelSubscriptionError(Throwable e) {
        cancelSubscriptionResult.a(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(e).getErrorCode())));
    }

    void loadUserStats() {
        String pictureUrl = userPreferences.getProfilePictureUrl() == null ? null :
                "https://media.example/MuseraApplication/" + userPreferences.getProfilePictureUrl();

        String subtitle;
        if (userPreferences.getBirthYear() == -1) {
            subtitle = userPreferences.getUsername();
        } else {
            subtitle = userPreferences.getUsername() + ", " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - userPreferences.getBirthYear());
        }

        disposables.a(profileApi.getMyUserStats().b(Schedulers.a()).a(Schedulers.a())
                .a(info -> onUserStatsLoaded(subtitle, pictureUrl, info), this::onUserStatsError));
    }

    private void onUserStatsLoaded(String subtitle, String pictureUrl, UserStatsInfo info) {
        userStats.a(Resource.success(new ProfileStats(info.getNumOfMatches(), info.getNumOfSongs(),
                info.getNumOfListens(), subtitle, pictureUrl)));
    }

    private void onUserStatsError(Throwable e) {
        userStats.a(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(e).getErrorCode())));
    }

    void logout() {
        disposables.a(profileApi.logout(userPreferences.getDeviceId()).a(Schedulers.a())
                .b(Schedulers.a()).a(this::onLoggedOut, this::onLogoutError));
    }

    private void onLoggedOut() {
        loggedOut.a(Resource.success(null));
    }

    private void onLogoutError(Throwable e) {
        loggedOut.a(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(e).getErrorCode())));
    }

    void uploadPicture(File file) {

        RequestBody requestFile = RequestBody.create(MediaType.a("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        disposables.a(profileApi.updateProfilePicture(body).a(Schedulers.a())
                .b(Schedulers.a()).a(this::onPictureUploaded, ProfileViewModel::ignoreError));
    }

    private void onPictureUploaded(String data) {
        userPreferences.setProfilePictureUrl(data);
        pictureUploaded.a(Resource.success(null));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.c();
    }

    private static void ignoreError(Throwable throwable) {

    }
}
