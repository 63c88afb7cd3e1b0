/*
 * Robolectric tests for the home fragment, run against a backend that HallSeed fills with bills,
 * news and logins before the fragment is shown. Each test calls show() to attach the fragment to a
 * bare activity and wait for its first load. It then uses row() to reach a bound view holder by
 * adapter position, clicks inside it, and reads what followed: either the next started activity
 * through started(), or the RouteParams events that this test instance, registered on the default
 * EventBus, copies into routes. Login state lives in LoginUtils and is cleared before and after
 * each test, so every test begins logged out.
 */
package com.welberix.zhong_lian_wang.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.IndexBannerModel;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.main.BillWebActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.HallSeed;

/**
 * A screen 2000 dp tall gives the list room to lay out rows far down, so
 * findViewHolderForAdapterPosition can return holders for the news rows and the appended knowledge
 * row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class IndexFragmentTest {
    private HallSeed seed;
    /**
     * Each route heard on the bus, recorded as "key tab/child" in arrival order; a route without a
     * child tab records -1, as in "tab_switch 1/-1".
     */
    private final List<String> routes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        seed = new HallSeed();
        // Starting logged out gives the login-gated shortcuts a known state to be checked from.
        LoginUtils.clearUserInfo();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        LoginUtils.clearUserInfo();
        // The default bus lives for the whole process, so the registration from setUp is undone
        // here; otherwise a finished test instance would keep recording routes posted by later
        // tests.
        EventBus.getDefault().unregister(this);
        seed.stop();
    }

    @Subscribe
    public void onRoute(RouteParams p) {
        Bundle b = p.getBundle();
        // getInt with the default -1 tells a route without a child tab apart from child 0.
        routes.add(p.getKey() + " " + b.getInt("tab_switch") + "/" + b.getInt("tab_switch_child", -1));
    }

    private IndexFragment show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final IndexFragment f = new IndexFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Right after commitNow the content layout has no parent, because the skeleton holds its
        // place until the first data arrives; show() then waits for the adapter to fill.
        assertNull("the skeleton stands in for the list while loading", f.layoutBase.getParent());
        HallSeed.await(() -> f.adapter.getItemCount() > 0);
        return f;
    }

    private static RecyclerView.ViewHolder row(IndexFragment f, int position) {
        // A holder is bound on a later layout pass, so wait until it exists before fetching it a
        // second time.
        HallSeed.await(() -> ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position) != null);
        return ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    private static Intent started() {
        // Idling first runs the work the click posted, so an activity started from a posted task
        // is recorded before it is read.
        HallSeed.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(IndexFragment f, int position, int id) {
        row(f, position).itemView.findViewById(id).performClick();
        HallSeed.idle();
    }

    /** A finger drags the list down by 600 px and lets go. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate at x 100: down at 100, a small move to 150, a
        // move to 700 and release there, a drag of 600 px; all events share one timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    /** Banner and notice, the listed bills, the news title row and at most three news; a news row opens its page; a pull-down reloads. */
    @Test
    public void homeShowsServerDataAndOpensNews() {
        // The extra news item makes the cap on news rows visible: even with it, six items remain,
        // namely the banner, the one bill, the empty-string title row and three news.
        long bill = seed.bill("中国工商银行北京分行", "100", 90, "900", "1", 2);
        seed.news("第四条新闻");
        IndexFragment f = show();

        // Once loaded, the content layout is attached again in place of the skeleton.
        assertNotNull("the skeleton is gone", f.layoutBase.getParent());
        List<Object> items = f.adapter.getItems();
        assertEquals(6, items.size());
        IndexBannerModel banner = (IndexBannerModel) items.get(0);
        assertEquals(2, banner.getOrderCensusModel().size());
        assertEquals("平台交易时间调整公告",
                ((TextView) row(f, 0).itemView.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(bill, ((MerchantTicketModel) items.get(1)).getId());
        // The news title row is stored as an empty string; shortcutsRouteByLogin finds it the same
        // way, with indexOf("").
        assertEquals("", items.get(2));
        NoticeModel news = (NoticeModel) items.get(3);
        assertEquals("票据市场利率小幅回落", news.getTitle());

        row(f, 3).itemView.performClick();
        Intent page = started();
        assertEquals(BillWebActivity.class.getName(), page.getComponent().getClassName());
        // Only the url's tail is compared, so the check holds whatever web base the app uses.
        assertTrue(page.getStringExtra("url").endsWith("appH5/#/newsDetails?id=" + news.getId()));

        // A bill seeded after the first load must sit at position 1 after the pull, which shows
        // the refresh reloaded from the server instead of keeping the old list.
        long newer = seed.bill("中国银行上海分行", "50", 60, "950", "1", 2);
        ViewGroup refresh = f.getView().findViewById(R.id.refreshLayout);
        // The refresh header is the refresh layout's first child and carries its state text: the
        // refreshing text during the load, the pull hint once it ends.
        TextView header = (TextView) refresh.getChildAt(0);
        pullDown(refresh);
        assertEquals("正在刷新...", header.getText().toString());
        HallSeed.await(() -> "下拉可以刷新".contentEquals(header.getText()));
        assertEquals(newer, ((MerchantTicketModel) f.adapter.getItem(1)).getId());
        // After the refresh ends the list slides back and keeps no vertical offset.
        assertEquals(0f, refresh.findViewById(R.id.recycler_view).getTranslationY(), 0f);
    }

    /** Lobby and factoring shortcuts ask for a login first; the calculator and more-notices do not. */
    @Test
    public void shortcutsRouteByLogin() {
        IndexFragment f = show();
        // Logged out, the bill hall shortcut leads to the login screen instead of routing.
        click(f, 0, R.id.layout_bill_hall);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(f, 0, R.id.layout_bill_calculator);
        assertEquals(TicketCalculatorActivity.class.getName(), started().getComponent().getClassName());
        // Both more-links route without a login: the notice link to tab 3 child 1, and the
        // hot-news link on the news title row to tab 3 child 0.
        click(f, 0, R.id.tv_more_notice);
        click(f, f.adapter.getItems().indexOf(""), R.id.tv_more_hot_news);
        assertEquals("[tab_switch 3/1, tab_switch 3/0]", routes.toString());

        // After login, the merchant tickets link routes to tab 1 with no child, and the two lobby
        // shortcuts route to tab 2 children 1 and 2, appended after the earlier routes.
        LoginUtils.initLoginModel(seed.login("13800000001", true));
        click(f, 0, R.id.tv_more_merchant_ticket);
        click(f, 0, R.id.layout_standardized_bill);
        click(f, 0, R.id.layout_with_ticket_cloud_factoring);
        assertEquals("[tab_switch 3/1, tab_switch 3/0, tab_switch 1/-1, tab_switch 2/1, tab_switch 2/2]", routes.toString());
    }

    /** The knowledge row and the customer service icon open their pages; the notice opens its page. */
    @Test
    public void knowledgeServiceAndNoticePages() {
        IndexFragment f = show();
        // the home data never adds the knowledge row the fragment registers a holder for
        f.adapter.addItem(0);
        // The added item goes to the end of the list, so the knowledge row is the last position.
        int knowledge = f.adapter.getItemCount() - 1;
        // Logged out, the tax icon asks for a login first.
        click(f, knowledge, R.id.iv_tax);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        LoginUtils.initLoginModel(seed.login("13800000002", true));
        // Logged in, the legal icon opens the web page for type 2.
        click(f, knowledge, R.id.iv_legal);
        assertTrue(started().getStringExtra("url").endsWith("appH5/#/ticketingDetail?type=2"));

        // The customer service icon sits in the fragment's own view, not in a list row, so it is
        // clicked directly.
        f.getView().findViewById(R.id.iv_customer_service).performClick();
        assertEquals("示例客服", started().getStringExtra("title"));

        click(f, 0, R.id.tv_notice);
        assertTrue(started().getStringExtra("url").contains("newsDetails?id="));
    }

    /** A banner with status 2 opens its link in the app, status 3 in the system browser. */
    @Test
    public void bannerOpensByStatus() {
        IndexFragment f = show();
        IndexBannerModel banner = (IndexBannerModel) f.adapter.getItem(0);
        // Built directly over the banner holder and its entries, so each entry can be clicked by
        // index without a view being passed in.
        BannerItemClickListener listener = new BannerItemClickListener((IndexBannerViewHolder) row(f, 0), banner.getOrderCensusModel());
        listener.onItemClick(null, 0);
        Intent inApp = started();
        assertEquals(BillWebActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(banner.getOrderCensusModel().get(0).getLink(), inApp.getStringExtra("url"));
        listener.onItemClick(null, 1);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(banner.getOrderCensusModel().get(1).getLink(), browser.getDataString());
    }
}
