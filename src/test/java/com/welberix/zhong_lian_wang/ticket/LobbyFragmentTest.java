/*
 * Robolectric tests of the bill hall fragment, hosted in a bare FragmentActivity, against a
 * HallSeed backend. Bills are seeded and the fragment is shown, then the tests check paging,
 * column sorting with its arrow icons and the filter dialog. They also check the empty view and
 * the login and account checks a row makes before it opens its detail. show must run before any
 * helper that reads f, because it creates the fragment and waits for the type list and the first
 * rows. amounts joins each listed bill's amount in adapter order, so one string comparison checks
 * both content and order.
 */
package com.welberix.zhong_lian_wang.ticket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.HallSeed;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LobbyFragmentTest {
    private HallSeed seed;
    private LobbyFragment f;

    @Before
    public void setUp() throws Exception {
        seed = new HallSeed();
        LoginUtils.clearUserInfo();
    }

    @After
    public void tearDown() {
        LoginUtils.clearUserInfo();
        seed.stop();
    }

    private void show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        f = new LobbyFragment();
        // commitNow attaches the fragment synchronously so its view exists at once, but its data
        // loads asynchronously afterwards, which is why the test waits.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        HallSeed.await(() -> f.typeList != null && f.adapter.getItemCount() > 0);
    }

    /** Amounts of the listed rows, in order. */
    private String amounts() {
        List<String> out = new ArrayList<>();
        for (Object o : f.adapter.getItems()) {
            out.add(((MerchantTicketModel) o).getBillAmount());
        }
        return String.join(",", out);
    }

    private RecyclerView.ViewHolder row(int position) {
        final RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // A view holder exists only once the row has been bound and laid out, hence the wait.
        HallSeed.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private Intent openRow(int position) {
        row(position).itemView.findViewById(R.id.layout_item).performClick();
        HallSeed.idle();
        // Returns null when the tap started no activity, as in the account check below.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private int icon(int id) {
        // Returns the resource id the drawable was created from, which tells the sort arrow states
        // apart.
        return shadowOf(((ImageView) f.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Ten bills a page, newest first; load more appends; a sort column orders by it; a row opens its detail. */
    @Test
    public void pagesSortsAndOpensDetail() {
        // Twelve bills with amounts from 10 to 120. The last one, with amount 120, is the only
        // bill of kind 1 and opens the merchant screen, and the rest open the silver screen.
        for (int i = 1; i <= 12; i++) {
            seed.bill("中国工商银行北京分行", String.valueOf(i * 10), 30 + i, "900", "1", i == 12 ? 1 : 2);
        }
        LoginUtils.initLoginModel(seed.login("13800000011", true));
        show();
        // Newest first, ten to a page: bill 12 down to bill 3, that is, amounts 120 down to 30.
        assertEquals("120,110,100,90,80,70,60,50,40,30", amounts());
        assertEquals(R.mipmap.pysx_img_dx02, icon(R.id.iv_time_top));
        // Calling onLoadMore directly fetches the next page, the two remaining bills 20 and 10,
        // and appends them.
        f.onLoadMore((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout));
        HallSeed.await(() -> f.adapter.getItemCount() == 12);
        assertEquals("120,110,100,90,80,70,60,50,40,30,20,10", amounts());

        // Sorting by amount reloads the first page in ascending order, resets the time arrow and
        // shows the ascending amount icon.
        f.getView().findViewById(R.id.layout_amount).performClick();
        HallSeed.await(() -> amounts().startsWith("10,"));
        assertEquals("10,20,30,40,50,60,70,80,90,100", amounts());
        assertEquals(R.mipmap.pysx_img_dx01, icon(R.id.iv_amount_top));
        assertEquals(R.mipmap.pysx_img_dx, icon(R.id.iv_time_top));
        // The pending reload is drained before the second tap, which flips the amount sort to
        // descending.
        HallSeed.idle();
        f.getView().findViewById(R.id.layout_amount).performClick();
        HallSeed.await(() -> amounts().startsWith("120,"));
        assertEquals(R.mipmap.pysx_img_dx02, icon(R.id.iv_amount_top));

        Intent merchant = openRow(0);
        assertEquals(DetailsMerchantTicketsActivity.class.getName(), merchant.getComponent().getClassName());
        // The detail screen gets the row's bill id as bill_detail_id.
        assertEquals(((MerchantTicketModel) f.adapter.getItem(0)).getId(), merchant.getLongExtra("bill_detail_id", 0));
        assertEquals(DetailsSilverTicketsActivity.class.getName(), openRow(1).getComponent().getClassName());
    }

    /** The filter dialog's choices (bill type, acceptor, amount range) query the first page again. */
    @Test
    public void filtersFromScreenDialog() {
        seed.bill("中国工商银行北京分行", "100", 60, "900", "1", 2);
        seed.bill("华为技术有限公司", "50", 60, "900", "1", 1);
        seed.bill("华为技术有限公司", "500", 60, "900", "1", 1);
        show();
        assertEquals(3, f.adapter.getItemCount());
        f.getView().findViewById(R.id.tv_screen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView billType = dialog.findViewById(R.id.gv_bill_type);
        // Worked example: bill type position 2, the acceptor name and a maximum of 100 leave only
        // the 50 bill, because the 500 bill exceeds the maximum and the bank bill fails the other
        // filters.
        billType.performItemClick(null, 2, 2);
        ((EditText) dialog.findViewById(R.id.et_acceptor_name)).setText("华为");
        ((EditText) dialog.findViewById(R.id.et_max_amount)).setText("100");
        dialog.findViewById(R.id.tv_confirm).performClick();
        HallSeed.await(() -> f.adapter.getItemCount() == 1);
        assertEquals("50", amounts());
    }

    /** An empty first page shows the empty view. */
    @Test
    public void emptyHallShowsEmptyView() {
        // No bills are seeded, so the first page comes back empty.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        f = new LobbyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        HallSeed.await(() -> f.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.empty_view).getVisibility());
    }

    /** A row asks for a login, then for an electronic trading account, before it opens. */
    @Test
    public void rowNeedsLoginAndElectronicAccount() {
        seed.bill("中国工商银行北京分行", "100", 60, "900", "1", 2);
        show();
        // When logged out, the tap opens the login screen.
        assertEquals(LoginActivity.class.getName(), openRow(0).getComponent().getClassName());
        // A login seeded with false stands for a user without an electronic trading account, so
        // the tap starts nothing and only shows a toast.
        LoginUtils.initLoginModel(seed.login("13800000012", false));
        HallSeed.idle();
        assertEquals(null, openRow(0));
        assertEquals("您尚未开通电子交易账户，请先开通", ShadowToast.getTextOfLatestToast());
    }
}
