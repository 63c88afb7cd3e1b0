/*
 * Robolectric tests drive the login-password and trade-password screens through their SMS-code
 * flow. Each test logs in, starts the screen, taps the code button and then submits the form
 * through fill, first with bad inputs and then with a valid one. Each refused input is checked by
 * the latest toast. The valid submission must finish the screen and leave the value fx returns
 * equal to the encryptString2Base64 form of the new password.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SetPasswordActivityTest extends AccountTestBase {

    /**
     * Fills the code, the password and the confirmation in that order, then taps confirm, so each
     * call is one submission whose outcome shows as the newest toast or as the screen finishing.
     */
    private static void fill(android.app.Activity a, String code, String password, String confirm) {
        set(a, R.id.et_code, code);
        set(a, R.id.et_password, password);
        set(a, R.id.et_confirm_password, confirm);
        click(a.findViewById(R.id.tv_confirm));
    }

    @Test
    public void changeLoginPasswordWithSmsCode() throws Exception {
        login(false, 0);
        SetPasswordActivity a = start(SetPasswordActivity.class, phone());
        assertEquals(PHONE, a.tvPhone.getText().toString());
        click(a.mTimeCountDown);
        // The code request completes asynchronously, so waiting on counting makes sure the
        // countdown has started before the disabled-button check.
        await(() -> a.counting);
        assertFalse(a.mTimeCountDown.isEnabled());
        fill(a, "", "abc1234", "abc1234");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A seven-character all-digit password gets past the code check but fails the format rule,
        // which asks for digits and letters combined.
        fill(a, "1", "1234567", "1234567");
        assertEquals("密码为6~20位数字、字母的组合", ShadowToast.getTextOfLatestToast());
        fill(a, "1", "abc1234", "abc1235");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill(a, fx.code(PHONE, "1"), "abc1234", "abc1234");
        await(a::isFinishing);
        // Trimming both sides keeps the comparison to the encoded text itself and ignores any
        // surrounding whitespace or newline.
        assertEquals(AesUtils.encryptString2Base64("abc1234").trim(), fx.password(PHONE).trim());
    }

    @Test
    public void codeButtonComesBackAfterCountdown() throws Exception {
        login(false, 0);
        SetPasswordActivity a = start(SetPasswordActivity.class, phone());
        click(a.mTimeCountDown);
        await(() -> a.counting);
        // Advancing the main looper's clock by 61 seconds runs every delayed countdown tick posted
        // within that span, so the button must be enabled and relabelled afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(a.counting);
        assertTrue(a.mTimeCountDown.isEnabled());
        assertEquals("获取验证码", a.mTimeCountDown.getText().toString());
    }

    @Test
    public void setTransactionPasswordWithSmsCode() throws Exception {
        login(false, 0);
        SetTransactionPasswordActivity a = start(SetTransactionPasswordActivity.class, null);
        // The trade-password screen starts with no extras and fills its phone field by itself, so
        // the test waits until that field matches before touching the form.
        await(() -> PHONE.equals(a.phone));
        assertEquals("设置交易密码", a.txtHeading.getText().toString());
        click(a.mTimeCountDown);
        await(() -> a.counting);
        fill(a, "1", "12345", "12345");
        assertEquals("密码为6位数字", ShadowToast.getTextOfLatestToast());
        fill(a, "1", "123456", "123457");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill(a, "000000", "123456", "123456");
        // The refusal of an all-zero code arrives after the click returns, so awaitToast is used
        // here instead of reading the latest toast at once.
        awaitToast("验证码错误");
        fill(a, fx.code(PHONE, "4"), "123456", "123456");
        await(a::isFinishing);
        assertEquals(AesUtils.encryptString2Base64("123456").trim(), fx.payPassword(PHONE).trim());
        // Success hands result code 200 back to the caller and leaves the stored login model
        // reporting the trade password as set, with flag 1.
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals(1, LoginUtils.getLoginModel().getPasswordSetFlag());
    }
}
