/*
 * Robolectric tests for the information tab, a pager of three news lists, run against a local
 * BackendServer seeded through InfoSeed. setUp starts the server on a free port, points the API
 * and web base URLs at it through system properties and rebuilds the API client, then attaches the
 * fragment; tearDown undoes each of these steps. child() finds a tab's fragment by its position
 * argument, open() shows a tab and waits until its list has swapped the skeleton adapter for the
 * data adapter, and await() polls a condition while idling the main looper. The tests cover tab
 * titles and routing, paging and refresh, opening a notice page, and the empty state.
 */
package com.welberix.zhong_lian_wang.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.main.BillWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.InfoSeed;

/** The information tab and its news lists against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {
    private BackendServer server;
    private String base;
    private AppCompatActivity activity;
    private InformationFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Port 0 lets the system pick a free port, which is read back through port() to build the
        // base URL.
        server.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("api.base_url", base);
        System.setProperty("h5.base_url", base + "appH5/#/");
        // The client is rebuilt after the properties are set so that requests go to this server;
        // tearDown rebuilds it again once the properties are cleared.
        ApiService.refreshClauseService();
        // Seeds twelve articles of type 2, which the first tab lists with titles of the form
        // type-index.
        InfoSeed.articles(server, 2, 12);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new InformationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        // The fragment takes route events from the default bus, which outlives the test, so it is
        // unregistered here.
        EventBus.getDefault().unregister(fragment);
        server.stop();
        System.clearProperty("api.base_url");
        System.clearProperty("h5.base_url");
        ApiService.refreshClauseService();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls for up to 20 seconds, running main-looper tasks between 5 ms sleeps so network
        // callbacks can post their results; a last idle flushes whatever the final check left
        // queued.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InformationChildFragment child(int position) {
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            // Matches on the position argument each child carries; a tab with no fragment fails
            // the test.
            if (f.getArguments().getInt("position") == position) {
                return (InformationChildFragment) f;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private static RecyclerView list(InformationChildFragment c) {
        return c.getView().findViewById(R.id.recycler_view);
    }

    /** Shows the tab and waits for its first page to replace the skeleton. */
    private InformationChildFragment open(int position) throws Exception {
        // false skips the scroll animation, so the page change takes effect at once.
        fragment.customViewPager.setCurrentItem(position, false);
        InformationChildFragment c = child(position);
        // The list shows the child's own adapter only once the first page has loaded.
        await(() -> list(c).getAdapter() == c.adapter);
        return c;
    }

    private static String title(InformationChildFragment c, int row) {
        return ((NoticeModel) c.adapter.getItem(row)).getTitle();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void threeTabsAndTabSwitchRouteSelectsChild() {
        ViewGroup tabs = (ViewGroup) fragment.slidingTabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("新闻热点", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("公司动态", ((TextView) tabs.getChildAt(2)).getText().toString());

        Bundle other = new Bundle();
        other.putInt("tab_switch", 1);
        other.putInt("tab_switch_child", 1);
        EventBus.getDefault().post(new RouteParams(other, "tab_switch"));
        // tab_switch 1 leaves the pager where it was; tab 3 with child 2 then moves it to the
        // third tab and selects that tab's title.
        assertEquals(0, fragment.customViewPager.getCurrentItem());

        Bundle info = new Bundle();
        info.putInt("tab_switch", 3);
        info.putInt("tab_switch_child", 2);
        EventBus.getDefault().post(new RouteParams(info, "tab_switch"));
        assertEquals(2, fragment.customViewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void newsTabPagesThroughItsTypeAndRefreshStartsOver() throws Exception {
        // Before the tab is opened, its list still shows a different adapter, the skeleton's.
        assertNotSame(child(0).adapter, list(child(0)).getAdapter());
        InformationChildFragment c = open(0);
        RefreshLayout layout = c.getView().findViewById(R.id.refreshLayout);
        // A page holds ten rows, so the first load shows 10 of the 12 seeded articles.
        assertEquals(10, c.adapter.getItemCount());
        assertEquals("资讯2-1", title(c, 0));
        assertTrue(list(c).findViewHolderForAdapterPosition(0) instanceof InformationViewHolder);

        // Loading more fetches the remaining two.
        c.onLoadMore(layout);
        await(() -> c.adapter.getItemCount() == 12);
        assertEquals("资讯2-12", title(c, 11));

        ViewGroup refresh = (ViewGroup) layout;
        // The footer is the refresh layout's last child; after a load that returns nothing it
        // shows the no-more-data text, and the row count stays at 12.
        TextView footer = (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
        c.onLoadMore(layout);
        await(() -> "没有更多数据了".contentEquals(footer.getText()));
        assertEquals("没有更多数据了", footer.getText().toString());
        assertEquals(12, c.adapter.getItemCount());

        // A refresh drops the loaded pages and starts again from page 1 with ten rows.
        c.onRefresh(layout);
        await(() -> c.adapter.getItemCount() == 10);
        assertEquals(10, c.adapter.getItemCount());
        assertEquals(1, c.page);
    }

    @Test
    public void noticeRowOpensDetailPageServedByStandIn() throws Exception {
        // One article of type 1 is seeded for the second tab, which shows its rows as notices.
        InfoSeed.articles(server, 1, 1);
        InformationChildFragment c = open(1);
        assertEquals("资讯1-1", title(c, 0));
        NoticeViewHolder row = (NoticeViewHolder) list(c).findViewHolderForAdapterPosition(0);
        assertEquals("2026-12-01", row.tvNoticeTime.getText().toString());

        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("示例平台公告详情", next.getStringExtra("title"));
        int id = ((NoticeModel) c.adapter.getItem(0)).getId();
        String url = next.getStringExtra("url");
        // The detail url is the web base plus the newsDetails route with the article id.
        assertEquals(base + "appH5/#/newsDetails?id=" + id, url);
        // Only the part before '#' is requested, since a URL fragment is never sent to the server;
        // both the page and the news/id endpoint answer.
        assertTrue(get(url.substring(0, url.indexOf('#'))).contains("newsDetails"));
        assertTrue(get(base + "news/" + id).contains("资讯1-1"));
    }

    @Test
    public void emptyFirstPageShowsEmptyStateUntilRefreshBringsRows() throws Exception {
        // Zero articles of type 3 leave the third tab's first page empty.
        InfoSeed.articles(server, 3, 0);
        InformationChildFragment c = open(2);
        View empty = c.getView().findViewById(R.id.empty_view);
        assertEquals(0, c.adapter.getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        InfoSeed.articles(server, 3, 2);
        // Once two articles are seeded, a refresh fills the list and hides the empty view.
        c.onRefresh(c.getView().findViewById(R.id.refreshLayout));
        await(() -> c.adapter.getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(list(c).findViewHolderForAdapterPosition(1) instanceof InformationViewHolder);
    }
}
