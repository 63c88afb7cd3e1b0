package com.welberix.common.okhttp.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Sorts request failures: network failures, HTTP errors, unreadable replies, and the server's own
 * error messages.
 */
public class RetrofitUtil {

    /**
     * True when the request never got an answer (no connection, unknown host, timeout, broken
     * stream).
     */
    public static boolean isNetworkError(Throwable e) {
        return e instanceof IOException;
    }

    public static MyException toMyException(Throwable e) {
        if (e instanceof MyException) {
            return (MyException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new MyException(httpException.code(), "服务器异常(" + httpException.code() + ")");
        }
        if (e instanceof SocketTimeoutException) {
            return new MyException(1001, "网络请求超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new MyException(1002, "网络连接异常");
        }
        if (e instanceof JsonParseException) {
            return new MyException(1003, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new MyException(1002, "网络连接异常");
        }
        // Errors made from a server reply carry the server's message.
        return new MyException(1000, e.getMessage());
    }
}
