// Stand-in for the JPush Android SDK: finds the app's FileProvider in its manifest and hashes download URLs.
package cn.jpush.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

import java.security.MessageDigest;

public class CommonServiceFinder {

    public static ProviderInfo getProviderInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.isAssignableFrom(Class.forName(provider.name))) {
                        return provider;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String hashUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
