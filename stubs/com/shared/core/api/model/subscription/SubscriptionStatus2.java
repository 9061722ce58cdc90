// Stand-in for the in-house SDK's subscription-status model (com.shared.core.api.model.subscription; also seen as
// com.d.a.a.a.b.a_2; not served): the body of REST api/subscription/status, {"Status": <SubscriptionStatus id>}.
package com.shared.core.api.model.subscription;

import com.google.gson.annotations.SerializedName;
import com.talvino.musera.enums.SubscriptionStatus;

public class SubscriptionStatus2 {
    @SerializedName("Status")
    private SubscriptionStatus status;

    public SubscriptionStatus getStatus() {
        return status;
    }
}
