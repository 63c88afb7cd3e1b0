package com.welberix.zhong_lian_wang.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;
import com.welberix.zhong_lian_wang.bean.PaymentGatewayModel;
import com.welberix.zhong_lian_wang.bean.PurchaseInformationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillPurchaseDialogTest {

    private final List<String> calls = new ArrayList<>();

    private static <T> T json(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static View row(Dialog dialog, int recyclerId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) dialog.findViewById(recyclerId)).getChildAt(position);
    }

    /** Company, then an open pay type the bill supports, then the account: the purchase goes out with all three. */
    @Test
    public void buyingTakesCompanyPayTypeAndAccount() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<EnterpriseModel> companies = json("[{\"companyId\":\"c1\",\"companyName\":\"甲公司\"}]",
                new TypeToken<List<EnterpriseModel>>() { });
        final BillPurchaseDialog purchase = new BillPurchaseDialog(activity).builder(1)
                .setOnBuyListener(new BillPurchaseDialog.OnPurchaseInformationListener() {
                    @Override
                    public void onRecharge(View v) {
                    }

                    @Override
                    public void onBuy(View v, String companyId, String bankAccount, String paymentGateway) {
                        calls.add("buy " + companyId + " " + bankAccount + " " + paymentGateway);
                    }
                })
                .setOnGetAccountListener(new BillPurchaseDialog.OnGetAccountListener() {
                    @Override
                    public void onGetAccount(String companyId, String paymentGateway) {
                        calls.add("accounts " + companyId + " " + paymentGateway);
                    }

                    @Override
                    public void onGetPayType(String companyId) {
                        calls.add("payTypes " + companyId);
                    }
                })
                .setData(Collections.singletonList(new PurchaseInformationModel("票面金额", "10 万")), companies, "5.00");
        purchase.show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择企业", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.tv_enterprise).performClick();
        row(ShadowDialog.getLatestDialog(), R.id.recycler_view, 0).performClick();

        // The bill takes gateway 1 only; gateway 3 is left out, gateway 1 is open.
        purchase.setPayType(json("[{\"code\":\"1\",\"name\":\"网银\",\"openStatus\":\"1\"},{\"code\":\"3\",\"name\":\"其他\",\"openStatus\":\"1\"}]",
                        new TypeToken<List<PayTypeModel>>() { }),
                json("[{\"paymentGateway\":1}]", new TypeToken<List<PaymentGatewayModel>>() { }));
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler_view_pay_type)).getAdapter().getItemCount());
        row(dialog, R.id.recycler_view_pay_type, 0).performClick();

        purchase.setBillAccount(json("[{\"billAccount\":\"B01\",\"bankAccount\":\"甲公司 6222****0001\",\"bankAccountNo\":\"62220001\"}]",
                new TypeToken<List<BillAccountModel>>() { }));
        dialog.findViewById(R.id.tv_bill_account).performClick();
        row(ShadowDialog.getLatestDialog(), R.id.recycler_view, 0).performClick();

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[payTypes c1, accounts c1 1, buy c1 62220001 1]", calls.toString());
    }
}
