/*
 * Bill lobby list with sort headers and a filter dialog, loaded 10 bills per page. A
 * ConditionModel holds the sort code and all filter values. lazyLoad creates it and requests the
 * filter configuration. Header taps, becoming visible, pull-to-refresh and load-more all end in
 * loadTickets, which turns page and condition into request parameters. Sort codes come in pairs
 * per column: 1/2 time, 3/4 amount, 5/6 due date, 7/8 deduction, 9/10 annual rate. updateSortIcons
 * keeps the icons, condition.sortType and page in step before reloading.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.ConditionModel;
import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.bean.MerchantTicketModel;
import com.welberix.zhong_lian_wang.widget.ScreenDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * 票据大厅
 */
public class LobbyFragment extends BaseLoadFragment {

    @BindView(R.id.iv_time_top)
    ImageView ivTimeTop;//按照时间排序
    @BindView(R.id.iv_amount_top)
    ImageView ivAmountTop;//按照金额排序
    @BindView(R.id.iv_due_date_top)
    ImageView ivDueDateTop;//按照到期日期排序
    @BindView(R.id.iv_deduction_top)
    ImageView ivDeductionTop;//按照每十万扣息排序
    @BindView(R.id.iv_annual_interest_top)
    ImageView ivAnnualInterestTop;//按照年利率排序

    /**
     * Passed to ScreenDialog together with condition.
     */
    List<ListByTypeModel> typeList;//筛选数据
    private List<DefectModel> defectList;//瑕疵类型
    ConditionModel condition;//筛选条件
    /**
     * Starts at 2. It is kept apart from condition.sortType, and updateSortIcons copies it there.
     */
    private int sortType = 2;//排序类型
    /**
     * Reset to 1 on refresh or sort change, and increased by one on load-more.
     */
    int page = 1;//当前页码

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lobby;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers MerchantTicketViewHolder for MerchantTicketModel items in a vertical linear
        // list.
        setListConfig(new PageConfig.Builder()
                .putHolder(MerchantTicketModel.class, MerchantTicketViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setEnabled(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadMoreEnabled(true);
        adapter.putTag("type", true);
    }

    @Override
    protected void lazyLoad() {
        // A fresh ConditionModel on each lazy load drops earlier filters. No ticket request is
        // sent here.
        condition = new ConditionModel();
        getListConfig();
    }

    /*
    * 可见时按当前排序类型刷新列表
    * */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Every time the fragment becomes visible, page 1 reloads with the current sort. This
            // relies on lazyLoad having created condition.
            updateSortIcons(sortType);
        }
    }

