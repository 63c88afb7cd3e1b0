/*
 * Robolectric tests of the order list screen for seller, buyer and factoring orders. Each test
 * seeds orders, opens the list through open and waits for the adapter to fill, then drives row
 * buttons, confirmation dialogs, the type tabs or the filter dialog. Rows are found by order id
 * through position and rowOf rather than by a fixed index, because reloads and list order can move
 * them. The checks pair screen state with values read through fx, such as order state codes and
 * message read flags.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.FactorOrderModel;
import com.welberix.zhong_lian_wang.bean.OrderModel;
import com.welberix.zhong_lian_wang.bean.TradeTypeModel;

import org.junit.Test;

import java.time.Duration;

public class TradeOrderActivityTest extends MineTestBase {

    /**
     * With no extra pairs the screen gets trade_type and a trade_child_type of 1. Pairs that are
     * given replace those defaults entirely and tradeType is then ignored, so callers must pass
     * trade_type themselves.
     */
    private static TradeOrderActivity open(int tradeType, Object... more) {
        Object[] kv = {"trade_type", tradeType, "trade_child_type", 1};
        return start(TradeOrderActivity.class, extras(more.length > 0 ? more : kv));
    }

    /**
     * Scans the adapter for the row whose id matches and returns -1 when the order is not listed,
     * for example while a reload is still replacing the rows.
     */
    private static int position(TradeOrderActivity a, long id) {
        for (int i = 0; i < a.adapter.getItemCount(); i++) {
            if (((OrderModel.RecordsBean) a.adapter.getItem(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds a child view in the row that shows the given order, so call it only once position
     * finds that order.
     */
    private static View rowOf(TradeOrderActivity a, long id, int view) {
        return row((RecyclerView) a.findViewById(R.id.recycler_view), position(a, id), view);
    }

    /**
     * Tab labels come from the TradeTypeModel items of the grid's adapter, with index 0 first.
     */
    private static String tab(TradeOrderActivity a, int i) {
        return ((TradeTypeModel) a.gvOrderType.getAdapter().getItem(i)).getTypeName();
    }

    @Test
    public void sellerRowsTakeOffPutOnAndDelete() throws Exception {
        login(SELLER, true);
        // The order in state 20 gets taken off and put back, and the order in state 110 gets
        // deleted.
        long listed = fx.tradeOrder(SELLER, null, 20);
        long failed = fx.tradeOrder(SELLER, null, 110);
        TradeOrderActivity a = open(2);
        await(() -> a.adapter.getItemCount() == 2);
        assertEquals("卖方订单", a.tvHeading.getText().toString());
        // The seller view has 12 type tabs, against 9 for the buyer in the next test.
        assertEquals(12, a.gvOrderType.getAdapter().getCount());
        TextView del = (TextView) rowOf(a, listed, R.id.tv_del);
        assertEquals("下架", del.getText().toString());
        click(del);
        click(dialogView(R.id.dialog_confirm));
        // Taking the order off moves it to state 120, and the reloaded row then shows the put-on
        // button.
        await(() -> fx.tradeState(listed) == 120 && View.VISIBLE == rowOf(a, listed, R.id.tv_shelves).getVisibility());
        click(rowOf(a, listed, R.id.tv_shelves));
        click(dialogView(R.id.dialog_confirm));
        // the list reloads after the action: delete only once the rows are the reloaded ones
        await(() -> fx.tradeState(listed) == 20 && position(a, listed) >= 0
                && ((OrderModel.RecordsBean) a.adapter.getItem(position(a, listed))).getOrderState() == 20);
        click(rowOf(a, failed, R.id.tv_del));
        click(dialogView(R.id.dialog_confirm));
        // After the delete only the listed order remains, at index 0, and fx reports the deleted
        // order as state -1.
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals(-1, fx.tradeState(failed));
        assertEquals(0, position(a, listed));
    }

    @Test
    public void receivingBuyerGetsTabToReceiveAndTabFilters() throws Exception {
        loginNewUser("backend.receiverPhones", NEW_USER);
        fx.tradeOrder(SELLER, null, 20);
        fx.tradeOrder(SELLER, NEW_USER, 40);
        TradeOrderActivity a = open(1);
        await(() -> a.adapter.getItemCount() == 2);
        assertEquals("待接收", tab(a, 1));
        assertEquals(9, a.gvOrderType.getAdapter().getCount());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The test does not fix the order of the two rows, so it first works out the index of the
        // state-40 row.
        int paying = ((OrderModel.RecordsBean) a.adapter.getItem(0)).getOrderState() == 40 ? 0 : 1;
        assertEquals("去支付", ((TextView) row(list, paying, R.id.tv_look)).getText().toString());
        TextView countdown = (TextView) row(list, paying, R.id.tv_update_time);
        String before = countdown.getText().toString();
        assertTrue(before.contains("（倒计时 "));
        // Two seconds of looper time tick the payment countdown, so its text must differ from the
        // snapshot taken before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, countdown.getText().toString());
        // Tapping tab 1, the to-receive tab, reloads the list with only the state-20 order, whose
        // button now offers to receive.
        a.gvOrderType.performItemClick(null, 1, 0);
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals(20, ((OrderModel.RecordsBean) a.adapter.getItem(0)).getOrderState());
        assertEquals("去接收", ((TextView) row(list, 0, R.id.tv_look)).getText().toString());
    }

    @Test
    public void filterWithNoMatchShowsEmptyView() throws Exception {
        login(SELLER, true);
        fx.tradeOrder(SELLER, null, 20);
        TradeOrderActivity a = open(2);
        // The test waits for enterprises as well as the rows before it opens the filter dialog
        // from ivRight.
        await(() -> a.adapter.getItemCount() == 1 && a.enterprises != null);
        click(a.ivRight);
        GridView billTypes = (GridView) dialogView(R.id.gv_bill_type);
        // Picking bill type position 2 and confirming queries again with a filter that the single
        // seeded order does not meet, so the list empties.
        billTypes.performItemClick(null, 2, 0);
        click(dialogView(R.id.tv_confirm));
        await(() -> a.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void factoringListOpensDetailAndNoticeIsMarkedRead() throws Exception {
        login(SELLER, true);
        long order = fx.factorOrder(SELLER, 13, 2);
        int message = fx.message(SELLER, order);
        // Extra pairs replace the defaults, so trade_type 3 is passed again together with
        // messageId, and the leading 3 goes unused.
        TradeOrderActivity a = open(3, "trade_type", 3, "trade_child_type", 1, "messageId", message);
        // Opening with a messageId marks that message read, flag 2, asynchronously, so the wait
        // covers both the list load and that update.
        await(() -> a.adapter.getItemCount() == 1 && fx.readFlag(message) == 2);
        assertEquals("保理订单", a.tvHeading.getText().toString());
        assertEquals(2, fx.readFlag(message));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view);
        FactorOrderModel.RecordsBean bean = (FactorOrderModel.RecordsBean) a.adapter.getItem(0);
        // The rate cell shows the bean's year rate text unchanged.
        assertEquals(bean.getYearRate(), ((TextView) row(list, 0, R.id.tv_interest_rate)).getText().toString());
        TextView look = (TextView) row(list, 0, R.id.tv_look);
        assertEquals("去签约", look.getText().toString());
        click(look);
        // The sign button starts the factoring detail for this order and passes its id as orderId.
        android.content.Intent next = started(a);
        assertEquals(FactoringOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order, next.getLongExtra("orderId", 0));
    }
}
