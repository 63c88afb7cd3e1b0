/*
 * Subclasses the framework TextView with its three standard constructors and adds no behaviour of
 * its own; the lint suppression stops the suggestion to use the AppCompat version.
 */
package com.welberix.zhong_lian_wang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 筛选项文字（布局 item_screen 中的 tv_item）。
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
