// Stand-in for XPopup 1.x: a popup that covers its window's decor view, shows its content and closes on a touch outside it or Back.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * show() puts the popup into the activity's decor view on the next frame (through init()); the
 * content is built from getImplLayoutId() the first time, and onCreate() runs once after that.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    /** The popup's content; touches outside it close the popup. */
    protected View contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /**
     * @return the layout of the popup's content, or 0 for none
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Runs once, after the content is built and before the popup first shows.
     */
    protected void onCreate() {
    }

    /**
     * Builds the content: the implementation layout, centred.
     */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(contentView.getLayoutParams());
            params.gravity = Gravity.CENTER;
            addView(contentView, params);
        }
    }

    public View getPopupContentView() {
        return contentView;
    }

    /**
     * Shows the popup in the activity's window. The context must be an Activity. Calling it while
     * the popup is shown does nothing.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = (Activity) getContext();
        popupInfo.decorView = (ViewGroup) activity.getWindow().getDecorView();
        KeyboardUtils.registerSoftInputChangedListener(activity, new FollowKeyboard(this));
        popupInfo.decorView.post(new Attach(this));
        return this;
    }

    /**
     * Adds the popup to popupInfo.decorView (when it isn't in a window yet), builds the content the
     * first time, and marks the popup shown.
     */
    public void init() {
        if (getParent() == null) {
            popupInfo.decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        showing = true;
        requestFocus();
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getContext() instanceof Activity) {
            KeyboardUtils.unregisterSoftInputChangedListener((Activity) getContext());
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Every touch stops here, so the views under the popup get none; one that ends outside the
     * content closes the popup.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !isInContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        if (contentView == null || contentView.getVisibility() != VISIBLE) {
            return false;
        }
        int[] self = new int[2];
        int[] content = new int[2];
        getLocationOnScreen(self);
        contentView.getLocationOnScreen(content);
        float x = self[0] + event.getX();
        float y = self[1] + event.getY();
        return x >= content[0] && x < content[0] + contentView.getWidth()
                && y >= content[1] && y < content[1] + contentView.getHeight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static class Attach implements Runnable {
        private final BasePopupView popup;

        Attach(BasePopupView popup) {
            this.popup = popup;
        }

        @Override
        public void run() {
            popup.init();
        }
    }

    private static class FollowKeyboard implements KeyboardUtils.OnSoftInputChangedListener {
        private final BasePopupView popup;

        FollowKeyboard(BasePopupView popup) {
            this.popup = popup;
        }

        @Override
        public void onSoftInputChanged(int height) {
            if (height == 0) {
                XPopupUtils.moveDown(popup);
            } else {
                XPopupUtils.moveUpToKeyboard(height, popup);
            }
        }
    }
}
