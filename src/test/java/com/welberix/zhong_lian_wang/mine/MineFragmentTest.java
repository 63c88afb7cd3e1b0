/*
 * Hosts MineFragment in a bare FragmentActivity and checks the dashboard it builds from the
 * logged-in user's data. open commits the fragment, runs the looper and waits for the list
 * adapter. opened clicks a view by id, asserts which screen the host started and returns that
 * intent for extra checks. accountRow reaches into the nested list of the first company row, and
 * signRow is row 5 of it. The tests cover balance and message display, shortcut intents, a pull
 * refresh, and the account-opening dialog, which updates both the backend sign status and the
 * stored login model.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AccountTestBase {
    /**
     * Kept as a field so opened can read the activities started through this host.
     */
    private FragmentActivity host;

    private MineFragment open() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment f = new MineFragment();
        // commitNow attaches the fragment at once, so its views exist before the looper runs and
        // the await starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        await(() -> f.recyclerView.getAdapter() != null);
        return f;
    }

    private Intent opened(MineFragment f, int id, Class<?> screen) {
        click(f.getView().findViewById(id));
        // getNextStartedActivity takes the intent off the queue, so each click is checked against
        // the next start only.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Row i of the first company (title, two opened gateway accounts, one not opened, sign title, sign account). */
    private static View accountRow(MineFragment f, int i) {
        // item lays out each list before reading a row, first the outer list and then the inner
        // one found in its row 0.
        return item((RecyclerView) item(f.recyclerView, 0).findViewById(R.id.recycler_view), i);
    }

    private static View signRow(MineFragment f) {
        return accountRow(f, 5);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsUserAccountsAndShortcuts() throws Exception {
        login(false, 100);
        // An unread message is created before opening, so the message dot can be checked.
        fx.message(PHONE, 501, 1, 1);
        MineFragment f = open();
        assertEquals(PHONE, f.tvName.getText().toString());
        // The 100 beans given at login show here as "100.00 个" and in the balance extra below as
        // "100.00".
        assertEquals("100.00 个", f.tvSynergyBalance.getText().toString());
        assertEquals(View.VISIBLE, f.ivHaveMessage.getVisibility());
        assertEquals(1, f.recyclerView.getAdapter().getItemCount());
        assertEquals("已开通", text(accountRow(f, 1), R.id.tv_tjd_type));
        assertEquals("0.00元", text(accountRow(f, 1), R.id.tv_available_balance));
        assertEquals("未开通", text(accountRow(f, 3), R.id.tv_tjd_type));
        Intent sell = opened(f, R.id.tv_sell_pay, TradeOrderActivity.class);
        assertEquals(2, sell.getIntExtra("trade_type", 0));
        assertEquals(40, sell.getIntExtra("trade_child_type", 0));
        assertEquals(1, opened(f, R.id.tv_buy_sign, TradeOrderActivity.class).getIntExtra("trade_type", 0));
        assertEquals(PHONE, opened(f, R.id.iv_set, SetActivity.class).getStringExtra("phone"));
        assertEquals("100.00", opened(f, R.id.tv_synergy_details, CollaborativeActivity.class).getStringExtra("balance"));
        opened(f, R.id.iv_toolbar_message, TransactionNoticeActivity.class);

        // Adding 20 beans and refreshing must lift the shown balance from 100.00 to 120.00, which
        // proves onRefresh reads it again.
        fx.beans(PHONE, 20, 9);
        f.onRefresh(f.refreshLayout);
        await(() -> "120.00 个".equals(f.tvSynergyBalance.getText().toString()));
    }

    @Test
    public void openAnXinAccountFromUnsignedRow() throws Exception {
        login(false, 0);
        MineFragment f = open();
        TextView open = signRow(f).findViewById(R.id.tv_login_name);
        assertEquals("开通", open.getText().toString());
        click(open);
        // anxinDialog is set once the dialog is built, and its company name field comes prefilled.
        await(() -> f.anxinDialog != null);
        assertEquals("企业" + PHONE, ((EditText) dialogView(R.id.tv_company_name)).getText().toString());
        click(dialogView(R.id.btn_confirm));
        // With only the company name prefilled, submitting fails on the licence field first.
        assertEquals("请输入企业证件号码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.tv_company_license)).setText("91110000000000000X");
        ((EditText) dialogView(R.id.tv_company_tel)).setText("01012345678");
        ((EditText) dialogView(R.id.tv_angent_name)).setText("张三");
        ((EditText) dialogView(R.id.tv_angent_phone)).setText("13900000000");
        ((EditText) dialogView(R.id.tv_angent_id)).setText("110101199001011234");
        click(dialogView(R.id.btn_confirm));
        // Waits for two things: a backend sign status of 1, and the sign row showing the entered
        // agent name where the open button was.
        await(() -> fx.signStatus(PHONE) == 1 && "张三".equals(((TextView) signRow(f).findViewById(R.id.tv_login_name)).getText().toString()));
        assertEquals(1, LoginUtils.getLoginModel().getAnXinSignStatus());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
