package com.talvino.musera.ui.phoneVerification;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.v;

import b.c.b.h;
import b.g.f;

import com.talvino.musera.R;
import com.talvino.musera.api.ApiErrorHelper;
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

public final class PhoneVerificationViewModel extends v {

    private final q<Resource<Void>> requestCodeResult;
    private final q<Resource<Void>> verifyResult;
    private final q<Resource<Boolean>> registrationStatus;

    private final AppPreferences sessionManager;
    private final io.b.b.a_2 disposables;
    private String phone;
    private final AccountsApi accountClient;
    private final DeviceApi deviceClient;
    private final CountDownTimer timer;
    private int countryCode;
    private final Application application;


    public PhoneVerificationViewModel(Application application, AccountsApi accountClient, DeviceApi deviceClient) {
        this.application = application;
        this.accountClient = accountClient;
        this.deviceClient = deviceClient;
        countdownSeconds = new q<Long>();
        requestCodeResult = new q();
        verifyResult = new q();
        registrationStatus = new q();
        disposables = new io.b.b.a_2();
        sessionManager = AppPreferences.getInstance();

        timer = new CountDownTimer(60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                countdownSeconds.b(millisUntilFinished / 1000);
            }

            public void onFinish() {
                countdownSeconds.b(null);
            }
        };
    }

    private final q<Long> countdownSeconds;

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
            h.b("_phone");
        }
        return string;
    }

    public final void setPhoneNumber(int countryCode, String phone) {
        h.b(phone, "phone");
        this.countryCode = countryCode;
        this.phone = CompactNumberFormatter.toAsciiDigits((CharSequence) phone).toString();
    }

    public final void requestCode() {
        requestCodeResult.b(Resource.loading());

        io.b.b.a_2 $this$apply = disposables;
        AccountsApi localAccountsApi = accountClient;
        int i = countryCode;
        String str = phone;
        if (str == null) {
            h.b("_phone");
        }
        $this$apply.a(localAccountsApi.requestVerificationCode(i, str)
                .b(io.b.h.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a((io.b.d.a_2) new io.b.d.a_2() {
                    public final void run() {
                        requestCodeResult.b(Resource.success(null));
                        timer.start();
                    }
                }, (io.b.d.d_2) new io.b.d.d_2() {
                    public void accept(Object value) {
                        handleError((Throwable) value);
                    }

                    public final void handleError(Throwable it) {
                        requestCodeResult.b(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(it).getErrorCode())));
                    }
                }));
    }
    
    public final void verifyCode(String verificationCode) {
        h.b(verificationCode, "verificationCode");
        if (f.a((CharSequence) verificationCode)) {
            verifyResult.b(Resource.error(application.getString(R.string.error_null_verification_code)));
        }
        else {
            verifyResult.b(Resource.loading());
            disposables.a(accountClient.verifyPhone(countryCode, phone, verificationCode)
                    .b(io.b.h.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a((io.b.d.a_2) new io.b.d.a_2() {
                        public final void run() {
                            verifyResult.b(Resource.success(null));
                            fetchDeviceInfo();
                        }
                    }, (io.b.d.d_2) new io.b.d.d_2() {
                        public void accept(Object value) {
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable it) {
                            verifyResult.b(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(it).getErrorCode())));
                        }
                    }));
        }
    }

    private final void runSyncUser() {
        disposables.a(
                accountClient.getRecentUserInfo()
                        .b(io.b.h.a_2.a())
                        .a(io.b.a.b.a_2.a())
                        .a((io.b.d.d_2) new io.b.d.d_2() {
                            public void accept(Object value) {
                                handleSyncResult((UserSyncResult) value);
                            }

                            public final void handleSyncResult(UserSyncResult result) {
                                sessionManager.saveUserSyncResult(result);
                                MuseraApplication.getInstance().connectSignalR();
                                if (MusicRecognitionHelper.isAvailable()) {
                                    if (MusicRecognitionHelper.canStart((Context) application)) {
                                        MusicRecognitionHelper.start((Context) application);
                                        registrationStatus.b(Resource.success(false));
                                    }
                                    else {
                                        registrationStatus.b(Resource.success(true));
                                    }
                                }
                                else {
                                    registrationStatus.b(Resource.success(false));
                                }
                            }
                        }, (io.b.d.d_2) new io.b.d.d_2() {
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable it) {
                                registrationStatus.b(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(it).getErrorCode())));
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
                disposables.a(deviceClient.updateDeviceCompletable(sessionManager.getDeviceId(), deviceInfo)
                        .b(io.b.h.a_2.a())
                        .a(io.b.a.b.a_2.a())
                        .a((io.b.d.a_2) new io.b.d.a_2() {
                            public final void run() {
                                runSyncUser();
                            }
                        }, (io.b.d.d_2) new io.b.d.d_2() {
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable it) {
                                registrationStatus.b(Resource.error(ApiErrorHelper.getErrorMessage(application, ApiErrorHelper.parseError(it).getErrorCode())));
                            }
                        }));


            }
        }))
                .execute();
    }

    protected void a() {
        super.a();
        disposables.c();
    }
}
