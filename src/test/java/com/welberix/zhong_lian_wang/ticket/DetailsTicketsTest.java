/*
 * Robolectric tests of the merchant and silver bill detail screens against a HallSeed backend.
 * Each test seeds a bill, may log a buyer in, opens the screen with the bill id, checks the fields
 * shown and then buys through the purchase dialog. buy walks that dialog's nested pickers in a
 * fixed order. It then checks the order the seed recorded, the buyer's order list that opens and
 * the routes posted on the EventBus. onRoute fills the routes list, so it holds only events posted
 * while this test is registered, between setUp and tearDown.
 */
package com.welberix.zhong_lian_wang.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.HallSeed;
import cc.shinichi.library.view.ImagePreviewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DetailsTicketsTest {
    private HallSeed seed;
    private final List<String> routes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh seed and a cleared login for each test keep bills and the logged-in user from
        // leaking between tests, and registering lets onRoute receive routes.
        seed = new HallSeed();
        LoginUtils.clearUserInfo();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        LoginUtils.clearUserInfo();
        EventBus.getDefault().unregister(this);
        // The seed is stopped last, after the login is cleared and the subscriber removed.
        seed.stop();
    }

    @Subscribe
    public void onRoute(RouteParams p) {
        // Records the route key, plus the bundle's tab_switch int when a bundle exists: a
        // tab_switch key with 4 in its bundle records as tab_switch 4, and a key with no bundle
        // records as just the key.
        routes.add(p.getKey() + (p.getBundle() == null ? "" : " " + p.getBundle().getInt("tab_switch")));
    }

    private static <T extends Activity> T build(Class<T> screen, long billId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bill_detail_id", billId);
        // setup() takes the activity through create, start and resume, but the bill still loads
        // asynchronously afterwards.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen once both its bill and the company list that the purchase dialog takes have come in. */
    private <T extends Activity> T open(Class<T> screen, long billId) {
        final T a = build(screen, billId);
        // Any screen that is not the silver one is cast to the merchant screen, so only these two
        // classes can be opened here, and each names its company list field differently.
        HallSeed.await(() -> text(a, R.id.tv_bill_number).length() > 0 && (a instanceof DetailsSilverTicketsActivity
                ? ((DetailsSilverTicketsActivity) a).enterpriseList : ((DetailsMerchantTicketsActivity) a).enterprises) != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        // Idling first lets a pending click finish starting its activity before the started intent
        // is taken.
        HallSeed.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void pickRow(Dialog dialog, int list, int position) {
        final RecyclerView rows = dialog.findViewById(list);
        // The list fills asynchronously, so the wait needs both an adapter and more laid-out
        // children than the index; position 0, for example, needs at least one child.
        HallSeed.await(() -> rows.getAdapter() != null && rows.getChildCount() > position);
        rows.getChildAt(position).performClick();
        HallSeed.idle();
    }

    /** Company, pay type the bill takes, account, buy: the order is received and the buyer's order list opens. */
    private void buy(Activity a, long bill) {
        a.findViewById(R.id.tv_release).performClick();
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.tv_enterprise).performClick();
        // The company picker opens as a new dialog above the purchase dialog, which stays open for
        // the later steps.
        assertNotSame(purchase, ShadowDialog.getLatestDialog());
        pickRow(ShadowDialog.getLatestDialog(), R.id.recycler_view, 0);
        pickRow(purchase, R.id.recycler_view_pay_type, 0);
        // The bill offers only one pay type.
        assertEquals(1, ((RecyclerView) purchase.findViewById(R.id.recycler_view_pay_type)).getAdapter().getItemCount());
        Dialog companies = ShadowDialog.getLatestDialog();
        // The account click repeats on each poll until a dialog other than the company picker is
        // the latest, which means the account picker has opened.
        HallSeed.await(() -> {
            purchase.findViewById(R.id.tv_bill_account).performClick();
            return ShadowDialog.getLatestDialog() != companies;
        });
        pickRow(ShadowDialog.getLatestDialog(), R.id.recycler_view, 0);
        purchase.findViewById(R.id.tv_confirm).performClick();
        HallSeed.await(a::isFinishing);
        // The seed's record of the bill's order must read 30 followed by the buyer's phone.
        assertEquals("30 13800000021", seed.order(bill));
        Intent orders = started();
        assertEquals(TradeOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("trade_type", 0));
        assertEquals(1, orders.getIntExtra("trade_child_type", 0));
        // Buying posts a tab_switch route with tab 4 and then to_buy, in that order.
        assertEquals("[tab_switch 4, to_buy]", routes.toString());
    }

    /** A merchant bill's detail and first image, its preview, then the purchase. */
    @Test
    public void merchantDetailAndPurchase() {
        // The last argument picks the bill kind: 1 here for the merchant screen, and 2 in the
        // tests below for the silver screen.
        long bill = seed.bill("华为技术有限公司", "100", 90, "900", "1", 1);
        LoginUtils.initLoginModel(seed.login("13800000021", true));
        DetailsMerchantTicketsActivity a = open(DetailsMerchantTicketsActivity.class, bill);
        assertEquals("票据详情", text(a, R.id.tv_heading));
        assertEquals("华为技术有限公司", text(a, R.id.tv_company));
        // The amount 100 shows as 100万, a transfer count of 1 shows as 1次, and the defects field
        // shows --.
        assertEquals("100万 1次 -- 易付宝", text(a, R.id.tv_face_value_info) + " " + text(a, R.id.tv_transfer_count)
                + " " + text(a, R.id.tv_defects) + " " + text(a, R.id.tv_collection_method_supported));
        // The bill number is the id left-padded with zeros to 30 digits, so id 7 would show as 29
        // zeros followed by 7.
        assertEquals(String.format("%030d", bill), text(a, R.id.tv_bill_number));
        assertEquals(R.mipmap.pj_img_sp, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_company_type)).getDrawable()).getCreatedFromResId());

        ViewGroup pager = a.findViewById(R.id.bannerViewPager);
        // Banner pages are added asynchronously, and the first page opens the image preview with
        // the bill's single image.
        HallSeed.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent preview = started();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, cc.shinichi.library.ImagePreview.getInstance().getImageInfoList().size());
        assertTrue(cc.shinichi.library.ImagePreview.getInstance().getImageInfoList().get(0).getOriginUrl().endsWith("img/a" + bill + ".png"));

        buy(a, bill);
    }

    /** The silver bill screen buys through its own helpers the same way. */
    @Test
    public void silverDetailAndPurchase() {
        long bill = seed.bill("中国工商银行北京分行", "100", 90, "900", "1", 2);
        LoginUtils.initLoginModel(seed.login("13800000021", true));
        DetailsSilverTicketsActivity a = open(DetailsSilverTicketsActivity.class, bill);
        assertEquals("国股银行", text(a, R.id.tv_bank_type));
        assertEquals(R.mipmap.pj_img_yp, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_company_type)).getDrawable()).getCreatedFromResId());
        buy(a, bill);
    }

    /** Buying logged out opens the login screen and closes the detail. */
    @Test
    public void buyingNeedsLogin() {
        long bill = seed.bill("中国工商银行北京分行", "100", 90, "900", "1", 2);
        // build is used here instead of open, because when logged out the test does not wait for
        // the bill before tapping buy.
        DetailsSilverTicketsActivity a = build(DetailsSilverTicketsActivity.class, bill);
        a.findViewById(R.id.tv_release).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Besides starting the login screen, the tap finishes the detail screen.
        assertTrue(a.isFinishing());
    }
}
