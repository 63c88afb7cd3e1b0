// Stand-in for the JPush Android SDK: files in the app's cache directory, written whole.
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    public static File getCacheFile(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new File(context.getCacheDir(), name);
    }

    public static boolean writeString(String path, String content) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
