package com.welberix.zhong_lian_wang.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The steps the mine/ screen tests take: run the main looper, wait for the stand-in, click, find rows. */
abstract class ScreenSteps {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests to the stand-in finish until done holds (at most 20 s). */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        idle();
        if (!done.call()) {
            throw new AssertionError("timed out");
        }
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** The laid-out row at position of list (lists in dialogs are not laid out by themselves). */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
