/*
 * Holds the owner profile's data and actions: it loads subscription status and user stats as soon
 * as it is constructed, and offers cancelling the subscription, logging out and uploading a new
 * picture. Each action is an RxJava request run on the io scheduler whose result or error is
 * posted as a Resource into its own MutableLiveData, which OwnerProfileFragment observes through
 * the getters. Errors become message strings through ErrorMapper and ErrorMessageResolver, except
 * upload errors, which are dropped. Every subscription joins one CompositeDisposable that is
 * cleared with the view model.
 */
package com.talvino.musera.ui.profile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.shared.core.api.model.subscription.SubscriptionStatus2;
import com.talvino.musera.BuildConfig;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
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
    /**
     * Collects every request's subscription so onCleared can dispose any still running.
     */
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
        // Both loads start at construction, before any observer exists; LiveData keeps the latest
        // value, so a later observer still receives it.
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
        // subscribeOn and observeOn both use the io scheduler, so callbacks run off the main
        // thread and must use postValue rather than setValue.
        disposables.add(subscriptionApi.getSubscriptionStatus().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onSubscriptionStatusLoaded, this::onSubscriptionStatusError));
    }

    private void onSubscriptionStatusLoaded(SubscriptionStatus2 statusResult) {
        // Only the status field of the server reply is kept.
        subscriptionStatus.postValue(Resource.success(statusResult.getStatus()));
    }

    private void onSubscriptionStatusError(Throwable e) {
        // The throwable is mapped to an app error and then to a message string using the
        // application context; the fragment shows it as a toast.
        subscriptionStatus.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(e))));
    }

    void cancelSubscription() {
        disposables.add(subscriptionApi.cancelInAppSubscription().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onCancelSubscriptionLoaded, this::onCancelSubscriptionError));
    }

    private void onCancelSubscriptionLoaded(CancelSubscriptionResult result) {
        cancelSubscriptionResult.postValue(Resource.success(result));
    }

    private void onCancelSubscriptionError(Throwable e) {
        cancelSubscriptionResult.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(e))));
    }

    void loadUserStats() {
        // A null stored path stays null so the fragment skips loading an image; otherwise the
        // stored path is appended to BuildConfig.MEDIA_PROFILE_URL.
        String pictureUrl = userPreferences.getProfilePictureUrl() == null ? null :
                BuildConfig.MEDIA_PROFILE_URL + userPreferences.getProfilePictureUrl();

        String subtitle;
        // -1 means no birth year is stored, so only the username shows; otherwise the age is the
        // current calendar year minus the birth year, e.g. a birth year 30 below the current one
        // gives "name, 30".
        if (userPreferences.getBirthYear() == -1) {
            subtitle = userPreferences.getUsername();
        } else {
            subtitle = userPreferences.getUsername() + ", " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - userPreferences.getBirthYear());
        }

        // subtitle and pictureUrl are computed from preferences before the request and captured by
        // the lambda, so the result reflects preferences at call time.
        disposables.add(profileApi.getMyUserStats().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(info -> onUserStatsLoaded(subtitle, pictureUrl, info), this::onUserStatsError));
    }

    private void onUserStatsLoaded(String subtitle, String pictureUrl, UserStatsInfo info) {
        userStats.postValue(Resource.success(new ProfileStats(info.getNumOfMatches(), info.getNumOfSongs(),
                info.getNumOfListens(), subtitle, pictureUrl)));
    }

    private void onUserStatsError(Throwable e) {
        userStats.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(e))));
    }

    void logout() {
        // The stored device id is sent with the logout; success posts a Resource with null data
        // because only the outcome matters.
        disposables.add(profileApi.logout(userPreferences.getDeviceId()).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).subscribe(this::onLoggedOut, this::onLogoutError));
    }

    private void onLoggedOut() {
        loggedOut.postValue(Resource.success(null));
    }

    private void onLogoutError(Throwable e) {
        loggedOut.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(e))));
    }

    void uploadPicture(File file) {

        // The whole file is sent as the body of a multipart part named picture, carrying the
        // file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        // Errors go to ignoreError, so a failed upload posts nothing and the fragment shows
        // nothing.
        disposables.add(profileApi.updateProfilePicture(body).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).subscribe(this::onPictureUploaded, ProfileViewModel::ignoreError));
    }

    private void onPictureUploaded(String data) {
        // The returned string replaces the stored picture path, which loadUserStats later prefixes
        // with MEDIA_PROFILE_URL.
        userPreferences.setProfilePictureUrl(data);
        pictureUploaded.postValue(Resource.success(null));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes pending requests so none posts into this view model after it is gone.
        disposables.clear();
    }

    private static void ignoreError(Throwable throwable) {

    }
}
