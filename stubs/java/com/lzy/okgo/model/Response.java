// Stand-in for OkGo 3 (com.lzy.okgo): the outcome handed to a callback, either a converted body
// or the exception that stopped the request.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;
    private final int code;

    /** code is the HTTP status, or -1 when no answer came. */
    public Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public int code() {
        return code;
    }
}
