/*
 * Runs LoginActivity against a backend started by StartFixture with one user whose password is
 * stored AES-encrypted. The tests cover a successful login, the local checks that toast before any
 * request, the server's wrong-password message, and the offline page shown when the server is
 * down.
 */
package com.welberix.zhong_lian_wang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.welberix.common.network.ApiService;
import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.Screens;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import backend.StartFixture;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13700000001";

    @Before
    public void setUp() throws Exception {
        StartFixture.start();
        ApiService.refreshUserService();
        // isLogin is static, so it is reset here or a login from an earlier test would carry over.
        LoginUtils.isLogin = false;
        // The password is stored in the same encrypted form the app sends, so abc123 typed on
        // screen matches it.
        StartFixture.user(PHONE, AesUtils.encryptString2Base64("abc123"));
    }

    /**
     * The password goes into et_verification_code; the helper returns without waiting for any
     * answer.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        Screens.type(screen, R.id.et_phone, phone);
        Screens.type(screen, R.id.et_verification_code, password);
        Screens.click(screen, R.id.tv_login);
        return screen;
    }

    /** The password goes out AES-encrypted; success keeps phone and login and replaces login by main. */
    @Test
    public void passwordLoginOpensMain() throws Exception {
        // Clearing the saved phone first shows that the login itself writes it.
        SPUtils.putString("bill_phone", "");
        LoginActivity screen = login(PHONE, "abc123");
        assertEquals(MainActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(PHONE, SPUtils.getString("bill_phone"));
        assertTrue(LoginUtils.isLogin);
        assertFalse(LoginUtils.getToken().isEmpty());
        // the next login screen starts with the phone filled in
        assertEquals(PHONE, Robolectric.setupActivity(LoginActivity.class).etPhone.getText().toString());
    }

    @Test
    public void checksComeBeforeAnyRequest() {
        login("", "abc123");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login(PHONE, "");
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        // 123456 has a valid length but is refused while abc123 passes, so digits alone don't meet
        // the rule.
        login(PHONE, "123456");
        assertEquals("密码为6~20位数字、字母的组合", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity screen = login(PHONE, "abc1234");
        // The answer arrives asynchronously, so the test polls until the server's message is the
        // latest toast.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(screen.isFinishing());
        assertFalse(LoginUtils.isLogin);
    }

    /** With the server stopped a login shows the offline page over the whole screen; a tap hides it. */
    @Test
    public void serverDownShowsTheOfflinePageUntilTapped() throws Exception {
        // Stopping the server before the tap makes the login request fail to connect.
        StartFixture.stop();
        LoginActivity screen = login(PHONE, "abc123");
        final View page = screen.findViewById(R.id.net_empty_view);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isShown();
            }
        });
        assertEquals("网络连接异常请重试", ((TextView) screen.findViewById(R.id.net_empty_view_txt)).getText().toString());
        // Equal heights show the page covers the whole content area.
        assertEquals(screen.findViewById(android.R.id.content).getHeight(), page.getHeight());
        Screens.click(screen, R.id.net_empty_view);
        assertFalse(page.isShown());
    }
}
