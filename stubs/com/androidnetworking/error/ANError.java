// Stand-in for Fast Android Networking (com.androidnetworking.error.ANError): the error a request reports.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    /** errorBody: the body the server sent with an error status */
    public String b;
    /** errorCode: the HTTP status, 0 when no response came */
    public int c;
    /** response: the server's response, null when none came */
    public Response d;
    /** errorDetail: "connectionError", "responseFromServerError", "requestCancelledError" ... */
    public String f;

    public ANError(String errorDetail, Throwable cause) {
        super(cause);
        this.f = errorDetail;
    }

    public ANError(Response response, String errorBody) {
        this.d = response;
        this.c = response.code();
        this.b = errorBody;
        this.f = "responseFromServerError";
    }

    @Override
    public String toString() {
        return "ANError{errorCode=" + c + ", errorDetail=" + f + ", errorBody=" + b + "}";
    }
}
