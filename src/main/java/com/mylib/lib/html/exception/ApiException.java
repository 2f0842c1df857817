/*
 * Wraps a request failure and turns its cause into a user-facing message picked by the cause's
 * exception type, with a generic text for any other cause.
 */
package com.mylib.lib.html.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause);
    }

    public String getDisplayMessage() {
        Throwable e = getCause();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            // HTTP failures carry their status code into the text; a 404 reply, for example, ends
            // with "(404)".
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return "请求失败，请稍后重试";
    }
}
