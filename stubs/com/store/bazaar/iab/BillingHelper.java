// Stand-in for the in-house Cafe Bazaar in-app billing helper (not served). It answers as a market where nothing is paid:
// setup succeeds (the market answers), and a purchase flow ends without a purchase (user cancelled) once the main thread
// runs on. The only way to a purchase is the market's activity result handed to handleActivityResult (RESULT_OK with
// RESPONSE_CODE 0 and INAPP_PURCHASE_DATA for the flow's sku and payload) before that, which only a test does. A result
// with another RESPONSE_CODE ends the flow with that code.
package com.store.bazaar.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BillingHelper {
    public static final int RESPONSE_OK = 0;
    public static final int USER_CANCELED = -1005;
    public static final int BAD_RESPONSE = -1002;

    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    private final Context context;
    private final String publicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    private boolean setupDone;
    private PurchaseListener pendingListener;
    private int pendingRequestCode;
    private String pendingSku;
    private String pendingPayload;

    public BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(SetupListener listener) {
        setupDone = true;
        log("Setup finished for " + context.getPackageName());
        listener.onSetupFinished(new BillingResult(RESPONSE_OK, "Setup successful."));
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
                                               String developerPayload) {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up.");
        }
        pendingListener = listener;
        pendingRequestCode = requestCode;
        pendingSku = sku;
        pendingPayload = developerPayload;
        log("Purchase flow for " + sku);
        mainHandler.post(() -> finishPurchase(new BillingResult(USER_CANCELED, "User canceled."), null));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingListener == null || requestCode != pendingRequestCode) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            finishPurchase(new BillingResult(USER_CANCELED, "User canceled."), null);
            return true;
        }
        int response = data.getIntExtra("RESPONSE_CODE", RESPONSE_OK);
        if (response != RESPONSE_OK) {
            finishPurchase(new BillingResult(response, "Problem purchasing item."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
            if (purchase.getToken() == null || !pendingSku.equals(purchase.getSku())) {
                finishPurchase(new BillingResult(BAD_RESPONSE, "Purchase data does not match the request."), null);
                return true;
            }
            finishPurchase(new BillingResult(RESPONSE_OK, "Success"), purchase);
        } catch (Exception e) {
            finishPurchase(new BillingResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public void dispose() {
        setupDone = false;
        pendingListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void finishPurchase(BillingResult result, Purchase purchase) {
        PurchaseListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            log("Purchase finished: " + result + " (payload " + pendingPayload + ")");
            listener.onPurchaseFinished(result, purchase);
        }
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d("BillingHelper", message);
        }
    }
}
