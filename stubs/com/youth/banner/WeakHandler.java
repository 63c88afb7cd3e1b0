// Stand-in for Banner 1.4 (com.youth:banner): a main-thread handler for the banner's timer runnables.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts runnables on the main thread. Only the runnables posted here are queued, and
 * removeCallbacksAndMessages(null) drops all of them, so a banner that is destroyed leaves nothing behind.
 */
public class WeakHandler {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
