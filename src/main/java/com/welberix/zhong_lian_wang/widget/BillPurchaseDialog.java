/*
 * Keeps the dialog's choices in four fields: companyId, paymentGateway, bankAccount and
 * selectedBillAccount. Each earlier choice wipes the later ones. Picking an enterprise clears the
 * pay types and the account and asks the listener for pay types; picking an opened pay type clears
 * the account and asks for accounts. The page answers through setPayType and setBillAccount, and
 * confirm checks the three choices in order before calling onBuy and dismissing.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.HomeSelectPop;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.PayTypeAdapter;
import com.welberix.zhong_lian_wang.adapter.PurchaseInformationAdapter;
import com.welberix.zhong_lian_wang.bean.BillAccountModel;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.PayTypeModel;
import com.welberix.zhong_lian_wang.bean.PaymentGatewayModel;
import com.welberix.zhong_lian_wang.bean.PurchaseInformationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买（type 1）或接单（type 2）确认弹窗：展示票据信息和手续费，依次选择企业、收款方式、票据所在户后确认。
 * 选企业后 onGetPayType(企业id) 由页面查询收款方式并回填 setPayType；选收款方式后
 * onGetAccount(企业id, 收款方式) 由页面查询账户并回填 setBillAccount；确认时 onBuy(企业id, 账号, 收款方式)。
 * 先 builder(type)，再设置监听和 setData，最后 show()。
 */
public class BillPurchaseDialog {

    private Activity activity;
    private Dialog dialog;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private TextView tvHandlingFee;
    private TextView tvEnterprise;
    private RecyclerView recyclerViewPayType;
    private TextView tvBillAccount;
    private TextView tvConfirm;

    private OnPurchaseInformationListener buyListener;
    private OnGetAccountListener accountListener;

    /**
     * Set by setData; when it is null or empty, tapping the enterprise row shows a toast instead
     * of a list.
     */
    private List<EnterpriseModel> enterprises;
    /**
     * Null until setBillAccount answers for the current pay type, and reset to null whenever the
     * enterprise or the pay type changes.
     */
    private List<BillAccountModel> billAccounts;
    /**
     * Replaced on every setPayType call, so the old selection mark disappears along with the old
     * adapter.
     */
    private PayTypeAdapter payTypeAdapter;
    private String companyId;
    /**
     * Code of the chosen pay type; it is set only when that type's open status is "1".
     */
    private String paymentGateway;
    /**
     * Account number that confirm checks and onBuy receives; the text view shows getBankAccount
     * instead.
     */
    private String bankAccount;
    /**
     * Bill account id, used only to mark the current pick when the account list is opened again.
     */
    private String selectedBillAccount;

