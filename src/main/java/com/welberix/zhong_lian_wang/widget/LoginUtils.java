/*
 * Holds the logged-in user's session in static fields and mirrors it to SPUtils storage as the
 * login JSON plus an isLogin flag. initLoginModel parses and stores a login response and registers
 * a push alias, setLoginModel restores from storage, refreshLoginModel writes back edits, and
 * clearUserInfo wipes everything and removes the alias.
 */
package com.welberix.zhong_lian_wang.widget;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.bean.LoginModel;

// 用户登录信息的管理类
public class LoginUtils {

    public static boolean isLogin = false;//是否登录
    private static LoginModel mLoginModel;
    private static int sequence = 0;

    /**
     * Returns a fresh object on each call; every field is static, so instances carry no state of
     * their own.
     */
    public static LoginUtils getInstance() {
        return new LoginUtils();
    }

    public static void initLoginModel(String json) {
        isLogin = true;
        mLoginModel = new Gson().fromJson(json, LoginModel.class);
        mLoginModel.setLoginJson(json);
        SPUtils.putString("bill_login_json", mLoginModel.getLoginJson());
        SPUtils.putBoolean(BCApplication.mContext, "isLogin", isLogin);
        String phone = SPUtils.getString("bill_phone");
        // Picks an alias sequence between 100000 and 999999; for a random value of 0.5,
        // (0.5*9+1)*100000 = 550000. It is kept so clearUserInfo can pass the same number to
        // deleteAlias.
        sequence = (int) ((Math.random() * 9 + 1) * 100000);
        Log.d("sequence", sequence + "");
        JPushInterface.setAlias(BCApplication.mContext, sequence, phone);
    }

    public static void setLoginModel() {

        isLogin = SPUtils.getBoolean(BCApplication.mContext, "isLogin");
        initLoginModel(SPUtils.getString("bill_login_json"));
    }

    public static void clearUserInfo() {
        isLogin = false;
        mLoginModel = null;
        JPushInterface.deleteAlias(BCApplication.mContext, sequence);
        SPUtils.putString("bill_login_json", "");
        SPUtils.putBoolean(BCApplication.mContext, "isLogin", isLogin);
    }

    public static String getToken() {
        return mLoginModel != null ? mLoginModel.getToken() : "";
    }

    public static String getUserId() {
        return mLoginModel != null ? mLoginModel.getUserId() : "";
    }

    public static String getPhone() {
        return SPUtils.getString("bill_phone");
    }

    public static LoginModel getLoginModel() {
        return mLoginModel;
    }

    /**
     * Needs a loaded model; it re-serializes the model so that field changes made through
     * getLoginModel are stored for the next setLoginModel.
     */
    public static void refreshLoginModel() {
        String json = new Gson().toJson(mLoginModel);
        mLoginModel.setLoginJson(json);
        SPUtils.putString("bill_login_json", mLoginModel.getLoginJson());
    }
}
