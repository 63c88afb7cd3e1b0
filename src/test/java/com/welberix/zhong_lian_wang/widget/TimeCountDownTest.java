package com.welberix.zhong_lian_wang.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeCountDownTest {

    private TimeCountDown button;
    private final List<String> events = new ArrayList<>();

    /** Wired as the SMS-code screens wire it: disabled while counting, label and click restored at the end. */
    @Before
    public void setUp() {
        button = new TimeCountDown(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        button.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {
            @Override
            public void onCountDownStart() {
                events.add("start");
                button.setEnabled(false);
            }

            @Override
            public void onCountDownLoading(int time) {
            }

            @Override
            public void onCountDownError() {
            }

            @Override
            public void onCountDownFinish() {
                events.add("finish");
                button.setText("获取验证码");
                button.setEnabled(true);
            }
        });
    }

    @Test
    public void countsDownTheSecondsThenReEnables() {
        button.initTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
        assertEquals("[start, finish]", events.toString());
    }

    /** The screens cancel on leaving: the timer stops and no finish arrives later. */
    @Test
    public void cancelStopsTheCountdown() {
        button.initTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        button.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("55秒后重新获取", button.getText().toString());
        assertEquals("[start]", events.toString());
    }
}
