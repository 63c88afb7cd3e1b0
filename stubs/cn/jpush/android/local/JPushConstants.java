// Stand-in for the JPush Android SDK: the application context the SDK keeps once it is set up.
package cn.jpush.android.local;

import android.content.Context;

public class JPushConstants {

    public static Context mApplicationContext;
}
