/*
 * Turns an Error's numeric code into a localized user message from the app's string resources.
 * Each listed code selects exactly one resource string. Any other code falls back to the
 * internal-app message.
 */
package com.talvino.musera.api;

import android.content.Context;

import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.Error;

public final class ErrorMessageResolver {
    /**
     * The resolver keeps this reference for its whole lifetime and uses it only for string
     * lookups, so passing an Activity ties the resolver to that screen.
     */
    private final Context context;

    public ErrorMessageResolver(Context context) {
        this.context = context;
    }

    /**
     * error must be non-null, and its code alone picks the message.
     */
    public final String resolveMessage(Error error) {
        int errorCode = error.getErrorCode();
        // For example, code 1007 returns error_login_incorrect_username_or_pass, while an unlisted
        // code such as 1500 reaches the default branch.
        switch (errorCode) {
            case 1001:
                return context.getResources().getString(R.string.error_null_username);
            case 1002:
                return context.getResources().getString(R.string.error_invalid_username);
            case 1003:
                return context.getResources().getString(R.string.error_duplicate_username);
            case 1004:
                return context.getResources().getString(R.string.error_null_email);
            case 1005:
                return context.getResources().getString(R.string.error_invalid_email);
            case 1006:
                return context.getResources().getString(R.string.error_duplicate_email);
            case 1007:
                return context.getResources().getString(R.string.error_login_incorrect_username_or_pass);
            case 1008:
                return context.getResources().getString(R.string.error_invalid_password);
            case 1009:
                return context.getResources().getString(R.string.error_too_short_password);
            case 1010:
                return context.getResources().getString(R.string.error_incorrect_password);
            // context.getString returns the same string as context.getResources().getString, so
            // the mixed style here changes nothing.
            case 1017:
                return context.getString(R.string.error_wrong_phone_or_email);
            case 1100:
                return context.getResources().getString(R.string.error_other_identity_errors);
            case 1113:
                return context.getString(R.string.error_unauthorized_access);
            case 1114:
                return context.getString(R.string.error_wrong_verification_code);
            case 1201:
                return context.getResources().getString(R.string.error_internal_server);
            case 1301:
                return context.getResources().getString(R.string.error_no_connection);
            case 1303:
                return context.getResources().getString(R.string.error_time_out);
            default:
                // also covers 1302 and 1401
                return context.getResources().getString(R.string.error_internal_app_error);
        }
    }
}
