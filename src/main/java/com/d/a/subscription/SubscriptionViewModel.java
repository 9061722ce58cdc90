/*
 * Drives a store subscription purchase and reports its outcome through one LiveData of
 * Resource<Void>. startSetup creates a BillingHelper; when its asynchronous setup succeeds,
 * launchPurchase opens the subscription flow carrying the current user id. The purchase listener
 * checks that id, then submits the purchase token to CafeBazaarClient on the io scheduler.
 * Failures at each stage become error resources with messages from string resources, and server
 * completion becomes a success resource. The host must forward activity results to
 * handleActivityResult, and onCleared disposes the helper that these steps share.
 */
package com.d.a.subscription;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import com.store.bazaar.api.client.CafeBazaarClient;
import com.store.bazaar.api.model.request.PurchaseRecord;
import com.store.bazaar.iab.BillingHelper;
import com.store.bazaar.iab.BillingResult;
import com.store.bazaar.iab.Purchase;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.Resource;
import com.talvino.musera.util.AppPreferences;

/**
 * ViewModel برای [PremiumFragment]
 */
public final class SubscriptionViewModel extends ViewModel {
    private final Application application;
    private final CafeBazaarClient cafeBazaarClient;
    /**
     * Exposed read-only through getState. It is written with postValue from callbacks that may run
     * off the main thread, and with setValue inside the purchase listener.
     */
    private final MutableLiveData<Resource<Void>> subscriptionState;
    /**
     * Null until startSetup runs and again after onCleared; launchPurchase, handleActivityResult
     * and the purchase listener all read it.
     */
    private BillingHelper billingHelper;


    public SubscriptionViewModel(Application application, CafeBazaarClient cafeBazaarClient) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(cafeBazaarClient, "cafeBazaarClient");

