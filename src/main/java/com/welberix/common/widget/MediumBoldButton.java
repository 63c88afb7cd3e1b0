/*
 * Button that draws its text slightly bold by setting its own text paint to fill and stroke glyph
 * outlines 0.5 px wide just before the base class draws.
 */
package com.welberix.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class MediumBoldButton extends Button {

    public MediumBoldButton(Context context) {
        super(context);
    }

    public MediumBoldButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getPaint() returns the view's own paint, so these settings stay on it after the call;
        // they are set before super.onDraw so that draw uses them.
        TextPaint paint = getPaint();
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
