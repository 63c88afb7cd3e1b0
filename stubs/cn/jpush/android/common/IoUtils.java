// Stand-in for the JPush Android SDK: closes a stream, ignoring errors.
package cn.jpush.android.common;

import java.io.Closeable;

public class IoUtils {

    public static void close(Closeable closeable) {
        cn.jpush.android.util.IoUtils.closeQuietly(closeable);
    }
}
