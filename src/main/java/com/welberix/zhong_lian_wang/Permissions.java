/*
 * Holds the custom permission name string used for push messages.
 */
package com.welberix.zhong_lian_wang;

public final class Permissions {

    public static final class JPushPermissions {
        public static final String jpushMessagePermission = "com.welberix.zhong_lian_wang.permission.JPUSH_MESSAGE";
    }
}
