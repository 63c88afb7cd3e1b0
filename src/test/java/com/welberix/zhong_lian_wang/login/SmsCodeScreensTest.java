/*
 * Drives the three SMS-code screens (phone-code login, registration and forgotten password) under
 * Robolectric against the StartFixture backend. Each test builds a screen and calls requestCode
 * before any submit click. requestCode fills the phone, taps the code button and waits for the
 * countdown to disable it, then types the code StartFixture issued for that phone and template.
 * setUp resets state that is shared across tests: the fixture, the user service and the static
 * LoginUtils.isLogin flag. The last test shows that a malformed phone is refused locally, with no
 * countdown and no login.
 */
package com.welberix.zhong_lian_wang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.Screens;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.main.MainActivity;
import com.welberix.zhong_lian_wang.widget.AesUtils;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

import backend.StartFixture;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login, register and forgot password: code request with countdown, then submit. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeScreensTest {

    @Before
    public void setUp() throws Exception {
        StartFixture.start();
        ApiService.refreshUserService();
        // isLogin is static, so a login from an earlier test would leak into this one's assertions
        // without this reset.
        LoginUtils.isLogin = false;
    }

    /** Asks a code for phone on the screen and types in the one the stand-in issued; the countdown runs. */
    private static void requestCode(final Activity screen, final String phone, final String template) throws Exception {
        Screens.type(screen, R.id.et_phone, phone);
        Screens.click(screen, R.id.tv_verification_code);
        final TimeCountDown button = screen.findViewById(R.id.tv_verification_code);
        // The code request is asynchronous, so the button turning disabled is the sign that the
        // request went out; the issued code is read only after that.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !button.isEnabled();
            }
        });
        // Only the suffix is checked because the leading seconds figure changes as the countdown
        // ticks.
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));
        Screens.type(screen, R.id.et_verification_code, StartFixture.code(phone, template));
    }

    @Test
    public void codeLoginOpensMain() throws Exception {
        LoginForPhoneActivity screen = Robolectric.setupActivity(LoginForPhoneActivity.class);
        // The template value is passed through to StartFixture.code to pick which issued code is
        // typed; each screen passes its own value.
        requestCode(screen, "13700000101", "2");
        Screens.click(screen, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertTrue(LoginUtils.isLogin);
    }

    @Test
    public void registerNeedsAgreementThenOpensMain() throws Exception {
        final RegisteredActivity screen = Robolectric.setupActivity(RegisteredActivity.class);
        // serviceUrl is filled in after setup, so the test waits for it before tapping tv_service
        // and before the endsWith check reads it.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.serviceUrl != null;
            }
        });
        Screens.click(screen, R.id.tv_service);
        assertEquals(PDFLookActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertTrue(screen.serviceUrl.endsWith("/agreement/register.pdf"));

        requestCode(screen, "13700000102", "0");
        Screens.type(screen, R.id.et_password, "abc123");
        // This first submit is made without ticking iv_agree, so it must be refused with the
        // agreement toast; only the second submit, after the tick, reaches MainActivity.
        Screens.click(screen, R.id.tv_registered);
        assertEquals("请阅读并同意《示例平台注册服务协议》", ShadowToast.getTextOfLatestToast());
        Screens.click(screen, R.id.iv_agree);
        Screens.click(screen, R.id.tv_registered);
        assertEquals(MainActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        // The fixture keeps the password in the encrypted Base64 form from AesUtils, so the
        // expected value is computed the same way from the typed text.
        assertEquals(AesUtils.encryptString2Base64("abc123").trim(), StartFixture.password("13700000102"));
    }

    @Test
    public void forgotPasswordSetsTheNewOneAndCloses() throws Exception {
        // Seeds the user with a known old password so the final check proves the stored value was
        // replaced by the new one.
        StartFixture.user("13700000103", AesUtils.encryptString2Base64("old123"));
        final ForgetPassWordActivity screen = Robolectric.setupActivity(ForgetPassWordActivity.class);
        requestCode(screen, "13700000103", "1");
        Screens.type(screen, R.id.et_password, "new123");
        Screens.click(screen, R.id.tv_registered);
        // Submitting closes the screen asynchronously, so the stored password is read only after
        // isFinishing turns true.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(AesUtils.encryptString2Base64("new123").trim(), StartFixture.password("13700000103"));
    }

    /** Phone checks come first on every code screen; nothing is sent for a bad phone. */
    @Test
    public void badPhoneIsRefusedBeforeAnyRequest() {
        LoginForPhoneActivity screen = Robolectric.setupActivity(LoginForPhoneActivity.class);
        Screens.type(screen, R.id.et_phone, "1370000");
        Screens.click(screen, R.id.tv_verification_code);
        assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());
        // The countdown button staying enabled shows that the code request path was never reached.
        assertTrue(screen.mTimeCountDown.isEnabled());
        // Login is refused with the same toast, so the phone check guards the submit button as
        // well as the code button.
        Screens.click(screen, R.id.tv_login);
        assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.isLogin);
    }
}
