/*
 * Drives a phone-number change in three caller steps: store the number, request a code, then
 * submit the code, with each step reporting through its own LiveData of Resource. A successful
 * code request starts a 60-second countdown, exposed in whole seconds. A successful verification
 * chains three more steps: collect device info, send it to the device API, then fetch and save the
 * user's latest sync result. registrationStatus then tells the screen whether notification access
 * still has to be granted. Network calls run on the IO scheduler, deliver on the main thread, and
 * are tracked in one CompositeDisposable that is cleared with the ViewModel.
 */
package com.talvino.musera.ui.phoneVerification;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.endpoints.DeviceApi;
import com.talvino.musera.api.jsonModels.request.DeviceInfoJson;
import com.talvino.musera.api.jsonModels.response.UserSyncResult;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.musicRecognition.MusicRecognitionHelper;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.CompactNumberFormatter;
import com.talvino.musera.util.DeviceInfoTask;
import com.talvino.musera.util.ResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class PhoneVerificationViewModel extends ViewModel {

    private final MutableLiveData<Resource<Void>> requestCodeResult;
    private final MutableLiveData<Resource<Void>> verifyResult;
    /**
     * Carries errors from every step after verification; on success it holds true only when music
     * recognition is supported but notification access is still missing.
     */
    private final MutableLiveData<Resource<Boolean>> registrationStatus;

    private final AppPreferences sessionManager;
    private final CompositeDisposable disposables;
    private String phone;
    private final AccountsApi accountClient;
    private final DeviceApi deviceClient;
    /**
     * Started only by a successful code request; its callbacks use setValue, so they must run on
     * the main thread.
     */
    private final CountDownTimer timer;
    /**
     * Stays 0 until setPhoneNumber is called; it is sent with the phone number in both the code
     * request and the verification.
     */
    private int countryCode;
    private final Application application;


    public PhoneVerificationViewModel(Application application, AccountsApi accountClient, DeviceApi deviceClient) {
        this.application = application;
        this.accountClient = accountClient;
        this.deviceClient = deviceClient;
        countdownSeconds = new MutableLiveData<Long>();
        requestCodeResult = new MutableLiveData();
        verifyResult = new MutableLiveData();
        registrationStatus = new MutableLiveData();
        disposables = new CompositeDisposable();
        sessionManager = AppPreferences.getInstance();

        timer = new CountDownTimer(60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59500 ms remaining shows as 59.
                countdownSeconds.setValue(millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Null marks the end of the countdown, so observers can tell it apart from a
                // running value.
                countdownSeconds.setValue(null);
            }
        };
    }

    private final MutableLiveData<Long> countdownSeconds;

    public final LiveData<Long> getCountdown() {
        return (LiveData) countdownSeconds;
    }

    public final LiveData<Resource<Void>> getRequestCodeResult() {
        return requestCodeResult;
    }

    public final LiveData<Resource<Void>> getVerifyResult() {
        return verifyResult;
    }

    public final LiveData<Resource<Boolean>> getRegistrationStatus() {
        return registrationStatus;
    }

    public final String getPhone() {
        String string = phone;
        if (string == null) {
            // Throws UninitializedPropertyAccessException if setPhoneNumber has not been called
            // yet.
            Intrinsics.throwUninitializedPropertyAccessException("_phone");
        }
        return string;
    }

    public final void setPhoneNumber(int countryCode, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.countryCode = countryCode;
        // The number is normalised by CompactNumberFormatter.toAsciiDigits before it is stored, so
        // later requests send the converted form.
        this.phone = CompactNumberFormatter.toAsciiDigits((CharSequence) phone).toString();
    }

    public final void requestCode() {
        // Loading is set synchronously before subscribing, so the screen can react immediately.
        requestCodeResult.setValue(Resource.loading());

        CompositeDisposable $this$apply = disposables;
        AccountsApi localAccountsApi = accountClient;
        int i = countryCode;
        String str = phone;
        // Fails the same way as getPhone when no number has been set, before any request is made.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_phone");
        }
        $this$apply.add(localAccountsApi.sendCodeForUpdatePhoneNumber(i, str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action) new Action() {
                    public final void run() {
                        requestCodeResult.setValue(Resource.success(null));
                        // The countdown starts only after the server has accepted the request.
                        timer.start();
                    }
                }, (Consumer) new Consumer() {
                    public void accept(Object value) {
                        handleError((Throwable) value);
                    }

                    public final void handleError(Throwable it) {
                        requestCodeResult.setValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                    }
                }));
    }
    
    public final void verifyCode(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        // A blank code, such as "" or "   ", is rejected locally with a string-resource error and
        // no request is sent.
        if (StringsKt.isBlank((CharSequence) verificationCode)) {
            verifyResult.setValue(Resource.error(application.getString(R.string.error_null_verification_code)));
        }
        else {
            verifyResult.setValue(Resource.loading());
            disposables.add(accountClient.updatePhoneNumber(countryCode, phone, verificationCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Action) new Action() {
                        public final void run() {
                            verifyResult.setValue(Resource.success(null));
                            // verifyResult is already a success at this point, so failures from
                            // here on are reported through registrationStatus instead.
                            fetchDeviceInfo();
                        }
                    }, (Consumer) new Consumer() {
                        public void accept(Object value) {
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable it) {
                            verifyResult.setValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                        }
                    }));
        }
    }

    private final void runSyncUser() {
        disposables.add(
                accountClient.getRecentUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer) new Consumer() {
                            public void accept(Object value) {
                                handleSyncResult((UserSyncResult) value);
                            }

                            public final void handleSyncResult(UserSyncResult result) {
                                sessionManager.saveUserSyncResult(result);
                                // The sync result is saved first, and then the application's
                                // SignalR connection is started.
                                MuseraApplication.getInstance().connectSignalR();
                                // There are three outcomes: supported with access starts the
                                // recognition service and reports false; supported without access
                                // reports true; unsupported reports false.
                                if (MusicRecognitionHelper.isRecognitionSupported()) {
                                    if (MusicRecognitionHelper.hasNotificationAccess((Context) application)) {
                                        MusicRecognitionHelper.startRecognitionService((Context) application);
                                        registrationStatus.setValue(Resource.success(false));
                                    }
                                    else {
                                        registrationStatus.setValue(Resource.success(true));
                                    }
                                }
                                else {
                                    registrationStatus.setValue(Resource.success(false));
                                }
                            }
                        }, (Consumer) new Consumer() {
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable it) {
                                registrationStatus.setValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                            }
                        })
                    );
    }

    private final void fetchDeviceInfo() {
        (new DeviceInfoTask((Context) application, false, (ResultConsumer) new ResultConsumer() {
            public void accept(Object value) {
                handleDeviceInfo((DeviceInfoJson) value);
            }

            public final void handleDeviceInfo(DeviceInfoJson deviceInfo) {
                // Device info is sent under the device id stored in AppPreferences, and the user
                // sync runs only after this update completes.
                disposables.add(deviceClient.updateDeviceCompletable(sessionManager.getDeviceId(), deviceInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Action) new Action() {
                            public final void run() {
                                runSyncUser();
                            }
                        }, (Consumer) new Consumer() {
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable it) {
                                // A failed device update goes to registrationStatus and stops the
                                // chain, so the user sync does not run.
                                registrationStatus.setValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(it))));
                            }
                        }));


            }
        }))
                .execute();
    }

    protected void onCleared() {
        super.onCleared();
        // Disposes every pending request so no callback writes to the LiveData after the ViewModel
        // is gone.
        disposables.clear();
    }
}
