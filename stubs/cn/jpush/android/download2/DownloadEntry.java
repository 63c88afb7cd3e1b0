// Stand-in for the JPush Android SDK: one APK download as the download threads and InAppDownloadConfig keep it (file named by its URL's hash in the download path).
package cn.jpush.android.download2;

import cn.jpush.android.util.CommonServiceFinder;

import java.io.File;

import org.json.JSONObject;

public class DownloadEntry {

    public String url;
    public boolean rangeEnabled;
    public boolean rangeSupported;
    public int priority;

    public String getFileName() {
        return CommonServiceFinder.hashUrl(url) + ".apk";
    }

    public String getFilePath() {
        return InAppDownloadConfig.getDownloadPath() + File.separator + getFileName();
    }

    public String toJsonString() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("url", url);
            obj.put("range_enabled", rangeEnabled);
            obj.put("range_supported", rangeSupported);
            obj.put("priority", priority);
            return obj.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static DownloadEntry fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            DownloadEntry entry = new DownloadEntry();
            entry.url = obj.getString("url");
            entry.rangeEnabled = obj.optBoolean("range_enabled");
            entry.rangeSupported = obj.optBoolean("range_supported");
            entry.priority = obj.optInt("priority");
            return entry;
        } catch (Exception e) {
            return null;
        }
    }
}
