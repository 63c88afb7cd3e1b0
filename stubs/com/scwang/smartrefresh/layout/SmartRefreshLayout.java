// Stand-in for SmartRefreshLayout 1.1.0-alpha: a layout around one content view that the user pulls down to refresh and up to load more.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * The children come from the layout XML: a child implementing RefreshFooter is the footer, the first
 * other child is the content. The header (and the footer when there is none) is a TextView built here.
 * The spinner is the content's vertical offset: positive while the header shows, negative while the
 * footer shows. Load-more is off until a load-more listener is set or setEnableLoadMore(true) is called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    /**
     * The drag grows linearly and stops at three times the header or footer height.
     * SmartRefreshLayout damps the drag once it passes the header or footer height, and its
     * default limit is 2.5 times that height.
     */
    private static final int MAX_DRAG_RATE = 3;
    private static final int ANIMATION_DURATION = 300;

    protected View mContentView;
    protected TextView mHeaderView;
    protected RefreshFooter mRefreshFooter;
    protected View mFooterView;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected int mSpinner;
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mNoMoreData = false;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private final RefreshKernel mKernel = new Kernel();
    private final int mTouchSlop;
    private float mTouchDownX;
    private float mTouchDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private boolean mFooterInitialized;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter) {
                if (mRefreshFooter == null) {
                    mRefreshFooter = (RefreshFooter) child;
                    mFooterView = mRefreshFooter.getView();
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        // The header here is always a plain text view, and no header callbacks are made.
        // SmartRefreshLayout instead uses a RefreshHeader child from the layout, or builds its own
        // default header when the layout has none.
        mHeaderView = createStateText();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mFooterView == null) {
            // Without a RefreshFooter child, the footer here is a text view. SmartRefreshLayout
            // builds a default footer view instead.
            mFooterView = createStateText();
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateStateText();
    }

    private TextView createStateText() {
        TextView text = new TextView(getContext());
        int padding = DensityUtil.dp2px(20);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xff666666);
        text.setTextSize(14);
        return text;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContentView != null) {
            LayoutParams lp = mContentView.getLayoutParams();
            mContentView.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height));
            contentWidth = mContentView.getMeasuredWidth();
            contentHeight = mContentView.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            mHeaderView.measure(childWidthSpec, unspecified);
            // The header and footer heights here are the measured heights of their views.
            // SmartRefreshLayout takes them from its height settings, which default to 100dp for
            // the header and 60dp for the footer.
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            mFooterView.measure(childWidthSpec, unspecified);
            mFooterHeight = mFooterView.getMeasuredHeight();
            if (isFooterScaled()) {
                mFooterView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, -mSpinner), MeasureSpec.EXACTLY));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContentView && child != mHeaderView && child != mFooterView) {
                child.measure(unspecified, unspecified);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContentView != null) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        layoutFooter(left, bottom);
        applySpinner();
        if (!mFooterInitialized && mRefreshFooter != null) {
            mFooterInitialized = true;
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight * MAX_DRAG_RATE);
        }
    }

    private void layoutFooter(int left, int bottom) {
        if (mFooterView == null) {
            return;
        }
        if (isFooterScaled()) {
            int height = Math.max(0, -mSpinner);
            mFooterView.layout(left, bottom - height, left + mFooterView.getMeasuredWidth(), bottom);
        } else {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    private boolean isFooterScaled() {
        return mRefreshFooter != null && mRefreshFooter.getSpinnerStyle() == SpinnerStyle.Scale;
    }

    /**
     * Moves the content by the spinner, the header down into view and the footer up into view (or,
     * for a scaled footer, gives it the height of the gap under the content).
     */
    private void applySpinner() {
        if (mContentView != null) {
            mContentView.setTranslationY(mSpinner);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(Math.max(mSpinner, 0));
        }
        if (mFooterView != null) {
            if (isFooterScaled()) {
                int width = mFooterView.getMeasuredWidth();
                mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, -mSpinner), MeasureSpec.EXACTLY));
                layoutFooter(getPaddingLeft(), getMeasuredHeight() - getPaddingBottom());
            } else {
                mFooterView.setTranslationY(Math.min(mSpinner, 0));
            }
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags start only by intercepting touches here. SmartRefreshLayout also acts as a nested
        // scrolling parent and follows the scrolls of nested scrolling children, which this stub
        // does not.
        if (!isEnabled() || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken so that the moves of a drag that no child wants still arrive here.
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    dragTo(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    overSpinner();
                }
                return true;
        }
        return false;
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (mState != RefreshState.None) {
            return;
        }
        float dy = ev.getY() - mTouchDownY;
        View scrollable = findScrollableView(mContentView);
        if (dy > mTouchSlop && mEnableRefresh && !scrollable.canScrollVertically(-1)) {
            mDragging = true;
            mPullingDown = true;
            mTouchDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !scrollable.canScrollVertically(1)) {
            mDragging = true;
            mPullingDown = false;
            mTouchDownY -= mTouchSlop;
        }
        if (mDragging && mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void dragTo(MotionEvent ev) {
        int offset = (int) ((ev.getY() - mTouchDownY) * DRAG_RATE);
        if (mPullingDown) {
            offset = Math.min(Math.max(offset, 0), mHeaderHeight * MAX_DRAG_RATE);
            setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            offset = Math.max(Math.min(offset, 0), -mFooterHeight * MAX_DRAG_RATE);
            setState(-offset >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(offset, true);
        if (mRefreshFooter != null && mRefreshFooter.isSupportHorizontalDrag()) {
            int width = Math.max(1, getWidth());
            int offsetX = (int) (ev.getX() - mTouchDownX);
            mRefreshFooter.onHorizontalDrag((float) offsetX / width, offsetX, width);
        }
    }

    /**
     * The first scrolling view in the content (the content itself, or the first list, scroll or web
     * view inside it, breadth first); the content when there is none.
     */
    private View findScrollableView(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---------------------------------------------------------------- spinner and states

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (mRefreshFooter != null && spinner <= 0 && mFooterHeight > 0) {
            float percent = -spinner * 1f / mFooterHeight;
            if (dragging) {
                mRefreshFooter.onPulling(percent, -spinner, mFooterHeight, mFooterHeight * MAX_DRAG_RATE);
            } else {
                mRefreshFooter.onReleasing(percent, -spinner, mFooterHeight, mFooterHeight * MAX_DRAG_RATE);
            }
        }
    }

    /**
     * The user let go: refresh or load when pulled far enough, otherwise spring back.
     */
    private void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animSpinner(mHeaderHeight, null);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mState == RefreshState.ReleaseToLoad && !mNoMoreData) {
            int maxDragHeight = mFooterHeight * MAX_DRAG_RATE;
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, mFooterHeight, maxDragHeight);
            }
            setState(RefreshState.Loading);
            if (mRefreshFooter != null) {
                mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDragHeight);
            }
            animSpinner(-mFooterHeight, null);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            animSpinner(0, new ResetState());
        }
    }

    private void animSpinner(int endSpinner, final Runnable whenDone) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (endSpinner == mSpinner) {
            if (whenDone != null) {
                whenDone.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && whenDone != null) {
                    whenDone.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState oldState = mState;
        mState = state;
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        updateStateText();
    }

    private void updateStateText() {
        if (mHeaderView != null) {
            switch (mState) {
                case ReleaseToRefresh:
                    mHeaderView.setText("释放立即刷新");
                    break;
                case Refreshing:
                    mHeaderView.setText("正在刷新...");
                    break;
                case RefreshFinish:
                    mHeaderView.setText("刷新完成");
                    break;
                default:
                    mHeaderView.setText("下拉可以刷新");
                    break;
            }
        }
        if (mRefreshFooter == null && mFooterView instanceof TextView) {
            TextView footer = (TextView) mFooterView;
            if (mNoMoreData) {
                footer.setText("没有更多数据了");
            } else if (mState == RefreshState.ReleaseToLoad) {
                footer.setText("释放立即加载");
            } else if (mState == RefreshState.Loading) {
                footer.setText("正在加载...");
            } else if (mState == RefreshState.LoadFinish) {
                footer.setText("加载完成");
            } else {
                footer.setText("上拉加载更多");
            }
        }
    }

    private class ResetState implements Runnable {
        @Override
        public void run() {
            setState(RefreshState.None);
        }
    }

    private class CloseFooter implements Runnable {
        @Override
        public void run() {
            if (mState == RefreshState.LoadFinish) {
                // Closing here only springs the footer back. SmartRefreshLayout, by default, also
                // scrolls the content by the footer's height so that the newly loaded items come
                // into view.
                animSpinner(0, new ResetState());
            }
        }
    }

    private class Kernel implements RefreshKernel {
        @Override
        public RefreshKernel animSpinner(int endSpinner) {
            SmartRefreshLayout.this.animSpinner(endSpinner, null);
            return this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * With no more data, pulling up shows the footer's no-more state and springs back without loading.
     */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        updateStateText();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    /**
     * Closes the header when a refresh is running; otherwise nothing happens.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // The header springs back at once here. SmartRefreshLayout first waits for the delay
            // that the header's onFinish returns before it closes the header.
            animSpinner(0, new ResetState());
        }
        return this;
    }

    /**
     * Closes the footer when loading is running, after the delay the footer's onFinish asks for;
     * otherwise nothing happens.
     */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, true) : 0;
            postDelayed(new CloseFooter(), Math.max(delay, 0));
        }
        return this;
    }
}
