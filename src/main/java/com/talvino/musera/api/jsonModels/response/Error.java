/*
 * Error value with a numeric code and a type text. The static factories build fixed client-side
 * errors: 1301 no connection, 1302 invalid JSON, 1303 timeout and 1401 internal app error.
 */
package com.talvino.musera.api.jsonModels.response;

public class Error {
    private int ErrorCode;
    private String ErrorType;

    /**
     * Each call builds a new instance rather than returning a shared one. The fields have no
     * setters, so outside this class only these factories or reflection set them.
     */
    public static Error GetNoConnectionError() {
        Error error = new Error();
        error.ErrorCode = 1301;
        error.ErrorType = "No Connection";
        return error;
    }

    public static Error GetInvalidJsonError() {
        Error error = new Error();
        error.ErrorCode = 1302;
        error.ErrorType = "Invalid JSON";
        return error;
    }

    public static Error GetTimeoutError() {
        Error error = new Error();
        error.ErrorCode = 1303;
        error.ErrorType = "Timeout error";
        return error;
    }

    public static Error GetInternalAppError() {
        Error error = new Error();
        error.ErrorCode = 1401;
        error.ErrorType = "Internal App Error";
        return error;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorType() {
        return ErrorType;
    }
}
