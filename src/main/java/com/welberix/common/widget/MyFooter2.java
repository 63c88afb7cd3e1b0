/*
 * Draws a SmartRefreshLayout load-more footer. It shows centred text that reads loadingText, or
 * noMoreText after setNoMoreData(true), plus a placeholder ImageView that starts hidden and is
 * shown by onStateChanged. init builds both children and settles the vertical padding; onMeasure
 * drops that padding when the height is exact and restores it otherwise. getSpinnerStyle returns
 * Scale, and onFinish always returns 500.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyFooter2 extends RelativeLayout implements RefreshFooter {
    /**
     * Static and public, so a change affects every footer. It is read only when the text is set,
     * so a change shows from the next update.
     */
    public static String loadingText = "正在加载...";
    public static String noMoreText = "没有更多了";


    private int footerHeight;
    /**
     * 当前控件内上部分的内间距
     */
    private int paddingTopValue = 20;
    /**
     * 当前控件内下部分的内间距
     */
    private int paddingBottomValue = 30;
    /**
     * 当前控件 刷新控制器
     */
    protected RefreshKernel refreshKernel;
    /**
     * 是否没有更多数据
     */
    private boolean noMoreData;
    /**
     * 展示文字
     */
    private TextView textView;
    /**
     * 占位view
     */
    private ImageView forPlacement_view;


    /* **********************************************************************************
     *  下面方法存在的意义就是为了保证重载 以兼容布局xml中的自定义属性
     */
    public MyFooter2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyFooter2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyFooter2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /* **********************************************************************************
     *  下面方法存在的意义就是为了初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil util = new DensityUtil();

        textView = new TextView(context);
        // Reuses a framework id so the text view has an id without defining a new one.
        textView.setId(android.R.id.widget_frame);//用android本身的id
        textView.setTextColor(0xff666666);
        // Starts with the loading text; the no-more text appears only after setNoMoreData(true).
        textView.setText(loadingText);
        LayoutParams lpShrinkTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Text and placeholder are both centred, so they overlap when the placeholder is visible.
        lpShrinkTitle.addRule(CENTER_IN_PARENT);
        addView(textView, lpShrinkTitle);

        //占位view
        LayoutParams lpForPlacement = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpForPlacement.addRule(CENTER_IN_PARENT);
        forPlacement_view = new ImageView(context);
        addView(forPlacement_view, lpForPlacement);
        // Hidden until onStateChanged shows it; setNoMoreData hides it again.
        forPlacement_view.setVisibility(GONE);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // A size given in the ClassicsFooter attributes is applied in pixels, with a 16 dp
        // fallback. Without one, the text is 12 sp, since setTextSize(float) takes sp.
        if (ta.hasValue(10)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(10, DensityUtil.dp2px(16)));
        } else {
            textView.setTextSize(12);
        }
        ta.recycle();

        // A side whose padding is 0 gets 20 dp from util.dip2px, and a non-zero side keeps its XML
        // value. Both results are stored in paddingTopValue and paddingBottomValue for onMeasure,
        // which overwrites the field initializers in every branch.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), paddingTopValue = util.dip2px(20), getPaddingRight(), paddingBottomValue = util.dip2px(20));
            } else {
                setPadding(getPaddingLeft(), paddingTopValue = util.dip2px(20), getPaddingRight(), paddingBottomValue = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), paddingTopValue = getPaddingTop(), getPaddingRight(), paddingBottomValue = util.dip2px(20));
            } else {
                paddingTopValue = getPaddingTop();
                paddingBottomValue = getPaddingBottom();
            }
        }
    }

    /* **********************************************************************************
     *  下面方法存在的意义就是为了处理控件高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stored values are needed because this branch sets the real padding to 0, so
        // getPaddingTop could no longer give it back once the height stops being exact.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            //高度固定时去掉上下内间距
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTopValue, getPaddingRight(), paddingBottomValue);
        }
        // Padding is set before super.onMeasure so the measured size includes it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /* **********************************************************************************
                                              * 重写父类方法
          ***********************************************************************************/

    /**
     * 设置是否没有更多数据
     *
     * @param noMoreData 没有更多数据
     * @return 是否有效
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change updates the view, and true is returned either way; both branches keep
        // the placeholder hidden.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                textView.setText(noMoreText);
                forPlacement_view.setVisibility(GONE);
            } else {
                textView.setText(loadingText);
                forPlacement_view.setVisibility(GONE);
            }
        }
        return true;
    }


    /* **********************************************************************************
     *  下面方法存在的意义就是实现父类方法
     */

    /**
     * @return 获取视图
     */
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * 获取视图的拉伸模式
     */
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int extendHeight, int maxDragHeight) {
        refreshKernel = kernel;
        refreshKernel.animSpinner(footerHeight);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The same 500 is returned whether or not loading succeeded.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Once noMoreData is set, state changes leave the text alone, so noMoreText stays until
        // setNoMoreData(false). The listed states reset the loading text and show the placeholder;
        // other states change nothing.
        if (!noMoreData) {
            switch (newState) {
                case None: // 完全无状态
                case PullDownToRefresh://下拉刷新
                case Refreshing://加载中
                case ReleaseToRefresh://松开
                    textView.setText(loadingText);
                    forPlacement_view.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * Colours are ignored; the text keeps the 0xff666666 set in init.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

}
