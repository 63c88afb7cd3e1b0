package com.welberix.common.okhttp.utils;

/**
 * A request failure as the observers show it: a code and a message for the user.
 */
public class MyException extends Exception {
    public int code;
    public String message;

    public MyException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