    /*
    * 获取筛选数据
    * */
    private void getListConfig() {
        ApiService.createIndexService().searchConditions()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new LobbyListTypeObserver(this));
    }

    @OnClick({R.id.layout_time, R.id.layout_amount, R.id.layout_due_date, R.id.layout_deduction, R.id.layout_annual_interest, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time://按照时间排序
                // Toggle rule: from any other code, a tap picks 1; tapping again gives 2. For
                // example, from 4, a tap gives 1 and the next tap gives 2.
                sortType = (sortType != 1 ? 1 : 2);
                updateSortIcons(sortType);
                break;
            case R.id.layout_amount://按照金额排序
                // Same pair rule: from 1, a tap gives 3, then 4, then 3 again.
                sortType = (sortType != 3 ? 3 : 4);
                updateSortIcons(sortType);
                break;
            case R.id.layout_due_date://按照到期日期排序
                sortType = (sortType != 5 ? 5 : 6);
                updateSortIcons(sortType);
                break;
            case R.id.layout_deduction://按照每十万扣息排序
                sortType = (sortType != 7 ? 7 : 8);
                updateSortIcons(sortType);
                break;
            case R.id.layout_annual_interest://按照年利率排序
                sortType = (sortType != 9 ? 9 : 10);
                updateSortIcons(sortType);
                break;
            case R.id.tv_screen://筛选
                // The dialog edits condition, and its confirm listener receives this fragment.
                new ScreenDialog(getContext(), getActivity()).builder()
                        .setData(typeList, condition)
                        .setConfirm(new LobbyScreenConfirmListener(this))
                        .show();
                break;
        }
    }

    private void updateSortIcons(int sortType) {
        // In each pair, the first code shows dx01 and the second shows dx02; columns that are not
        // active show dx. For example, code 6 gives dx02 on due date and dx on the other four
        // icons.
        ivTimeTop.setImageResource(sortType == 2 ? R.mipmap.pysx_img_dx02 : (sortType == 1 ? R.mipmap.pysx_img_dx01 : R.mipmap.pysx_img_dx));
        ivAmountTop.setImageResource(sortType == 3 ? R.mipmap.pysx_img_dx01 : (sortType == 4 ? R.mipmap.pysx_img_dx02 : R.mipmap.pysx_img_dx));
        ivDueDateTop.setImageResource(sortType == 5 ? R.mipmap.pysx_img_dx01 : (sortType == 6 ? R.mipmap.pysx_img_dx02 : R.mipmap.pysx_img_dx));
        ivDeductionTop.setImageResource(sortType == 7 ? R.mipmap.pysx_img_dx01 : (sortType == 8 ? R.mipmap.pysx_img_dx02 : R.mipmap.pysx_img_dx));
        ivAnnualInterestTop.setImageResource(sortType == 9 ? R.mipmap.pysx_img_dx01 : (sortType == 10 ? R.mipmap.pysx_img_dx02 : R.mipmap.pysx_img_dx));
        // Copied into condition because loadTickets reads condition.sortType, not the field.
        condition.sortType = sortType;
        // Page 1, so a changed sort starts the list over instead of appending.
        page = 1;
        loadTickets();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadTickets();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Increased before the request, so the next page number is sent.
        page++;
        loadTickets();
    }

    /*
    * 根据排序类型和筛选条件获取列表
    * */
    final void loadTickets() {
        Map<String, Object> params = new HashMap<>();
        // Pages are 1-based with 10 items each; for example, page 3 asks for items 21–30.
        params.put("page", page);
        params.put("size", 10);
        /*
         * 按排序类型查询
         *   */
        params.put("sortType", condition.sortType);

        // billTypePosition 0 sends neither key. Position 2 sends billType 1, and any other
        // positive position sends 2. acceptorType is only sent together with billType.
        if (condition.billTypePosition > 0) {
            params.put("billType", condition.billTypePosition == 2 ? 1 : 2);
            params.put("acceptorType", condition.acceptorType);
        }
        if (!TextUtils.isEmpty(condition.paymentGateway)) {
            params.put("paymentGateway", condition.paymentGateway);
        }

        if (!TextUtils.isEmpty(condition.transferCount)) {//背书次数
            params.put("transferCount", condition.transferCount);
        }
        // Face-value bounds are used only when both typed bounds are empty. If either one is
        // typed, both topMoney and lowMoney are sent, and the other may be empty.
        if (TextUtils.isEmpty(condition.topMoney) && TextUtils.isEmpty(condition.lowMoney)) {
            params.put("topAmount", condition.maxfaceValue);
            params.put("lowAmount", condition.minfaceValue);
        } else {//金额起始值
            params.put("topAmount", condition.topMoney);
            params.put("lowAmount", condition.lowMoney);
        }
        // Each day bound is sent on its own, so one-sided ranges are allowed.
        if (!TextUtils.isEmpty(condition.minDay)) {
            params.put("lowDay", condition.minDay);
        }
        if (!TextUtils.isEmpty(condition.maxDay)) {
            params.put("topDay", condition.maxDay);
        }
        /*承兑人名称*/
        if (!TextUtils.isEmpty(condition.acceptorName)) {
            params.put("acceptorName", condition.acceptorName);
        }

        /*瑕疵类型*/
        if (condition.mDefaultDefectSelectMap != null && condition.mDefaultDefectSelectMap.size() > 0) {
            List<String> defectTypes = new ArrayList<>();
            Set<String> set = condition.mDefaultDefectSelectMap.keySet();
            for (String defectType : set) {
                defectTypes.add(defectType);
            }
            params.put("defectType", CommonUtil.list2String(defectTypes, ","));
        }

        // Results go to LobbyBillListObserver, and the subscription ends when the fragment is
        // destroyed.
        final int requestedPage = page;
        ApiService.createIndexService().getBillList(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (page == requestedPage && requestedPage > 1) {
                            page--;
                        }
                    }
                })
                .compose(createNetTransformer())
                .subscribe(new LobbyBillListObserver(this, this, true));
    }

}
