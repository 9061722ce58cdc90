/*
 * Checks the input and sends the account-transfer eligibility request, publishing its progress as
 * Resource states on a LiveData. checkEligibility posts an error for blank input. Otherwise it
 * stores the trimmed email, phone and country id, emits loading, and runs the API call on the io
 * scheduler with results delivered on the main thread. Failures become a localized message through
 * ErrorMapper and ErrorMessageResolver. The fragment reads the stored values back when it
 * navigates, and every subscription sits in a CompositeDisposable that is cleared in onCleared.
 */
package com.talvino.musera.ui.emailtransfer;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.AccountEligibilityResult;
import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;

public final class EmailTransferViewModel extends ViewModel {

    private final MutableLiveData<Resource<AccountEligibilityResult>> mutableResult;
    /**
     * Read-only view of mutableResult, so only this class can post states.
     */
    private final LiveData<Resource<AccountEligibilityResult>> result;
    private final CompositeDisposable disposables;

    /**
     * Holds the last values that passed the blank check; email and phone are null and countryCode
     * is 0 until the first accepted call.
     */
    private String email;
    private String phone;
    private int countryCode;
    private final Application application;
    private final AccountsApi accountClient;

    public final LiveData<Resource<AccountEligibilityResult>> getResult() {
        return result;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getCountryCode() {
        return this.countryCode;
    }

    public final void checkEligibility(String email, int countryCode, String phoneNumber) {
        // Whitespace-only input counts as blank, so "   " for either field posts the error without
        // calling the API and without overwriting the stored values.
        if (StringsKt.isBlank((CharSequence) email) || StringsKt.isBlank((CharSequence) phoneNumber)) {
            mutableResult.setValue(Resource.error(application.getString(R.string.error_null_email_and_phone_number)));
        } else {
            this.email = StringsKt.trim(email).toString();
            this.phone = StringsKt.trim(phoneNumber).toString();
            this.countryCode = countryCode;

            // Loading is posted before subscribing so the fragment shows its overlay while the
            // request is in flight.
            mutableResult.setValue(Resource.loading());

            disposables.add(accountClient.checkAccountTransferEligibility(this.email, this.countryCode, this.phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<AccountEligibilityResult>() {
                                @Override
                                public void accept(AccountEligibilityResult o) {
                                    onSuccess(o);
                                }

                                public final void onSuccess(AccountEligibilityResult it) {
                                    mutableResult.setValue(Resource.success(it));
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable o) {
                                    onError(o);
                                }

                                public final void onError(Throwable it) {
                                    // Maps the throwable to an error type, then to a message from
                                    // the app's resources, and publishes it as the error text.
                                    mutableResult.setValue(
                                            Resource.error(new ErrorMessageResolver(application).resolveMessage(
                                                    ErrorMapper.toError(it))));
                                }
                            }
                    ));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending requests so their callbacks no longer post to a view model that has
        // been cleared.
        disposables.clear();
    }

    public EmailTransferViewModel(Application application, AccountsApi accountClient) {
        super();

        this.application = application;
        this.accountClient = accountClient;

        mutableResult = new MutableLiveData();
        result = (LiveData) mutableResult;
        disposables = new CompositeDisposable();
    }


}
