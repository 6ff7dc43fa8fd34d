/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves: a
 * small working replacement that POSTs a form over OkHttp and answers on the main thread.
 */
package com.androidnetworking.error;

/**
 * Why a request failed. The error code is the HTTP status when the server answered with one that
 * is not 2xx, and 0 otherwise (no connection, or a body that is not a JSON array).
 */
public class ANError extends Exception {

    private int errorCode;

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
