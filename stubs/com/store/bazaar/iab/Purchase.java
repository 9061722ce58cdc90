// Stand-in for the in-house Cafe Bazaar in-app billing purchase (not served), read from the market's purchase data
// (JSON with productId, purchaseToken, developerPayload).
package com.store.bazaar.iab;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String sku;
    private final String token;
    private final String developerPayload;

    Purchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.optString("productId", null);
        token = json.optString("purchaseToken", null);
        developerPayload = json.optString("developerPayload", null);
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase(sku=" + sku + ")";
    }
}
