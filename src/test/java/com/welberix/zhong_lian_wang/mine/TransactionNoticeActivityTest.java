/*
 * Robolectric tests of the transaction notice list. Tapping a notice marks it read, starts the
 * trade list and the detail of that notice's order, and closes the notice list. The read-all
 * header action marks every notice read and reloads the count it shows. The detail screen and the
 * list's trade_type both follow the kind of order the notice refers to.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welberix.zhong_lian_wang.R;

import org.junit.Test;

public class TransactionNoticeActivityTest extends AccountTestBase {

    /**
     * Checks the target screen and one int extra, reading -1 when the extra is missing so that a
     * missing key fails the check.
     */
    private static void assertOpened(Intent intent, Class<?> screen, String key, int value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getIntExtra(key, -1));
    }

    @Test
    public void readOneOpensItsOrder() throws Exception {
        login(false, 0);
        long first = fx.message(PHONE, 501, 1, 2);
        long second = fx.message(PHONE, 502, 1, 1);
        TransactionNoticeActivity a = start(TransactionNoticeActivity.class, null);
        await(() -> a.adapter.getItemCount() == 2);
        // The read-all label shows the count of the two seeded notices.
        assertEquals("全部已读(2)", a.txtRight.getText().toString());
        click(item((RecyclerView) a.findViewById(R.id.recycler_view), 0));
        await(a::isFinishing);
        // Row 0 is the notice made last, for order 502: only that notice turns to flag 2, and the
        // other keeps flag 1.
        assertEquals(2, fx.readFlag(second));
        assertEquals(1, fx.readFlag(first));
        Intent detail = started(a);
        assertOpened(detail, OrderDetailActivity.class, "trade_type", 2);
        assertEquals(502L, detail.getLongExtra("orderId", 0));
        assertOpened(started(a), TradeOrderActivity.class, "trade_type", 2);
    }

    @Test
    public void factoringNoticeOpensFactoringOrderAndReadAllReloads() throws Exception {
        login(false, 0);
        long factoring = fx.message(PHONE, 601, 2, 1);
        fx.message(PHONE, 602, 1, 2);
        TransactionNoticeActivity a = start(TransactionNoticeActivity.class, null);
        await(() -> a.adapter.getItemCount() == 2);
        click(a.txtRight);
        // Read-all completes asynchronously, and the label's count dropping to 0 shows that the
        // list was reloaded.
        await(() -> "全部已读(0)".equals(a.txtRight.getText().toString()));
        assertEquals(2, fx.readFlag(factoring));
        // Row 1 is the factoring notice for order 601, so its detail is
        // FactoringOrderDetailActivity and the list opens with trade_type 3.
        click(item((RecyclerView) a.findViewById(R.id.recycler_view), 1));
        await(a::isFinishing);
        Intent detail = started(a);
        assertEquals(FactoringOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(601L, detail.getLongExtra("orderId", 0));
        assertOpened(started(a), TradeOrderActivity.class, "trade_type", 3);
    }
}
