/*
 * TextView that thickens its text by making its own paint fill and stroke glyphs with a 0.08 px
 * outline, much lighter than the 0.5 px used for the button.
 */
package com.welberix.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MediumBoldTextView extends TextView {

    public MediumBoldTextView(Context context) {
        super(context);
    }


    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is changed in place before super.onDraw, so the base class draws with the
        // stroke applied and the settings persist on the view's paint.
        TextPaint paint = getPaint();
        paint.setStrokeWidth(0.08f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
