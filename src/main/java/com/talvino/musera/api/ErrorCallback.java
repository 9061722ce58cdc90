/*
 * Callback contract for receiving a parsed API error model.
 */
package com.talvino.musera.api;

import com.talvino.musera.api.jsonModels.response.Error;

public interface ErrorCallback {

    void onError(Error error);
}
