/*
 * Tests CollaborativeActivity's bean-balance records: the listing, the type filter, the reload
 * after a recharge result, the empty row and paging. Records are created with fx.beans on PHONE
 * after login. Each check waits on the adapter count because the list loads asynchronously.
 * rowText reads one TextView from the recycler row at a given position.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.RecordModel;

import org.junit.Test;

public class CollaborativeActivityTest extends AccountTestBase {

    private static String rowText(CollaborativeActivity a, int position, int id) {
        return ((TextView) item((RecyclerView) a.findViewById(R.id.recycler_view), position).findViewById(id)).getText().toString();
    }

    @Test
    public void balanceRecordsFilterAndReloadAfterRecharge() throws Exception {
        // 100 beans granted at registration plus a -10 record of type 1 give a balance of 90.00
        // and two rows, the -10 row first and the +100 row second.
        login(false, 100);
        fx.beans(PHONE, -10, 1);
        Bundle b = new Bundle();
        b.putString("balance", "1");
        CollaborativeActivity a = start(CollaborativeActivity.class, b);
        await(() -> a.adapter.getItemCount() == 2 && a.styleList != null);
        assertEquals("90.00", a.tvBalance.getText().toString());
        assertEquals("-10.00", rowText(a, 0, R.id.tv_amount));
        assertEquals("平台手续费", rowText(a, 0, R.id.tv_ore_pool));
        assertEquals("+100.00", rowText(a, 1, R.id.tv_amount));
        assertEquals("平台赠送", rowText(a, 1, R.id.tv_ore_pool));
        assertEquals("全部", a.styleList.get(0).getName());

        click(a.tvChoose);
        RecyclerView styles = (RecyclerView) dialogView(R.id.recycler_view);
        // Position 7 of the type list is the entry named like row 1's type label; choosing it sets
        // type to "14" and leaves one row.
        click(item(styles, 7));
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals("平台赠送", a.tvChoose.getText().toString());
        assertEquals("14", a.type);

        click(a.findViewById(R.id.tv_synergy_bean_recharge));
        Intent recharge = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SynergyBeanRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // A +5 record of type 14 is added before the result comes back, so the reload under filter
        // 14 shows 95.00 and two rows.
        fx.beans(PHONE, 5, 14);
        // Result code 200 from the recharge screen is what triggers the reload awaited below.
        shadowOf(a).receiveResult(recharge, 200, null);
        await(() -> "95.00".equals(a.tvBalance.getText().toString()) && a.adapter.getItemCount() == 2);
    }

    @Test
    public void emptyHistoryShowsEmptyRowAndPagesAppend() throws Exception {
        login(false, 0);
        CollaborativeActivity a = start(CollaborativeActivity.class, null);
        await(() -> a.adapter.getItemCount() == 1);
        assertTrue(a.adapter.getItem(0) instanceof EmptyModel);
        // Twelve records with pages of ten: refresh shows the first ten, load more appends the
        // last two and sets page to 2.
        for (int i = 0; i < 12; i++) {
            fx.beans(PHONE, 1, 9);
        }
        a.onRefresh(null);
        await(() -> a.adapter.getItemCount() == 10);
        assertTrue(a.adapter.getItem(0) instanceof RecordModel);
        a.onLoadMore(null);
        await(() -> a.adapter.getItemCount() == 12);
        assertEquals(2, a.page);
    }
}
