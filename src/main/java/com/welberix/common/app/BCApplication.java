package com.welberix.common.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps itself and its context for code that runs without a screen
 * (observers, SharedPreferences, the API base URL).
 */
public class BCApplication extends Application {

    private static BCApplication application;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
    }

    public static BCApplication getApplication() {
        return application;
    }
}
