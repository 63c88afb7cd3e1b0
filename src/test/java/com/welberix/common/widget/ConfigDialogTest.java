/*
 * Checks that the dialog's confirm and cancel buttons call the matching listener. This holds both
 * when each button has its own listener and when one shared listener handles both. setUp builds
 * the dialog with a title and message through its chained setters. Each test shows the dialog,
 * clicks a button found in the underlying dialog, and records the calls in order.
 */
package com.welberix.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.welberix.zhong_lian_wang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDialogTest {

    private ConfigDialog dialog;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // build comes first in the chain, and each setter returns the dialog so the calls
        // continue.
        dialog = new ConfigDialog(activity).build().setTitle("取消确认").setMessage("您确认要取消订单吗？");
    }

    @Test
    public void confirmAndCancelButtonsReachTheirListenersAndClose() {
        dialog.setConfirmListener("确认", new ConfigDialog.ConfirmListener() {
            @Override
            public void onClick(View view) {
                calls.add("confirm");
            }
        }).setCancelListener("取消", new ConfigDialog.ConfirmListener() {
            @Override
            public void onClick(View view) {
                calls.add("cancel");
            }
        });
        dialog.show();
        // dialog.dialog is the underlying Android dialog, where the button views live.
        dialog.dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.dialog.isShowing());
        // The same instance is shown again after closing, so the second click reaches a reopened
        // dialog.
        dialog.show();
        dialog.dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.dialog.isShowing());
        assertEquals("[confirm, cancel]", calls.toString());
    }

    /** The shared two-button listener is read at click time, so it may be set after the texts. */
    @Test
    public void sharedListenerGetsConfirmAndCancel() {
        dialog.setConfirmText("确定").setCancelText("取消").setListener(new ConfigDialog.DialogButtonListener() {
            @Override
            public void onConfirm(View view) {
                calls.add("confirm");
            }

            @Override
            public void onCancel(View view) {
                calls.add("cancel");
            }
        });
        // Cancel is clicked first this time, so the expected order is reversed.
        dialog.show();
        dialog.dialog.findViewById(R.id.dialog_cancel).performClick();
        dialog.show();
        dialog.dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("[cancel, confirm]", calls.toString());
    }
}
