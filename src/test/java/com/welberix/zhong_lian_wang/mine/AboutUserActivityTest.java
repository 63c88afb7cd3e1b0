/*
 * Checks AboutUserActivity after login: it waits for the server's service data, then checks the
 * version, name and hotline texts and that each row opens the right screen with the right url.
 * open clicks a row, takes the next started intent, and asserts its target class before returning
 * it for extra checks.
 */
package com.welberix.zhong_lian_wang.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.issue.PDFLookActivity;
import com.welberix.zhong_lian_wang.main.BillWebActivity;

import org.junit.Test;

public class AboutUserActivityTest extends AccountTestBase {

    private static Intent open(AboutUserActivity a, int id, Class<?> screen) {
        click(a.findViewById(id));
        Intent intent = started(a);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutShowsServerInfoAndOpensLinks() throws Exception {
        login(false, 0);
        AboutUserActivity a = start(AboutUserActivity.class, null);
        // The texts checked below come from the server, so the test waits until serviceModel is
        // set.
        await(() -> a.serviceModel != null);
        String base = "http://127.0.0.1:" + server.port() + "/";
        assertEquals("V1.0", a.tvVersion.getText().toString());
        assertEquals("票据交易平台", a.tv_wx.getText().toString());
        assertEquals("400-000-0000", a.tvCustomerServiceHotline.getText().toString());
        Intent profile = open(a, R.id.layout_company_profile, BillWebActivity.class);
        assertEquals("公司简介", profile.getStringExtra("title"));
        // The company profile url is built from the H5 base URL, unlike the other links, which use
        // this test server's base.
        assertEquals(com.welberix.common.network.ApiService.getH5BaseUrl() + "aboutUs", profile.getStringExtra("url"));
        assertEquals(base, open(a, R.id.layout_website, BillWebActivity.class).getStringExtra("url"));
        assertEquals(base + "agreement/register.pdf",
                open(a, R.id.layout_registration_service_agreement, PDFLookActivity.class).getStringExtra("url"));
        assertEquals(base + "agreement/privacy.pdf",
                open(a, R.id.layout_privacy_policy, PDFLookActivity.class).getStringExtra("url"));
        click(a.findViewById(R.id.layout_customer_service_hotline));
        // The hotline row starts an intent whose data is a tel: URI of the shown number.
        assertEquals("tel:400-000-0000", started(a).getDataString());
    }
}
