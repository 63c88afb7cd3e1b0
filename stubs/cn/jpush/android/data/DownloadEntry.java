// Stand-in for the JPush Android SDK: an in-app download task as a push message describes it.
package cn.jpush.android.data;

public class DownloadEntry {

    public String messageId;
    public String appName;
    public String appIcon;
    public String appPkgName;
    public String downloadUrl;
    public boolean swipeCancel;
    public boolean useRange;
    public int downloadStatus;

    public String toLogString() {
        return "messageId: " + messageId + ", appName: " + appName + ", appPkgName: " + appPkgName
                + ", downloadUrl: " + downloadUrl + ", useRange: " + useRange + ", downloadStatus: " + downloadStatus;
    }
}
