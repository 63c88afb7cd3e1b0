/*
 * Draws a fixed label in white, centred in the view, then a translucent grey bar over its left
 * part whose width is progress times the text width. Every draw posts a LoadingViewTicker to the
 * view's Handler 100 ms later. progress only grows in onWindowVisibilityChanged, by 0.05 each time
 * the window becomes visible, and the view measures itself to exactly the text bounds.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welberix.common.util.Util;

public class LoadingView extends View {
    private  Context context;
    private String text="加载中...";
    private Paint textPaint;
    private Paint bgPaint;
    private Handler handler = new Handler();

    /**
     * Fraction of the text width covered by the bar; package-private so other classes in the
     * package can reach it.
     */
    float progress;
    public LoadingView(Context context) {
       this(context,null);
        this.context=context;
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
        this.context=context;
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context=context;
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always exactly as large as the text bounds
        // at 14 dp.
        Rect tb=new Rect();
        textPaint.getTextBounds(text,0,text.length(),tb);
        // x,y就是字体的宽度和高度
        int x=tb.width();
        int y=tb.height();
        setMeasuredDimension(x,y);
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(Util.dp2px(context,14));

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0x70666666);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (canvas == null)
            return;
        canvas.save();

        Rect tb=new Rect();
        textPaint.getTextBounds(text,0,text.length(),tb);

        // Example: with text 120 px wide and progress 0.25, the bar covers the left 30 px at full
        // text height.
        Rect clip = new Rect(0, 0, (int) (tb.width() * progress), tb.height());
        canvas.clipRect(clip);
        canvas.drawRect(clip, bgPaint);
        canvas.restore();

        // Each onDraw schedules another ticker, and nothing in this class removes posted
        // callbacks.
        handler.postDelayed(new LoadingViewTicker( this),100);
    }

    private void drawText(Canvas canvas) {
        if (canvas == null)
            return;
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // fm.top is negative, so subtracting the midpoint of top and bottom centres the glyphs;
        // for height 40, top -30 and bottom 8, the baseline is 20 + 11 = 31.
        int y = getHeight() / 2 - (fm.bottom + fm.top) / 2;
        // getWidth() / 2 is integer division, so odd widths lose half a pixel before the float
        // subtraction.
        float x = getWidth() / 2 - textPaint.measureText(text) / 2;
        canvas.drawText(text, x, y, textPaint);

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Only becoming visible advances progress and redraws; hiding the view does not reset it.
        if (visibility == View.VISIBLE) {
            progress += 0.05f;
            invalidate();
        }
    }
}
