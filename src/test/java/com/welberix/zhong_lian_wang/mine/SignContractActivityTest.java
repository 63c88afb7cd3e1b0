/*
 * One Robolectric test opens the contract-signing screen for a seeded factoring order and checks
 * that the contract PDF is shown through the bundled pdf.js viewer. It then runs the reading
 * countdown, taps sign and confirms the dialog until the order moves on and the screen closes.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.welberix.zhong_lian_wang.R;

import org.junit.Test;

import java.time.Duration;

public class SignContractActivityTest extends MineTestBase {

    @Test
    public void readingCountdownEnablesSigning() throws Exception {
        login(SELLER, true);
        long id = fx.factorOrder(SELLER, 14, 1);
        SignContractActivity a = start(SignContractActivity.class, extras("order_detail_id", id));
        await(() -> shadowOf(a.wbView).getLastLoadedUrl() != null);
        // The viewer takes the PDF address on the local test server as its file parameter,
        // URL-encoded so that the colon and slashes are percent-escaped.
        String pdf = "http://127.0.0.1:" + server.port() + "/contract/" + id + ".pdf";
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdf), shadowOf(a.wbView).getLastLoadedUrl());
        assertFalse(a.tvRegistered.isEnabled());
        assertFalse(a.tvVerificationCode.isEnabled());
        // Both buttons start disabled, and 11 seconds of looper time let the reading countdown run
        // out so that signing becomes possible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(a.tvRegistered.isEnabled());
        click(a.tvRegistered);
        // Signing sets the order to state 60 and then shows a dialog, and confirming that dialog
        // posts the factoring_order_confirm route and finishes the screen.
        await(() -> fx.factorState(id) == 60 && dialogView(R.id.tv_confirm) != null);
        click(dialogView(R.id.tv_confirm));
        assertTrue(routes.contains("factoring_order_confirm"));
        assertTrue(a.isFinishing());
    }
}
