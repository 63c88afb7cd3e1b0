// Stand-in for the JPush Android SDK: finds the app's service that extends JCommonService in its manifest.
package cn.jpush.android.ad;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import cn.jpush.android.service.JCommonService;

public class CommonServiceFinder {

    public static String getCommonServiceClass(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    if (JCommonService.class.isAssignableFrom(Class.forName(service.name))) {
                        return service.name;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
