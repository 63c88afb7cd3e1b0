/*
 * Builds the account screen: once the view exists it wires pull-to-refresh, a vertical list layout
 * and a scroll listener that fades in the toolbar, and on every resume or pull it requests the
 * user info again. All four request methods use one chain: the call is tied to the fragment's
 * DESTROY event, passed through the IO and network transformers, and handed to a subscriber built
 * with this fragment. Taps on the order, message, settings and synergy entries all go to
 * onViewClicked, which picks a target screen and bundle by view id.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.FactoringAnxinDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_portrait)
    RoundedImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_have_message)
    ImageView ivHaveMessage;
    @BindView(R.id.tv_synergy_balance)
    MediumBoldTextView tvSynergyBalance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_toolbar_message)
    ImageView ivToolbarMessage;
    @BindView(R.id.iv_toolbar_have_message)
    ImageView ivToolbarHaveMessage;
    @BindView(R.id.iv_toolbar_set)
    ImageView ivToolbarSet;
    @BindView(R.id.layout_toolbar_mine)
    ConstraintLayout layoutToolbarMine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;

    /**
     * Sent to CollaborativeActivity under the key "balance"; it is null until something assigns
     * it, and a null is put into the bundle as is.
     */
    String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh calls onRefresh, which runs the same user-info request as onResume.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The back arrow is hidden and the toolbar group with the message and settings icons is
        // shown in its place.
        ivBack.setVisibility(View.GONE);
        // The toolbar gets the theme background but starts fully transparent; scrollChangeListener
        // raises its alpha as the content scrolls.
        layoutToolbar.setBackgroundResource(R.color.colorTheme);
        layoutToolbar.setAlpha(0);
        tvHeading.setText(getString(R.string.mine));
        tvHeading.setTextColor(getResources().getColor(R.color.white));
        layoutToolbarMine.setVisibility(View.VISIBLE);
        scrollView.setOnScrollChangeListener(scrollChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the request here rather than only once at creation reloads the user info each
        // time the fragment returns to the foreground.
        resetState();
    }

    private void resetState() {
        // bindUntilEvent(DESTROY) disposes the request if the fragment is destroyed before a
        // response arrives, so the subscriber is not fed after the views are gone; the three
        // compose steps come in the same order in all four request methods.
        ApiService.createUserService().getUserInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new MineFragmentUserInfoSubscriber(this));
    }

    /**
     * 获取账户信息
     */
    final void loadAccountInfo() {
        // The subscriber gets this fragment twice plus a true flag.
        ApiService.createUserService().getCompanyInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new MineFragmentAccountSubscriber(this, this, true));
    }

    /**
     * 按公司id查询
     *
     * @param companyId 公司id
     */
    void logMessage(String companyId) {
        // A one-entry map carries the id under "companyId"; a null id is stored as is, since
        // HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        // The subscriber also receives the context and the raw company id alongside the fragment.
        ApiService.createIndexService().queryAnXinSignInfo(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new MineFragmentFactorInfoSubscriber(this, getContext(), companyId));
    }

    void loadIndexData(Map<String, Object> map) {
        // The caller builds the whole request map; it is passed to createAnXinAccount without
        // changes.
        ApiService.createIndexService().createAnXinAccount(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(getIoTransformer())
                .compose(createNetTransformer())
                .subscribe(new MineFragmentSignSubscriber(this, this, true));
    }

    @OnClick({R.id.iv_toolbar_message, R.id.iv_toolbar_set, R.id.layout_sell_all_order,
            R.id.tv_sell_confirmed, R.id.tv_sell_pay, R.id.tv_sell_endorsed, R.id.tv_sell_sign, R.id.layout_all_buy_order,
            R.id.tv_buy_confirmed, R.id.tv_buy_pay, R.id.tv_buy_endorsed, R.id.tv_buy_sign,
            R.id.tv_synergy_details, R.id.iv_set, R.id.iv_message})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Sell entries use trade_type 2 and buy entries trade_type 1; trade_child_type is 1 for
        // the all-orders rows and 30, 40, 60 or 70 for the status tabs, so tapping tv_buy_pay
        // opens TradeOrderActivity with trade_type 1 and trade_child_type 40. Every id in the
        // @OnClick list has a case below.
        switch (view.getId()) {
            // The header icon and the toolbar icon share one case, so both open the same settings
            // screen.
            case R.id.iv_set:
            case R.id.iv_toolbar_set:
                bundle = new Bundle();
                // Whatever tvName shows at the moment of the tap is passed under the "phone" key.
                bundle.putString("phone", tvName.getText().toString());
                openActivityWithBundle(SetActivity.class, bundle);
                break;
            // Both message icons open the notice screen with no extras.
            case R.id.iv_message:
            case R.id.iv_toolbar_message:
                openActivity(TransactionNoticeActivity.class);
                break;
            case R.id.layout_sell_all_order:
                bundle = new Bundle();
                bundle.putInt("trade_type", 2);
                bundle.putInt("trade_child_type", 1);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_sell_confirmed:
                bundle = new Bundle();
                bundle.putInt("trade_type", 2);
                bundle.putInt("trade_child_type", 30);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_sell_pay:
                bundle = new Bundle();
                bundle.putInt("trade_type", 2);
                bundle.putInt("trade_child_type", 40);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_sell_endorsed:
                bundle = new Bundle();
                bundle.putInt("trade_type", 2);
                bundle.putInt("trade_child_type", 60);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_sell_sign:
                bundle = new Bundle();
                bundle.putInt("trade_type", 2);
                bundle.putInt("trade_child_type", 70);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.layout_all_buy_order:
                bundle = new Bundle();
                bundle.putInt("trade_type", 1);
                bundle.putInt("trade_child_type", 1);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_buy_confirmed:
                bundle = new Bundle();
                bundle.putInt("trade_type", 1);
                bundle.putInt("trade_child_type", 30);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_buy_pay:
                bundle = new Bundle();
                bundle.putInt("trade_type", 1);
                bundle.putInt("trade_child_type", 40);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_buy_endorsed:
                bundle = new Bundle();
                bundle.putInt("trade_type", 1);
                bundle.putInt("trade_child_type", 60);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_buy_sign:
                bundle = new Bundle();
                bundle.putInt("trade_type", 1);
                bundle.putInt("trade_child_type", 70);
                openActivityWithBundle(TradeOrderActivity.class, bundle);
                break;
            case R.id.tv_synergy_details:
                bundle = new Bundle();
                // The balance field is forwarded as is, including null when it was never assigned.
                bundle.putString("balance", balance);
                openActivityWithBundle(CollaborativeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling reissues only the user-info request, the same one onResume makes.
        resetState();
    }

    /**
     * Fades the toolbar in linearly over the first 510 pixels of vertical scroll: scrollY 255
     * gives alpha 0.5, 400 gives about 0.78, and 510 or more is fixed at 1.
     */
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {

        // Zero and negative overscroll values keep the toolbar fully transparent; only scrollY
        // matters, the horizontal and old offsets are ignored.
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            //调整顶部栏的透明度
            if (scrollY <= 0) {
                //设置默认透明
                layoutToolbar.setAlpha(0);
            } else if (scrollY < (255 * 2)) {
                //设置滑动渐变透明
                layoutToolbar.setAlpha((float) scrollY / (255 * 2));
            } else if (scrollY >= (255 * 2)) {
                //设置不透明
                layoutToolbar.setAlpha(1);
            }
        }
    };

    FactoringAnxinDialog anxinDialog;

}
