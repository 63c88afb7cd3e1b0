/*
 * Null-check helpers that return their argument unchanged, so the check can be written inline in
 * an assignment or call.
 */
package com.welberix.common.widget;

public class ObjectUtils {

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        } else {
            return obj;
        }
    }

    /**
     * Same as the overload above, except that the thrown exception carries the given message.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        } else {
            return obj;
        }
    }

}
