/*
 * Shows one bill record in a list row and routes a tap on the row to a detail screen. bindItem
 * copies the model's fields into the views and remembers the model and its bill type.
 * onViewClicked later reads those two fields, so it relies on bindItem having run for the row's
 * current item. The adapter's "type" tag decides whether the top spacer is shown.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseAdapter2;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

public class MerchantTicketViewHolder extends BaseViewHolder<MerchantTicketModel> {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_company_type)
    ImageView ivCompanyType;
    @BindView(R.id.tv_company)
    MediumBoldTextView tvCompany;
    @BindView(R.id.tv_amount)
    MediumBoldTextView tvAmount;
    @BindView(R.id.tv_deduction)
    MediumBoldTextView tvDeduction;
    @BindView(R.id.tv_buy)
    MediumBoldTextView tvBuy;
    @BindView(R.id.tv_time)
    MediumBoldTextView tvTime;
    @BindView(R.id.tv_date)
    MediumBoldTextView tvDate;
    @BindView(R.id.layout_item)
    LinearLayout layoutItem;

    private MerchantTicketModel model;
    /**
     * Copied from the model in bindItem; the value 2 selects the pj_img_yp icon and
     * DetailsSilverTicketsActivity, and any other value selects pj_img_sp and
     * DetailsMerchantTicketsActivity.
     */
    private int billType;

    public MerchantTicketViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_merchant_ticket, parent, false));
        this.context = context;
    }

    @Override
    public void bindItem(int position, MerchantTicketModel model, BaseAdapter2 adapter) {
        this.model = model;

        final Boolean isLobby = (Boolean) adapter.getTag("type");
        billType = model.getBillType();

        // The spacer appears only on the first row of an adapter tagged true: position 0 with tag
        // true shows it, position 3 with tag true hides it, and any position with tag false hides
        // it.
        viewTop.setVisibility(isLobby && position == 0 ? View.VISIBLE : View.GONE);
        ivCompanyType.setImageResource(model.getBillType() == 2 ? R.mipmap.pj_img_yp : R.mipmap.pj_img_sp);
        tvCompany.setText(model.getName());
        // Joins the yearly rate and the deduction with a slash, so "3.5" and "12" display as
        // "3.5/12".
        tvDeduction.setText(model.getYearRate() + "/" + model.getDeduction());
        tvAmount.setText(model.getBillAmount());
        tvDate.setText(model.getRestDays() + " 天");

        String time = model.getExpireTime();
        // Removes the midnight time part from the expiry text, so "X 00:00:00" is shown as "X "
        // with the separating space kept.
        if (time.contains("00:00:00")) {
            time = time.replace("00:00:00", "");
        }
        tvTime.setText(time);
    }

    @OnClick(R.id.layout_item)
    public void onViewClicked() {
        // A user who is not logged in is sent to the login screen; a logged-in user without an
        // electronic account only sees a toast and stays on the list.
        if (!LoginUtils.isLogin) {
            openActivity(LoginActivity.class);
        } else {
            // 电子账户
            boolean isElectronic = LoginUtils.getLoginModel().isElectronicAccount();
            if (!isElectronic) {
                ToastUtils.showShortToast(context, "您尚未开通电子交易账户，请先开通");
                return;
            }

            // 查看详情
            Bundle bundle = new Bundle();
            // The detail screen receives the bill id under the key bill_detail_id, whichever of
            // the two screens is opened.
            bundle.putLong("bill_detail_id", model.getId());
            if (billType == 2) {
                // 银票
                openActivityWithBundle(DetailsSilverTicketsActivity.class, bundle);
            } else {
                // 商票
                openActivityWithBundle(DetailsMerchantTicketsActivity.class, bundle);
            }
        }
    }
}