        this.application = application;
        this.cafeBazaarClient = cafeBazaarClient;
        this.subscriptionState = new MutableLiveData<>();
    }

    public final Application getApplication() {
        return application;
    }

    public final CafeBazaarClient getCafeBazaarClient() {
        return cafeBazaarClient;
    }

    public final LiveData<Resource<Void>> getState() {
        return subscriptionState;
    }

    public final BillingHelper getHelper() {
        return billingHelper;
    }

    public final void startSetup(final FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Log.d("TAG", "Creating IAB helper.");
        // Each call replaces any earlier helper with a new one built on the application context
        // rather than the activity.
        billingHelper = new BillingHelper((Context) application, "YOUR_BAZAAR_PUBLIC_KEY");

        BillingHelper helper = billingHelper;
        if (helper == null) {
            Intrinsics.throwNpe();
        }

        helper.enableDebugLogging(false);

        Log.d("TrivialDrive", "Starting setup.");

        helper = billingHelper;
        if (helper == null) {
            Intrinsics.throwNpe();
        }

        // Setup finishes asynchronously, and only this listener decides whether the purchase is
        // launched; it uses postValue because it need not run on the main thread.
        helper.startSetup((BillingHelper.SetupListener) (new BillingHelper.SetupListener() {
            @Override
            public final void onSetupFinished(BillingResult result) {
                Log.d("TrivialDrive", "Setup finished.");

                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.isSuccess()) {
                    Log.d("TrivialDrive", "Setup successful. Querying inventory.");
                    launchPurchase(activity);
                } else {
                    // Response 3 gets the market-not-installed message, which PremiumFragment
                    // matches to suppress its toast; any other failure gets the generic
                    // result-error text.
                    if (result.getResponse() == 3) {
                        subscriptionState.postValue(
                                Resource.error(getApplication().getString(R.string.error_market_not_installed))
                        );
                    } else {
                        subscriptionState.postValue(
                                Resource.error(getApplication().getString(R.string.error_subscription_result_error))
                        );
                    }

                }
            }
        }));
    }

    private final void launchPurchase(final FragmentActivity activity) {
        // userId is read once before the flow starts and is captured by the listener for the
        // payload comparison.
        AppPreferences manager = AppPreferences.getInstance();
        Intrinsics.checkNotNullExpressionValue(manager, "SessionManager.getInstance()");
        final String userId = manager.getUserId();
        BillingHelper helper = billingHelper;
        if (helper == null) {
            Intrinsics.throwNpe();
        }

        // the user id goes along as developer payload and is checked again when the purchase finishes
        helper.launchSubscriptionPurchaseFlow((Activity) activity, application.getString(R.string.sku_subscription), 12320, (BillingHelper.PurchaseListener) (new BillingHelper.PurchaseListener() {
            @Override
            public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
                Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

                // Once onCleared has disposed the helper and set it to null, a late purchase
                // result is dropped without touching the state.
                if (getHelper() == null) return;

                Intrinsics.checkNotNullExpressionValue(result, "result");
                // A failed result is turned into a message by errorMessageFor; for example, -1005
                // yields the user-canceled text.
                if (result.isFailure()) {
                    subscriptionState.setValue(
                            Resource.error(errorMessageFor(result.getResponse()))
                    );
                    return;
                }

                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                // A purchase whose payload differs from the captured user id is reported with the
                // another-user message and is never submitted to the server.
                if (!Intrinsics.areEqual(userId, purchase.getDeveloperPayload())) {
                    subscriptionState.setValue(
                            Resource.error(getApplication().getString(R.string.error_another_user_subscribed))
                    );
                    return;
                }

                // The record carries true, the purchase token and the SKU. Both completion
                // callbacks run on an io thread, so they post rather than set.
                getCafeBazaarClient()
                        .submitPurchase(new PurchaseRecord(true, purchase.getToken(), purchase.getSku()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe((Action) new Action() {
                            @Override
                            public final void run() {
                                subscriptionState.postValue(Resource.success((Void) null));
                            }
                        }, (Consumer) (new Consumer() {
                            @Override
                            public void accept(Object o) {
                                handleError((Throwable) o);
                            }

                            // Server failures pass through ErrorMapper.toError and an
                            // ErrorMessageResolver built on the application context to produce the
                            // displayed message.
                            public final void handleError(Throwable throwable) {
                                MutableLiveData state = subscriptionState;
                                Context context = (Context) SubscriptionViewModel.this.getApplication();
                                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                                state.postValue(Resource.error(new ErrorMessageResolver(context).resolveMessage(ErrorMapper.toError(throwable))));
                            }
                        }));
                // Logged as soon as the submission is subscribed, before the server has answered.
                Log.d("TrivialDrive", "Purchase successful.");
            }
        }), userId);
    }


    /**
     * Returns false when no helper exists, so results that arrive before startSetup or after
     * onCleared count as unhandled; otherwise it returns the helper's own verdict.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper == null) {
            return false;
        } else {
            BillingHelper helper = billingHelper;
            if (helper == null) {
                Intrinsics.throwNpe();
            }

            boolean handled;
            if (helper.handleActivityResult(requestCode, resultCode, data)) {
                handled = true;
            } else {
                handled = false;
            }

            return handled;
        }
    }

    /**
     * Maps a billing response code to a localized message. Codes -1005, 2, 3, 4, 7 and 8 each have
     * their own string; anything else, such as 5, falls back to the generic result error.
     */
    private final String errorMessageFor(int errorCode) {
        String message;
        switch (errorCode) {
            case -1005:
                message = application.getString(R.string.error_subscription_user_canceled);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026bscription_user_canceled)");
                break;
            case 2:
                message = application.getString(R.string.error_subscription_service_unavailable);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026tion_service_unavailable)");
                break;
            case 3:
                message = application.getString(R.string.error_subscription_billing_unavailable);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026tion_billing_unavailable)");
                break;
            case 4:
                message = application.getString(R.string.error_subscription_item_unavailable);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026ription_item_unavailable)");
                break;
            case 7:
                message = application.getString(R.string.error_subscription_item_already_owned);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026ption_item_already_owned)");
                break;
            case 8:
                message = application.getString(R.string.error_subscription_item_not_owned);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026scription_item_not_owned)");
                break;
            default:
                message = application.getString(R.string.error_subscription_result_error);
                Intrinsics.checkNotNullExpressionValue(message, "application.getString(R.\u2026ubscription_result_error)");
        }

        return message;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("TrivialDrive", "Destroying helper.");
        // Nulling the helper after dispose makes the purchase listener's getHelper check and
        // handleActivityResult treat later callbacks as stale.
        if (billingHelper != null) {
            BillingHelper helper = billingHelper;
            if (helper == null) {
                Intrinsics.throwNpe();
            }

            helper.dispose();
            billingHelper = (BillingHelper) null;
        }
    }
}
