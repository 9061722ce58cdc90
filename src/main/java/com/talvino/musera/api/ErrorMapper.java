/*
 * Maps a throwable from an API call to an Error. HTTP errors are handled by parsing their error
 * body with Gson, I/O failures become the no-connection error, and anything else becomes the
 * internal app error.
 */
package com.talvino.musera.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talvino.musera.api.jsonModels.response.Error;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorMapper {

    public static Error toError(Throwable exception) {

        Error error;
        if (exception instanceof HttpException) {
            Response<?> errorResponse = ((HttpException) exception).response();
            Gson gson = new Gson();
            try {
                // Unlike ErrorHandlingCallback, the body is parsed directly, with no unwrapping of
                // a nested "error" string.
                error = gson.fromJson(errorResponse.errorBody().string(), Error.class);
            } catch (IOException | JsonParseException e) {
                error = Error.GetInvalidJsonError();
            }
        } else if (exception instanceof IOException) {
            error = Error.GetNoConnectionError();
        } else {
            error = Error.GetInternalAppError();
        }

        return error;
    }
}
