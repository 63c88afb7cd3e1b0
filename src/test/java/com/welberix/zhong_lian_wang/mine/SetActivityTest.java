/*
 * Checks SetActivity: the password label switches from unset to change after a result comes back,
 * the phone row dials the support number, logout posts a route and finishes, and clearing the
 * cache updates the shown size. This class listens on EventBus only during the logout clicks, so
 * routes holds just what logout posts.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SetActivityTest extends AccountTestBase {
    /**
     * Filled only while this instance is registered around the logout clicks.
     */
    private final List<String> routes = new ArrayList<>();

    @Subscribe
    public void onRoute(RouteParams params) {
        routes.add(params.getKey());
    }

    @Test
    public void settingsShowStateAndLogoutPostsRoute() throws Exception {
        login(false, 0);
        SetActivity a = start(SetActivity.class, phone());
        await(() -> a.phoneNumber != null);
        assertEquals("未设置", a.tvSetTransactionPassword.getText().toString());
        assertEquals("如需更换，请联系客服400-000-0000", a.tvMobilePhoneAuthentication.getText().toString());
        click(a.findViewById(R.id.layout_mobile_phone));
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(a.findViewById(R.id.layout_transaction_password));
        Intent set = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PHONE, set.getStringExtra("phone"));
        // The flag is set on the stored login model before the result arrives, and the label read
        // after the result reflects it.
        LoginUtils.getLoginModel().setPasswordSetFlag(1);
        // Result code 200 makes the screen read the flag again.
        shadowOf(a).receiveResult(set, 200, null);
        assertEquals("修改", a.tvSetTransactionPassword.getText().toString());

        // Registered only here, so no route posted earlier is recorded; the finally block
        // unregisters even if a click throws.
        EventBus.getDefault().register(this);
        try {
            click(a.findViewById(R.id.tv_exit_out));
            click(dialogView(R.id.dialog_confirm));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one route, pill_app_out, must have been posted.
        assertEquals("[pill_app_out]", routes.toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearingCacheEmptiesIt() throws Exception {
        login(true, 0);
        // A 4096-byte file in the cache directory makes the size shown before clearing differ from
        // the size after.
        try (FileOutputStream out = new FileOutputStream(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "x"))) {
            out.write(new byte[4096]);
        }
        SetActivity a = start(SetActivity.class, phone());
        assertEquals("修改", a.tvSetTransactionPassword.getText().toString());
        String before = a.tvCache.getText().toString();
        click(a.findViewById(R.id.layout_cache));
        click(dialogView(R.id.dialog_confirm));
        assertNotEquals(before, a.tvCache.getText().toString());
        // The new label must match the size DataCleanUtils computes right now, not just differ
        // from before.
        assertEquals(com.welberix.common.util.DataCleanUtils.getCacheSize(a), a.tvCache.getText().toString());
    }
}
