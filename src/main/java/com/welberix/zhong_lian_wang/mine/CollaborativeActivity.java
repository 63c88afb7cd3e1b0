/*
 * Shows a balance and a paged list of records. initView sets up the list, shows any balance passed
 * in the launching Intent, then requests the current balance and the first page. loadRecords reads
 * the shared page and type fields, so refresh, load-more and the return from the recharge screen
 * each set page before calling it. Requests are tied to the activity's lifetime, and their results
 * stop being delivered once it is destroyed.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.RecordModel;
import com.welberix.zhong_lian_wang.bean.UserXTBeans;
import com.welberix.zhong_lian_wang.main.EmptyViewHolder;
import com.welberix.zhong_lian_wang.widget.SelectGenderDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollaborativeActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_balance)
    MediumBoldTextView tvBalance;
    @BindView(R.id.tv_choose)
    TextView tvChoose;

    /**
     * Optional filter sent with each record request; page starts at 1 and goes up by one on each
     * load-more.
     */
    String type;
    int page;
    /**
     * Handed to the selection dialog in whatever state it holds when the choose button is tapped.
     */
    List<UserXTBeans.StyleListBean> styleList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collaborative;
    }

    @Override
    protected void initView() {
        tvHeading.setText("旺旺豆");
        // Maps each row model class to its view holder, so EmptyModel rows render with
        // EmptyViewHolder and RecordModel rows with CollaborativeViewHolder.
        setupConfig(new PageConfig.Builder()
                .putHolder(EmptyModel.class, EmptyViewHolder.class)
                .putHolder(RecordModel.class, CollaborativeViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(this))
                .setEnabled(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();

        // The balance passed by the caller is shown at once; loadBalance then asks the server for
        // the current value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String balance = bundle.getString("balance");
            tvBalance.setText(balance);
        }
        loadBalance();

        page = 1;
        loadRecords();
    }

    private void loadBalance() {
        // bindUntilEvent(DESTROY) is applied first, so the request is disposed when the activity
        // is destroyed and its callback never runs on a finished screen.
        ApiService.createIndexService().queryUserXtBeans()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new CollaborativeStyleCallback(this, this));
    }

    final void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", 10);

        // When type is null or empty the parameter is left out, so the request carries only page
        // and size.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        ApiService.createIndexService().queryXtBeansDetail(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new CollaborativeRecordCallback(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over from the first page.
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; a failed load steps it back.
        page++;
        loadRecords();
    }

    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.tv_synergy_bean_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                new SelectGenderDialog(this).builder()
                        .setData(styleList)
                        .setGenderListener(new GenderSelectListener(this)).show();
                break;
            case R.id.tv_synergy_bean_recharge:
                startActivityForResult(new Intent(this, SynergyBeanRechargeActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balance and list reload only when the recharge screen returns result code 200; a
        // cancelled return (RESULT_CANCELED, 0) leaves both unchanged.
        if (requestCode == 100 && resultCode == 200) {
            loadBalance();
            page = 1;
            loadRecords();
        }
    }
}