    /**
     * Only stores the activity; builder must run first, because every view field and the dialog
     * stay null until it does.
     */
    public BillPurchaseDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param type 1 购买，2 接单
     */
    public BillPurchaseDialog builder(int type) {
        // Inflated with no parent because the dialog window takes the view as its content further
        // down.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bill_purchase, null);
        tvTitle = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvHandlingFee = view.findViewById(R.id.tv_handling_fee);
        tvEnterprise = view.findViewById(R.id.tv_enterprise);
        recyclerViewPayType = view.findViewById(R.id.recycler_view_pay_type);
        tvBillAccount = view.findViewById(R.id.tv_bill_account);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Pay types are shown two to a row.
        recyclerViewPayType.setLayoutManager(new GridLayoutManager(activity, 2));
        // Any type other than 1 gets the receive texts, not only type 2.
        tvTitle.setText(type == 1 ? R.string.bill_purchase_title_buy : R.string.bill_purchase_title_receive);
        tvConfirm.setText(type == 1 ? R.string.bill_purchase_confirm_buy : R.string.bill_purchase_confirm_receive);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEnterprise();
            }
        });
        tvBillAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBillAccount();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        });

        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrapped height together make the window sit as a sheet
        // along the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BillPurchaseDialog setOnBuyListener(OnPurchaseInformationListener listener) {
        this.buyListener = listener;
        return this;
    }

    public BillPurchaseDialog setOnGetAccountListener(OnGetAccountListener listener) {
        this.accountListener = listener;
        return this;
    }

    /**
     * @param infos       票据信息行
     * @param enterprises 可选企业
     * @param handlingFee 手续费（元）
     */
    public BillPurchaseDialog setData(List<PurchaseInformationModel> infos, List<EnterpriseModel> enterprises, String handlingFee) {
        this.enterprises = enterprises;
        // A new adapter on each call replaces any rows shown before.
        recyclerView.setAdapter(new PurchaseInformationAdapter(R.layout.item_purchase_information, infos));
        // The fee is put into the format resource as text, with no number formatting here.
        tvHandlingFee.setText(activity.getString(R.string.bill_purchase_handling_fee, handlingFee));
        return this;
    }

    /**
     * 所选企业的收款方式；gateways 不为空时只列出票据支持的收款方式。list 为 null 时清空
     */
    public void setPayType(List<PayTypeModel> list, List<PaymentGatewayModel> gateways) {
        // Built fresh on each call, so passing a null list gives an empty adapter and clears the
        // grid.
        List<PayTypeModel> payTypes = new ArrayList<>();
        if (list != null) {
            for (PayTypeModel payType : list) {
                // A null or empty gateway list keeps every pay type; otherwise a type stays only
                // if some gateway matches its code, so gateways 1 and 3 keep codes "1" and "3" and
                // drop "2".
                if (CommonUtil.isEmpty(gateways) || supports(gateways, payType.getCode())) {
                    payTypes.add(payType);
                }
            }
        }
        payTypeAdapter = new PayTypeAdapter(payTypes);
        recyclerViewPayType.setAdapter(payTypeAdapter);
        // The click listener has to be attached again because the adapter is new on every call.
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayTypeModel payType = (PayTypeModel) adapter.getItem(position);
                // 只有已开通（"1"）的收款方式可选
                if ("1".equals(payType.getOpenStatus())) {
                    paymentGateway = payType.getCode();
                    payTypeAdapter.setSelectedCode(paymentGateway);
                    // Accounts fetched for the previous pay type no longer apply, so the list and
                    // the shown pick are cleared before the new query starts.
                    billAccounts = null;
                    clearBillAccount();
                    if (accountListener != null) {
                        accountListener.onGetAccount(companyId, paymentGateway);
                    }
                }
            }
        });
    }

    /**
     * 所选企业和收款方式下的票据账户；null 表示没有
     */
    public void setBillAccount(List<BillAccountModel> list) {
        // Clears the previous pick as well, because the old account may not be in the new list; a
        // null list makes the account row show a no-account toast.
        billAccounts = list;
        clearBillAccount();
    }

    private static boolean supports(List<PaymentGatewayModel> gateways, String code) {
        for (PaymentGatewayModel gateway : gateways) {
            // The gateway value is turned into text with String.valueOf before the comparison, so
            // gateway 2 matches code "2".
            if (String.valueOf(gateway.getPaymentGateway()).equals(code)) {
                return true;
            }
        }
        return false;
    }

    private void selectEnterprise() {
        if (CommonUtil.isEmpty(enterprises)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_no_enterprise));
            return;
        }
        // Passing companyId marks the enterprise that is already chosen, if there is one.
        new BillPurchaseSelectDialog<EnterpriseModel>(activity)
                .builder()
                .initView(enterprises, companyId)
                .setOnSelectListener(new HomeSelectPop.SelectListener() {
                    @Override
                    public void onSelect(View v, Object o, int index) {
                        EnterpriseModel enterprise = (EnterpriseModel) o;
                        companyId = enterprise.getCompanyId();
                        tvEnterprise.setText(enterprise.getCompanyName());
                        // 换企业后收款方式和账户都要重新选
                        paymentGateway = null;
                        billAccounts = null;
                        // Empties the pay-type grid until the answer to onGetPayType arrives.
                        setPayType(null, null);
                        clearBillAccount();
                        if (accountListener != null) {
                            accountListener.onGetPayType(companyId);
                        }
                    }
                })
                .show();
    }

    private void selectBillAccount() {
        // The pay type is checked first, so the user is told to pick one before being told that
        // there are no accounts.
        if (TextUtils.isEmpty(paymentGateway)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_select_pay_type));
            return;
        }
        if (CommonUtil.isEmpty(billAccounts)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_no_account));
            return;
        }
        new BillPurchaseSelectDialog<BillAccountModel>(activity)
                .builder()
                .initView(billAccounts, selectedBillAccount)
                .setOnSelectListener(new HomeSelectPop.SelectListener() {
                    @Override
                    public void onSelect(View v, Object o, int index) {
                        BillAccountModel account = (BillAccountModel) o;
                        tvBillAccount.setText(account.getBankAccount());
                        // The account number goes to confirm and onBuy, and the bill account id is
                        // kept only to mark the row.
                        bankAccount = account.getBankAccountNo();
                        selectedBillAccount = account.getBillAccount();
                    }
                })
                .show();
    }

    /**
     * Clears both the account number and the marking id and blanks the text; billAccounts is left
     * to the caller.
     */
    private void clearBillAccount() {
        bankAccount = null;
        selectedBillAccount = null;
        tvBillAccount.setText("");
    }

    private void confirm(View v) {
        // The checks follow the order of picking (enterprise, pay type, account), and only the
        // first missing choice is reported.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_select_enterprise));
        } else if (TextUtils.isEmpty(paymentGateway)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_select_pay_type));
        } else if (TextUtils.isEmpty(bankAccount)) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.bill_purchase_select_account));
        } else {
            if (buyListener != null) {
                buyListener.onBuy(v, companyId, bankAccount, paymentGateway);
            }
            // The dialog closes after a valid confirm even when no buy listener is set.
            hide();
        }
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface OnPurchaseInformationListener {
        void onRecharge(View v);

        /**
         * 确认购买/接单
         */
        void onBuy(View v, String companyId, String bankAccount, String paymentGateway);
    }

    public interface OnGetAccountListener {
        /**
         * 查询企业在该收款方式下的票据账户，结果交给 setBillAccount
         */
        void onGetAccount(String companyId, String paymentGateway);

        /**
         * 查询企业的收款方式，结果交给 setPayType
         */
        void onGetPayType(String companyId);
    }
}
