/*
 * Drives an email verification step: the view stores the address with setEmail, calls checkEmail
 * to have a code sent, then calls verifyCode to trade the typed code for login tokens. Each
 * request reports through its own LiveData, first as loading and then as success or an error
 * message. A confirmed address also starts a 60-second countdown whose ticks are published as
 * whole seconds. Network calls run on the io scheduler and their results arrive on the main
 * thread. Every subscription goes into one CompositeDisposable that onCleared clears, and setEmail
 * must run before either request, or the request throws.
 */
package com.talvino.musera.ui.emailVerification;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.api.jsonModels.response.RegistrationStatus;
import com.talvino.musera.enums.SignInMethod;
import com.talvino.musera.util.CompactNumberFormatter;
import com.talvino.musera.util.RefreshTokenJobScheduler;
import com.talvino.musera.util.AppPreferences;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class VerificationViewModel extends ViewModel {
    private final Application application;
    private final AccountsApi accountClient;
    /**
     * Seconds left before a new code may be asked for; null once the countdown has run out.
     */
    private final MutableLiveData<Long> timerSeconds;
    /**
     * State of the send-code request started by checkEmail.
     */
    private final MutableLiveData<Resource<Void>> emailCheckStatus;
    /**
     * State of the code check started by verifyCode.
     */
    private final MutableLiveData<Resource<Void>> codeStatus;
    private final AppPreferences sessionManager;
    /**
     * Holds both kinds of request subscription so onCleared can drop them together.
     */
    private final CompositeDisposable disposables;
    private final CountDownTimer timer;
    /**
     * Unset until setEmail runs; getEmail and both requests throw while it is null.
     */
    private String email;

    public VerificationViewModel(Application application, AccountsApi accountClient) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(accountClient, "accountClient");
        this.application = application;
        this.accountClient = accountClient;
        timerSeconds = new MutableLiveData<>();
        emailCheckStatus = new MutableLiveData<>();
        codeStatus = new MutableLiveData<>();
        sessionManager = AppPreferences.getInstance();
        disposables = new CompositeDisposable();
        // Runs 60000 ms (6000 × 10) with a tick each 1000 ms; it is started only after the server
        // confirms that the address is registered.
        timer = (CountDownTimer)(new CountDownTimer(6000L * 10L, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms left is published as 59.
                timerSeconds.setValue(Long.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // Null rather than 0 marks the end, so observers can tell a finished countdown
                // from a running one.
                timerSeconds.setValue(null);
            }
        });
    }

    /**
     * The getters hand out read-only LiveData, so only this class can post values.
     */
    public final LiveData<Long> getTimerSeconds() {
        return (LiveData)timerSeconds;
    }

    public final LiveData<Resource<Void>> getEmailCheckStatus() {
        return (LiveData)emailCheckStatus;
    }

    public final LiveData<Resource<Void>> getCodeStatus() {
        return (LiveData)codeStatus;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when setEmail has not
     * run.
     */
    public final String getEmail() {
        String var10000 = this.email;
        if (this.email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_email");
        }

        return var10000;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Stores the address after passing it through CompactNumberFormatter.toAsciiDigits, the
        // same step verifyCode applies to the code, so both requests send the converted form.
        this.email = CompactNumberFormatter.toAsciiDigits((CharSequence)email).toString();
    }

    public final void checkEmail() {
        // Loading is posted before the null check, so a missing address leaves the status at
        // loading when the exception is thrown.
        emailCheckStatus.setValue(Resource.loading());
        String email = this.email;
        if (email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_email");
        }

        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // setValue on LiveData must be called.
        disposables.add(accountClient.sendVerificationCodeByContact(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new Consumer() {
            public void accept(Object var1) {
                this.handleRegistrationStatus((RegistrationStatus)var1);
            }

            public final void handleRegistrationStatus(RegistrationStatus it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A server that answers but reports the address as unregistered is shown as an
                // error, not a success; only a registered address starts the countdown.
                if (it.isRegistered()) {
                    emailCheckStatus.setValue(Resource.success(null));
                    timer.start();
                } else {
                    emailCheckStatus.setValue(Resource.error(application.getString(R.string.error_not_existing_email)));
                }

            }
        }), (Consumer) (new Consumer() {
            public void accept(Object var1) {
                this.handleError((Throwable)var1);
            }

            public final void handleError(Throwable it) {
                MutableLiveData var10000 = emailCheckStatus;
                Context var2 = (Context)application;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Transport or server failures go through ErrorMapper to an error value, and
                // ErrorMessageResolver turns that into the text of the error status.
                var10000.setValue(Resource.error(new ErrorMessageResolver(var2).resolveMessage(ErrorMapper.toError(it))));
            }
        })));
    }

    public final void verifyCode(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        CharSequence var2 = (CharSequence)verificationCode;
        // A blank or whitespace-only code is rejected locally with a message, and no request is
        // made.
        if (StringsKt.isBlank(var2)) {
            codeStatus.setValue(Resource.error(application.getString(R.string.error_null_verification_code)));
        } else {
            codeStatus.setValue(Resource.loading());
            Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
            Integer deviceId = sessionManager.getDeviceId();
            // A missing device id throws a NullPointerException after the status has already been
            // set to loading.
            if (deviceId == null) {
                Intrinsics.throwNpe();
            }

            String email = this.email;
            if (email == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_email");
            }

            // Asks for a token with the verification grant, the stored device id, the email and
            // the converted code, passing null for the two arguments this flow does not fill.
            disposables.add(accountClient.requestLoginTokenAsync("verification", deviceId.intValue(), email, (Integer) null, (String)null, CompactNumberFormatter.toAsciiDigits(var2).toString(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new Consumer() {
                    public void accept(Object var1) {
                        this.handleToken((BearerToken)var1);
                    }

                    public final void handleToken(BearerToken token) {
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        if (token == null) {
                            Intrinsics.throwNpe();
                        }

                        // Tokens and sign-in method are saved, and the refresh flag cleared,
                        // before success is posted, so anything reacting to success already sees
                        // the new session.
                        sessionManager.setAccessToken(token.getAccessToken());
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setRefreshToken(token.getRefreshToken());
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setSignInMethod(SignInMethod.PhoneNumberOrEmail);
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setRefreshTokenRequired(false);
                        // Schedules the token refresh job from the token's expires_in value.
                        RefreshTokenJobScheduler.scheduleLocationJob((Context)application, token.getExpires_in());
                        codeStatus.setValue(Resource.success(null));
                    }
                }), (Consumer) (new Consumer() {
                    public void accept(Object var1) {
                        this.handleError((Throwable)var1);
                    }

                    public final void handleError(Throwable it) {
                        MutableLiveData var10000 = codeStatus;
                        Context var2 = (Context)application;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        var10000.setValue(Resource.error(new ErrorMessageResolver(var2).resolveMessage(ErrorMapper.toError(it))));
                    }
                })));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending request so that no callback posts to LiveData after the view
        // model is gone.
        disposables.clear();
    }
}
