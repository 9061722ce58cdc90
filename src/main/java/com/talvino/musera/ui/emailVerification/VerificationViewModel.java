package com.talvino.musera.ui.emailVerification;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q;

import kotlin.jvm.internal.Intrinsics;
import b.g.f;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.api.jsonModels.response.RegistrationStatus;
import com.talvino.musera.enums.SignInMethod;
import com.talvino.musera.util.CompactNumberFormatter;
import com.talvino.musera.util.RefreshTokenJobScheduler;
import com.talvino.musera.util.SessionManager;

import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class VerificationViewModel extends ViewModel {
    private final Application application;
    private final AccountsApi accountClient;
    private final q<Long> timerSeconds;
    private final q<Resource<Void>> emailCheckStatus;
    private final q<Resource<Void>> codeStatus;
    private final SessionManager sessionManager;
    private final CompositeDisposable disposables;
    private final CountDownTimer timer;
    private String email;

    public VerificationViewModel(Application application, AccountsApi accountClient) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(accountClient, "accountClient");
        this.application = application;
        this.accountClient = accountClient;
        timerSeconds = new q<>();
        emailCheckStatus = new q<>();
        codeStatus = new q<>();
        sessionManager = SessionManager.getInstance();
        disposables = new CompositeDisposable();
        timer = (CountDownTimer)(new CountDownTimer(6000L * 10L, 1000L) {
            public void onTick(long millisUntilFinished) {
                timerSeconds.b(Long.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                timerSeconds.b(null);
            }
        });
    }

    public final LiveData<Long> getTimerSeconds() {
        return (LiveData)timerSeconds;
    }

    public final LiveData<Resource<Void>> getEmailCheckStatus() {
        return (LiveData)emailCheckStatus;
    }

    public final LiveData<Resource<Void>> getCodeStatus() {
        return (LiveData)codeStatus;
    }

    public final String getEmail() {
        String var10000 = this.email;
        if (this.email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_email");
        }

        return var10000;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = CompactNumberFormatter.toAsciiDigits((CharSequence)email).toString();
    }

    public final void checkEmail() {
        emailCheckStatus.b(Resource.loading());
        String email = this.email;
        if (email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_email");
        }

        disposables.add(accountClient.sendVerificationCodeByContact(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).a((d_2) (new d_2() {
            public void accept(Object var1) {
                this.handleRegistrationStatus((RegistrationStatus)var1);
            }

            public final void handleRegistrationStatus(RegistrationStatus it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.isRegistered()) {
                    emailCheckStatus.b(Resource.success(null));
                    timer.start();
                } else {
                    emailCheckStatus.b(Resource.error(application.getString(R.string.error_not_existing_email)));
                }

            }
        }), (d_2) (new d_2() {
            public void accept(Object var1) {
                this.handleError((Throwable)var1);
            }

            public final void handleError(Throwable it) {
                q var10000 = emailCheckStatus;
                Context var2 = (Context)application;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                var10000.b(Resource.error(new ErrorMessageResolver(var2).resolveMessage(ErrorMapper.toError(it))));
            }
        })));
    }

    public final void verifyCode(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        CharSequence var2 = (CharSequence)verificationCode;
        if (f.a(var2)) {
            codeStatus.b(Resource.error(application.getString(R.string.error_null_verification_code)));
        } else {
            codeStatus.b(Resource.loading());
            Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
            Integer deviceId = sessionManager.getDeviceId();
            if (deviceId == null) {
                Intrinsics.throwNpe();
            }

            String email = this.email;
            if (email == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_email");
            }

            disposables.add(accountClient.requestLoginTokenAsync("verification", deviceId.intValue(), email, (String) null, (String)null, CompactNumberFormatter.toAsciiDigits(var2).toString(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).a((d_2) (new d_2() {
                    public void accept(Object var1) {
                        this.handleToken((BearerToken)var1);
                    }

                    public final void handleToken(BearerToken token) {
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        if (token == null) {
                            Intrinsics.throwNpe();
                        }

                        sessionManager.setAccessToken(token.getAccessToken());
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setRefreshToken(token.getRefreshToken());
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setSignInMethod(SignInMethod.PhoneNumberOrEmail);
                        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
                        sessionManager.setRefreshTokenRequired(false);
                        RefreshTokenJobScheduler.scheduleLocationJob((Context)application, token.getExpires_in());
                        codeStatus.b(Resource.success(null));
                    }
                }), (d_2) (new d_2() {
                    public void accept(Object var1) {
                        this.handleError((Throwable)var1);
                    }

                    public final void handleError(Throwable it) {
                        q var10000 = codeStatus;
                        Context var2 = (Context)application;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        var10000.b(Resource.error(new ErrorMessageResolver(var2).resolveMessage(ErrorMapper.toError(it))));
                    }
                })));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
