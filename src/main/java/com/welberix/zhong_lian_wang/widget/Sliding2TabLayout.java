/*
 * Tab strip tied to a ViewPager: one TextView per adapter page in a horizontal LinearLayout, with
 * the selected tab tinted and a short bar drawn under it. setViewPager must run before any tabs
 * exist; it registers a page-change listener and builds the tabs through notifyDataSetChanged.
 * currentTab is the shared state. A page selection sets it, updateTabSelection recolors the tabs,
 * scrollToCurrentTab centers the chosen tab and invalidate makes onDraw move the bar. A tab click
 * only calls setCurrentItem; the listener does the rest.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import com.welberix.zhong_lian_wang.R;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签（文字取 getPageTitle），点击标签切换页面，
 * 选中的标签变为主题色并在下方画指示线。
 */
public class Sliding2TabLayout extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, so tab i is child i, which every currentTab lookup relies on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int tabPadding;
    private ViewPager viewPager;
    private boolean tabSpaceEqual;
    /**
     * May point past the last child; onDraw and scrollToCurrentTab skip drawing and scrolling when
     * getChildAt returns null.
     */
    private int currentTab;

    public Sliding2TabLayout(Context context) {
        this(context, null);
    }

    public Sliding2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container stretch to the view's width, which the weights of equal-width mode
        // need to share.
        setFillViewport(true);
        // View groups skip onDraw by default; without this the indicator is never painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorTheme));
        // Converted once to pixels: at density 2 the bar is 4 px high and 40 px wide, and each tab
        // gets 30 px padding on each side.
        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
        tabPadding = dp(15);
    }

    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabSelection();
                scrollToCurrentTab();
                invalidate();
            }
        });
        // The pager's current page is read before building so the first updateTabSelection colors
        // the right tab, since the listener reports only later changes.
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * true：标签平分宽度；false：按文字宽度排列，可横向滚动
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        // Existing tabs get new params, so the mode can be switched before or after setViewPager.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * Rebuilds all tabs from scratch; viewPager must be set, and a null adapter yields no tabs.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The final copy gives each click listener its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, tabLayoutParams());
        }
        updateTabSelection();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 splits the width evenly, e.g. three tabs in 900 px get 300 px
        // each. Otherwise each tab is as wide as its text plus padding.
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorTheme : R.color.text_color));
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centers the tab in the view: a tab at left 600 and width 200 in a 400 px view gives
            // scroll x 600 - 100 = 500.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The bar is centered under the tab, indicatorWidth wide, and fills the bottom
        // indicatorHeight pixels of the view.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
