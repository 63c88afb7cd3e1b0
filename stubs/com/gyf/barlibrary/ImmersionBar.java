// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): lays an activity's content under a transparent status bar with dark or light icons.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * with() gives one bar per activity (or per fragment of an activity) until destroy(); the settings
 * take effect in init().
 */
public class ImmersionBar {

    private static final Map<String, ImmersionBar> BARS = new HashMap<>();

    private final Activity activity;
    private final String key;
    private boolean statusBarDarkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public static ImmersionBar with(Activity activity) {
        return get(activity, activity.getClass().getName() + "@" + System.identityHashCode(activity));
    }

    /**
     * The fragment must be attached to its activity.
     */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalArgumentException("Fragment is not attached to an activity");
        }
        return get(activity, activity.getClass().getName() + "@" + System.identityHashCode(activity)
                + fragment.getClass().getName() + "@" + System.identityHashCode(fragment));
    }

    private static ImmersionBar get(Activity activity, String key) {
        ImmersionBar bar = BARS.get(key);
        if (bar == null) {
            bar = new ImmersionBar(activity, key);
            BARS.put(key, bar);
        }
        return bar;
    }

    /**
     * Dark status bar icons and text (for a light bar background); Android 6.0 and later.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.statusBarDarkFont = isDarkFont;
        return this;
    }

    /**
     * Whether the activity's content view keeps clear of the status bar (true) or is drawn under it.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent != null ? contentParent.getChildAt(0) : null;
        if (content != null) {
            content.setFitsSystemWindows(fitsSystemWindows);
            content.requestApplyInsets();
        }
    }

    /**
     * Forgets this bar; the next with() for its owner starts from fresh settings.
     */
    public void destroy() {
        BARS.remove(key);
    }
}
