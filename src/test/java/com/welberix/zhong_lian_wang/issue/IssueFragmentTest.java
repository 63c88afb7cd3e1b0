/*
 * Hosts IssueFragment through IssueHostActivity and checks its three release tabs: titles read
 * from the tab strip, child fragments found by their "position" argument, and RouteParams events
 * posted on EventBus that move, delay or reset the pager's page.
 */
package com.welberix.zhong_lian_wang.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.model.RouteParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IssueFragmentTest extends IssueTestBase {

    @Test
    public void threeTabsGeneralThenTwoOtherReleasesByPosition() {
        IssueFragment issue = hostIssue();
        PagerAdapter adapter = issue.customViewPager.getAdapter();
        assertEquals(3, adapter.getCount());
        // The tab strip's first child is the row of tab views, one TextView per title, in page
        // order.
        LinearLayout tabs = (LinearLayout) issue.slidingTabLayout.getChildAt(0);
        String[] titles = {"普通发布", "标票发布", "附票发布"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertTrue(child(issue, 0) instanceof GeneralReleaseFragment);
        // Clicking tab 2 makes its page current, so its fragment is in the child fragment manager
        // when child() searches for it.
        click(tabs.getChildAt(2));
        // The tab shown reads its order type from its position: 附票 is 2, 标票 1.
        assertEquals(2, ((OtherReleaseFragment) child(issue, 2)).orderType);
        click(tabs.getChildAt(1));
        assertEquals(1, ((OtherReleaseFragment) child(issue, 1)).orderType);
    }

    @Test
    public void routesSwitchAndResetTheTab() {
        IssueFragment issue = hostIssue();
        // tab(3, 2) names main tab 3, which this fragment ignores; tab(2, 1) below names main tab
        // 2 and moves the pager to page 1.
        post(new RouteParams(tab(3, 2), "tab_switch"));
        assertEquals("another main tab is not ours", 0, issue.customViewPager.getCurrentItem());
        post(new RouteParams(tab(2, 1), "tab_switch"));
        assertEquals(1, issue.customViewPager.getCurrentItem());
        post(new RouteParams(tab(2, 2), "order_change"));
        assertEquals("order_change waits 200 ms", 1, issue.customViewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, issue.customViewPager.getCurrentItem());
        post(new RouteParams(new Bundle(), "pill_app_out"));
        assertEquals(0, issue.customViewPager.getCurrentItem());
    }

    /**
     * Packs the main tab index under "tab_switch" and the page within it under "tab_switch_child".
     */
    private static Bundle tab(int tab, int child) {
        Bundle b = new Bundle();
        b.putInt("tab_switch", tab);
        b.putInt("tab_switch_child", child);
        return b;
    }
}
