package com.welberix.common.network;

/**
 * The server's reply envelope: code "10000" means success, message is shown to the user, data is
 * the payload.
 */
public class ResultModel<T> {
    public String code;
    public String message;
    public T data;
}
