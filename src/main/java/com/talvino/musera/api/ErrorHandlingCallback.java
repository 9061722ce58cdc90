/*
 * Retrofit callback base that turns a response or transport failure into either onSuccess or an
 * Error passed to onError. An unsuccessful HTTP body is parsed into Error, first unwrapping an
 * escaped JSON string found under "error". When reading or parsing fails, or yields nothing, fixed
 * Error values are used instead. Both paths first drop the result when the bound activity or
 * fragment is no longer usable.
 */
package com.talvino.musera.api;

import android.app.Activity;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.talvino.musera.api.jsonModels.response.Error;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ErrorHandlingCallback<T> implements Callback<T> {

    /**
     * At most one of activity and fragment is set, by the matching constructor. With the no-arg
     * constructor neither is set, so results are always delivered.
     */
    private Activity activity;
    private androidx.fragment.app.Fragment fragment;


    public ErrorHandlingCallback(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public ErrorHandlingCallback(Activity activity) {
        this.activity = activity;
    }

    public ErrorHandlingCallback() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // When the screen is gone, neither onSuccess nor onError runs.
        if (isUnavailable()) {
            return;
        }

        if (response.isSuccessful()) {

            onSuccess(call, response);

        } else {

            Error error = null;

            try {
                String errorBody = response.errorBody().string();
                // A body that is not a JSON object, including an empty one, makes getAsJsonObject
                // throw, and the generic catch below maps that to the invalid-JSON error.
                JsonObject errorJsonObj = new JsonParser().parse(errorBody).getAsJsonObject();

                // the error may arrive wrapped as an escaped JSON string under "error"
                if (!errorBody.isEmpty() && errorJsonObj.has("error")) {
                    String jsonBody = errorJsonObj.get("error").toString();
                    // The element's JSON text is a quoted string literal. Dropping its first and
                    // last characters removes the quotes, and removing every backslash unescapes
                    // it, so "{\"a\":1}" becomes {"a":1}.
                    errorBody = jsonBody.substring(1, jsonBody.length() - 1).replaceAll("\\\\", "");
                }

                if (!errorBody.isEmpty()) {
                    Gson gson = new Gson();
                    error = gson.fromJson(errorBody, Error.class);
                }

            } catch (IOException | JsonSyntaxException e) {
                error = Error.GetInvalidJsonError();
            } catch (Exception e) {
                error = Error.GetInvalidJsonError();
            }

            // Reached when Gson produced no object from the body.
            if (error == null) {
                error = Error.GetInternalAppError();
            }

            onError(call, error);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The trace is printed even when the result is later dropped.
        t.printStackTrace();
        if (isUnavailable()) {
            return;
        }

        // A SocketTimeoutException is an IOException too, so it lands in this no-connection
        // branch. Only IllegalStateException maps to the timeout error.
        if (t instanceof IOException) {
            onError(call, Error.GetNoConnectionError());
        } else if (t instanceof IllegalStateException) {
            onError(call, Error.GetTimeoutError());
        } else {
            onError(call, Error.GetInternalAppError());
        }
    }

    private boolean isUnavailable() {

        if (activity != null) {
            if (activity.isFinishing()) {
                return true;
            }
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (Build.VERSION.SDK_INT >= 17) {
                if (activity.isDestroyed()) {
                    return true;
                }
            }
        }

        if (fragment != null) {
            // A fragment that is attached but hidden also counts as unavailable.
            if (!fragment.isAdded() || !fragment.isVisible()) {
                return true;
            }
        }

        return false;
    }

    protected abstract void onError(Call<T> call, Error error);

    protected abstract void onSuccess(Call<T> call, Response<T> response);
}
