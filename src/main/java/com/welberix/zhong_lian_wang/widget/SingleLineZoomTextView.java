package com.welberix.zhong_lian_wang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SingleLineZoomTextView extends TextView {
    private Paint mPaint;
    private float mTextSize;
    // The size the view was given, so each refit starts from it and the text can grow back.
    private float mMaxTextSize;

    public SingleLineZoomTextView(Context context) {
        super(context);
    }
    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 重新计算TextSize
     * @param text
     * @param textWidth
     */
    private void refitText(String text, int textWidth) {
        if(textWidth > 0){
            if (mMaxTextSize == 0) {
                mMaxTextSize = getTextSize();
            }
            mTextSize = mMaxTextSize;
            mPaint = new Paint();
            mPaint.set(this.getPaint());
            //需要考虑到drawbleleft/drawbleRight等所占的宽度
            Drawable[] drawables = getCompoundDrawables();
            int availableTextWidth  = 0;
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null) {
                    availableTextWidth += drawables[i].getBounds().width();
                }
            }
            String textStr = text;
            // 获取控件可用宽度
            availableTextWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight()-this.getCompoundDrawablePadding() - availableTextWidth;
            // 获取当前文字所占宽度
            float textLength = getTextLength(mTextSize, textStr);
            //当字体在第一次就大于宽度的时候，缩小字体
            // Stops at 1 px, as a width that is zero or less fits no text at any size.
            while(textLength > availableTextWidth && mTextSize > 1){
                mTextSize--;
                mPaint.setTextSize(mTextSize);
                textLength = getTextLength(mTextSize, textStr);
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }
    /**
     * 获得某个字符串的长度
     * @param textSize
     * @param str
     * @return
     */
    private float getTextLength(float textSize, String str) {
        mPaint.setTextSize(textSize);
        return mPaint.measureText(str);
    }
    /**
     * 每次绘制时按当前宽度重新调整字号
     * */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refitText(getText().toString(), this.getWidth());
    }
}
