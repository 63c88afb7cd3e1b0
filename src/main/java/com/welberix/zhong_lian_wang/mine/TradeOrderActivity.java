/*
 * Shows a paged list of orders of one of three kinds picked by the trade_type extra: 1 and 2 list
 * trade orders and 3 lists factoring orders. A grid of status tabs from orderType.json sets
 * orderState, the filter dialog shares the conditions object, and page holds the page to fetch.
 * Setup, pull to refresh, load more and an "order" event all set page and call the load method
 * picked by tradeType. That method builds its request from orderState, page and conditions. Row
 * buttons open confirm dialogs whose listeners carry the row and its position.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.TradeTypeAdapter;
import com.welberix.zhong_lian_wang.bean.EnterpriseModel;
import com.welberix.zhong_lian_wang.bean.FactorOrderModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.bean.OrderConditionModel;
import com.welberix.zhong_lian_wang.bean.OrderModel;
import com.welberix.zhong_lian_wang.bean.OrderTypeModel;
import com.welberix.zhong_lian_wang.bean.TradeTypeModel;
import com.welberix.zhong_lian_wang.widget.DemoGridView;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.welberix.zhong_lian_wang.widget.OrderScreenDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易订单(买方订单 卖方订单 保理订单)
 */
public class TradeOrderActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.gv_order_type)
    DemoGridView gvOrderType;
    /**
     * 1 and 2 select trade orders and are sent as dealType; 3 selects factoring orders, whose
     * requests carry no dealType.
     */
    int tradeType;
    /**
     * Status id preselected in the tab grid and used as the first orderState.
     */
    private int childType;
    List<ListByTypeModel> typeList;
    /**
     * 1-based page number sent with each request; reset to 1 whenever the list starts over.
     */
    int page = 1;
    /**
     * Status filter; the value 1 leaves orderState out of the request entirely.
     */
    int orderState = 1;
    /**
     * Passed by reference to the filter dialog and read field by field by both load methods.
     */
    OrderConditionModel conditions;
    /**
     * Starts null and is handed to the filter dialog as it stands when the filter icon is tapped.
     */
    List<EnterpriseModel> enterprises;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_order;
    }

    @Override
    protected void initView() {
        // register throws for a subscriber that is already registered, so the check guards against
        // a repeat call of initView.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Created before setupTradeTypes, whose first load reads its fields.
        conditions = new OrderConditionModel();
        this.ivRight.setImageResource(R.mipmap.wd_icon_ss);
        this.ivRight.setVisibility(View.VISIBLE);
        // getExtras returns null when the activity is started without extras, so callers must pass
        // at least trade_type.
        Bundle bundle = getIntent().getExtras();
        tradeType = bundle.getInt("trade_type");
        // getInt gives 0 for a missing key, so without a messageId no read flag is updated.
        int messageId = bundle.getInt("messageId");
        childType = bundle.getInt("trade_child_type");
        // Any tradeType other than 1 or 2 gets the factoring title.
        tvHeading.setText(tradeType == 1 ? "买方订单" : tradeType == 2 ? "卖方订单" : "保理订单");
        setupTradeTypes();
        loadIndexData();
        loadIndexInfo();
        //查询消息
        if (messageId > 0) {
            loadMessage(messageId);
        }
    }

    private void loadMessage(int messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("msgId", messageId);
        ApiService.createUserService().updateMsgReadFlag(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new MessageObserver(this, this));
    }

    private void loadIndexData() {
        ApiService.createIndexService().searchConditions()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new OrderTypeListCallback(this));
    }

    private void setupTradeTypes() {
        // Returns an empty list for a tradeType with no entry in the JSON, which leaves the grid
        // empty and skips the insert below.
        List<TradeTypeModel> models = loadOrderTypes(tradeType);
        //登录类型为3时 买方订单增加待接收
        if (!CommonUtil.isEmpty(models) && tradeType == 1 && LoginUtils.getLoginModel().getType() == 3) {
            // Index 1 places the new tab right after the first; the emptiness check keeps add(1,
            // ...) from throwing on a list with no elements.
            models.add(1, new TradeTypeModel(20, "待接收"));
        }
        TradeTypeAdapter typeAdapter = new TradeTypeAdapter(this, models);
        gvOrderType.setAdapter(typeAdapter);
        gvOrderType.setOnItemClickListener(new TradeTypeItemClickListener(this, typeAdapter));
        // The selected tab and orderState start equal, so the first load filters by the status the
        // caller asked for; for example, trade_child_type 20 loads with orderState 20.
        typeAdapter.setSelectedId(childType);
        orderState = this.childType;
        // Each record class is tied to its own view holder, so the one adapter can show both trade
        // rows and factoring rows.
        PageConfig.Builder builder = new PageConfig.Builder();
        builder.putHolder(OrderModel.RecordsBean.class, BuyOrderViewHolder.class);
        builder.putHolder(FactorOrderModel.RecordsBean.class, FactoringOrderHolder.class);
        builder.setLayoutManager(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        setupConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        setRefreshEnabled(true);
        // Runs after the setup calls that take the built config, and stores tradeType on the
        // adapter under the key orderType.
        adapter.putTag("orderType", tradeType);
        page = 1;
        //保理
        if (tradeType == 3) {
            loadFactorOrders();
        } else {
            loadTradeOrders();
        }
    }

    /**
     * Builds the trade-order query: dealType and a fixed size of 10 always, orderState unless it
     * is 1, and each filter only when set. TextUtils.isEmpty skips both empty and null strings.
     */
    final void loadTradeOrders() {
        Map<String, Object> params = new HashMap<>();
        if (orderState != 1) {
            params.put("orderState", orderState);
        }
        params.put("dealType", tradeType);
        params.put("page", page);
        params.put("size", 10);
        // billTypePosition 0 sends no billType; 2 maps to billType 1, and any other positive
        // value, such as 1, maps to billType 2.
        if (conditions.billTypePosition > 0) {
            params.put("billType", conditions.billTypePosition == 2 ? 1 : 2);
        }
        if (!TextUtils.isEmpty(conditions.billAmountMax)) {
            params.put("billAmountMax", conditions.billAmountMax);
        }
        if (!TextUtils.isEmpty(conditions.billAmountMin)) {
            params.put("billAmountMin", conditions.billAmountMin);
        }
        if (!TextUtils.isEmpty(conditions.acceptorName)) {
            params.put("acceptorName", conditions.acceptorName);
        }
        if (!TextUtils.isEmpty(conditions.orderNumber)) {
            params.put("orderNumber", conditions.orderNumber);
        }
        if (!TextUtils.isEmpty(conditions.billNumberTail)) {
            params.put("billNumberTail", conditions.billNumberTail);
        }
        if (!TextUtils.isEmpty(conditions.companyId)) {
            params.put("companyId", conditions.companyId);
        }
        ApiService.createUserService().getCommonDealOrderList(params).
                compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(TradeOrderActivity.this.<OrderModel>getResultTransformer())
                .subscribe(new OrderListCallback(this));
    }

    /**
     * Same query shape as loadTradeOrders but with no dealType, and the type filter is sent as
     * orderType with its own mapping.
     */
    final void loadFactorOrders() {
        Map<String, Object> params = new HashMap<>();
        if (orderState != 1) {
            params.put("orderState", orderState);
        }
        params.put("page", page);
        params.put("size", 10);
        // The mapping is the reverse of the trade query: position 1 sends orderType 2, and any
        // other positive value, such as 2, sends 1.
        if (conditions.billTypePosition > 0) {
            params.put("orderType", conditions.billTypePosition == 1 ? 2 : 1);
        }
        if (!TextUtils.isEmpty(conditions.billAmountMax)) {
            params.put("billAmountMax", conditions.billAmountMax);
        }
        if (!TextUtils.isEmpty(conditions.billAmountMin)) {
            params.put("billAmountMin", conditions.billAmountMin);
        }
        if (!TextUtils.isEmpty(conditions.acceptorName)) {
            params.put("acceptorName", conditions.acceptorName);
        }
        if (!TextUtils.isEmpty(conditions.orderNumber)) {
            params.put("orderNumber", conditions.orderNumber);
        }
        if (!TextUtils.isEmpty(conditions.billNumberTail)) {
            params.put("billNumberTail", conditions.billNumberTail);
        }
        if (!TextUtils.isEmpty(conditions.companyId)) {
            params.put("companyId", conditions.companyId);
        }
        ApiService.createUserService().queryFactorOrderList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(TradeOrderActivity.this.<FactorOrderModel>getResultTransformer())
                .subscribe(new FactorOrderListCallback(this));
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Each tap builds a new dialog; it gets the same conditions instance the load
                // methods read, and the confirm listener gets this activity.
                new OrderScreenDialog(this).builder().setConfirm(new OrderScreenConfirmListener(this)).setData(tradeType, conditions, enterprises).show();
                break;
        }
    }

    private void loadIndexInfo() {
        ApiService.createIndexService().selectEnterpriseList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new EnterpriseListCallback(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 with the current orderState and conditions.
        this.page = 1;
        if (tradeType == 3) {
            loadFactorOrders();
        } else {
            loadTradeOrders();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request runs; a failed load steps it back.
        page++;
        if (tradeType == 3) {
            loadFactorOrders();
        } else {
            loadTradeOrders();
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The row's record class decides which buttons respond: trade rows handle delete, view and
        // up-shelf, while factoring rows handle only view.
        Object object = adapter.getItem(position);
        if (object instanceof OrderModel.RecordsBean) {
            OrderModel.RecordsBean model = (OrderModel.RecordsBean) object;
            switch (view.getId()) {
                case R.id.tv_del:
                    int state = model.getOrderState();
                    // State 20 offers take-off-shelf and states 110 and 120 offer delete; in any
                    // other state this button does nothing.
                    if (state == 20) {
                        new ConfigDialog(this).build()
                                .setTitle("下架确认")
                                .setMessage("您确认要下架订单吗？")
                                .setCancelText("取消")
                                .setConfirmListener("确认", new TakeOffShelfConfirmListener(this, model, position))
                                .show();
                    } else if (state == 110 || state == 120) {
                        new ConfigDialog(this).build()
                                .setTitle("删除确认")
                                .setMessage("您确认要删除订单吗？")
                                .setCancelText("取消")
                                .setConfirmListener("确认", new TradeOrderItemClickListener(this, model, position))
                                .show();
                    }
                    break;
                case R.id.tv_look:
                    Bundle bundle = new Bundle();
                    // Trade details also get trade_type, while the factoring detail below gets
                    // only orderId.
                    bundle.putLong("orderId", model.getId());
                    bundle.putInt("trade_type", tradeType);
                    openActivity(OrderDetailActivity.class, bundle);
                    break;
                case R.id.tv_shelves:
                    // Unlike the delete button, the up-shelf dialog opens for any order state.
                    new ConfigDialog(this).build()
                            .setTitle("上架确认")
                            .setCancelText("取消")
                            .setMessage("您确认要上架吗？")
                            .setConfirmListener("确认", new PutOnShelfConfirmListener(this, model, position))
                            .show();
                    break;
            }
        } else if (object instanceof FactorOrderModel.RecordsBean) {
            FactorOrderModel.RecordsBean model = (FactorOrderModel.RecordsBean) object;
            switch (view.getId()) {
                case R.id.tv_look:
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", model.getId());
                    openActivity(FactoringOrderDetailActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Each of the three order actions posts only the order id; the row position goes to the
     * subscriber along with the result.
     */
    void takeOffShelf(OrderModel.RecordsBean model, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", model.getId());
        ApiService.createUserService().orderOffShelf(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(TradeOrderActivity.this.<Boolean>getResultTransformer())
                .subscribe(new TradeOrderRefreshSubscriber(this, this, true, position));
    }

    /**
     * Takes the id directly instead of the record, unlike the two shelf methods.
     */
    void deleteOrder(long orderId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        ApiService.createUserService().deleteCommonOrder(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(TradeOrderActivity.this.<Boolean>getResultTransformer())
                .subscribe(new TradeOrderCancelSubscriber(this, this, true, position));
    }

    void putOnShelf(OrderModel.RecordsBean model, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", model.getId());
        ApiService.createUserService().orderUpShelf(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(TradeOrderActivity.this.<Boolean>getResultTransformer())
                .subscribe(new OrderTypeRefreshCallback(this, this, true, position));
    }

    /**
     * Parses the JSON with Gson into OrderTypeModel entries and returns the type_size list of the
     * first entry whose type_id equals tradeType; for example, tradeType 3 returns the tabs of the
     * entry with type_id 3.
     */
    private List<TradeTypeModel> loadOrderTypes(int tradeType) {
        String res = CommonUtil.getJson(TradeOrderActivity.this, "orderType.json");
        Gson gson = new Gson();
        List<OrderTypeModel> list = gson.fromJson(res, new OrderTypeListToken(this).getType());
        if (!CommonUtil.isEmpty(list)) {
            for (OrderTypeModel model : list) {
                if (model.getType_id() == tradeType) {
                    return model.getType_size();
                }
            }
        }
        // A fresh empty list, so the caller's isEmpty check skips the insert and the adapter gets
        // no tabs.
        return new ArrayList<TradeTypeModel>();
    }

    /**
     * Runs on the main thread, so it may touch the list directly; "order" reloads the first page,
     * the other two keys close the screen, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams params) {
        if ("order".equals(params.getKey())) {
            page = 1;
            if (tradeType == 3) {
                loadFactorOrders();
            } else {
                loadTradeOrders();
            }
        } else if ("order_change".equals(params.getKey())) {
            finish();
        } else if ("open_order".equals(params.getKey())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
