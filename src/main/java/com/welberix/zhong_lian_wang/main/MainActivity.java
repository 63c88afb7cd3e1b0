/*
 * Hosts the app's five bottom tabs, each a fragment in a pager, and keeps the tab strip and the
 * pager on the same index. initView registers with EventBus, builds the pager and tabs, and sends
 * the current version to queryAppVersion; onDestroy unregisters. RouteParams events posted
 * elsewhere switch tabs or log the user out. Back or home pressed twice within a second closes the
 * app by killing its process.
 */
package com.welberix.zhong_lian_wang.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.model.RouteParams;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.TabFragmentAdapter;
import com.welberix.zhong_lian_wang.bean.TabEntity;
import com.welberix.zhong_lian_wang.index.IndexFragment;
import com.welberix.zhong_lian_wang.information.InformationFragment;
import com.welberix.zhong_lian_wang.issue.IssueFragment;
import com.welberix.zhong_lian_wang.login.LoginActivity;
import com.welberix.zhong_lian_wang.mine.MineFragment;
import com.welberix.zhong_lian_wang.ticket.LobbyFragment;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;
import com.welberix.zhong_lian_wang.widget.LoginUtils;
import com.welberix.zhong_lian_wang.widget.UpdateDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.custom_view_pager)
    CustomViewPager mViewPager;

    @BindView(R.id.tab_main)
    CommonTabLayout mCommonTabLayout;

    /**
     * Counts presses inside the current one-second window. handleBackPress resets it to 1 when the
     * gap since lastBackPressTime exceeds 1000 ms.
     */
    private int backPressCount = 0;
    private long lastBackPressTime;
    /**
     * Tab index last chosen through a "tab_switch" event, or reset to 0 on logout.
     */
    int selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mViewPager.setPagingEnabled(false);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), createFragments(), getTabTitles());
        mViewPager.setAdapter(adapter);
        // With a limit of 3 and five tabs, pages within three positions of the current one stay
        // created instead of being torn down on each switch.
        mViewPager.setOffscreenPageLimit(3);
        setBug5497Enabled(false);
        setupTabs();
        // A failure in the version check, such as the package lookup or a version name too short
        // to trim, is only logged, so startup continues.
        try {
            checkAppVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkAppVersion() throws Exception {
        final PackageManager pm = getPackageManager();
        final PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
        String nowVersionName = String.valueOf(packageInfo.versionName);
        // Drops the first character of versionName, e.g. "v2.1.0" becomes "2.1.0", and that is
        // sent as the version number.
        nowVersionName = nowVersionName.substring(1, nowVersionName.length());

        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("number", nowVersionName);
        // The request is tied to the activity's lifecycle and dropped on DESTROY; its result goes
        // to VersionResponseSubscriber.
        ApiService.createUserService().queryAppVersion(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new VersionResponseSubscriber(this, activity));
    }

    public void showUpdateDialog(int forceCode, String appUrl, String content) {
        // Empty content falls back to the find_version_update string. forceCode goes to the
        // dialog, and the download URL goes to its confirm listener.
        new UpdateDialog(this).builder()
                .setContent(TextUtils.isEmpty(content) ? getResources().getString(R.string.find_version_update) : content)
                .setForcecode(forceCode)
                .setUpdateClick(new UpdateConfirmListener(this, appUrl))
                .show();
    }

    /**
     * Opens the URL in an external browsable app and then closes this activity.
     */
    void showTitle(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

    private void setupTabs() {
        mCommonTabLayout.setTabData(createTabEntities());
        mCommonTabLayout.setOnTabSelectListener(new TabSelectListener(this));
        // The pager and the strip both start on tab 0.
        mViewPager.setCurrentItem(0);
    }

    /**
     * This order fixes the tab indexes 0 to 4 (home, lobby, issue, information, mine).
     * createFragments and both icon arrays must follow the same order, and the events below rely
     * on indexes 1 and 4.
     */
    public String[] getTabTitles() {
        String home = getResources().getString(R.string.home);
        String lobby = getResources().getString(R.string.lobby);
        String issue = getResources().getString(R.string.issue);
        String information = getResources().getString(R.string.information);
        String mine = getResources().getString(R.string.mine);

        return new String[]{home, lobby, issue, information, mine};
    }

    public ArrayList<Fragment> createFragments() {
        IndexFragment indexFragment = new IndexFragment();
        LobbyFragment lobbyFragment = new LobbyFragment();
        IssueFragment issueFragment = new IssueFragment();
        InformationFragment informationFragment = new InformationFragment();
        MineFragment mineFragment = new MineFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(0, indexFragment);
        fragments.add(1, lobbyFragment);
        fragments.add(2, issueFragment);
        fragments.add(3, informationFragment);
        fragments.add(4, mineFragment);
        return fragments;
    }

    /**
     * Builds one TabEntity per title, pairing it with the selected and unselected icons at the
     * same index. The icon arrays need at least as many entries as there are titles, or the loop
     * throws.
     */
    public ArrayList<CustomTabEntity> createTabEntities() {
        int[] mIconSelectIds = {
                R.mipmap.bql_icon_sy01, R.mipmap.bql_icon_py01,
                R.mipmap.bql_icon_tp01, R.mipmap.bql_icon_zx01,
                R.mipmap.bql_icon_wd01
        };
        int[] mIconUnselectIds = {
                R.mipmap.bql_icon_sy02, R.mipmap.bql_icon_py02,
                R.mipmap.bql_icon_tp02, R.mipmap.bql_icon_zx02,
                R.mipmap.bql_icon_wd02
        };

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < getTabTitles().length; i++) {
            tabEntities.add(new TabEntity(getTabTitles()[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        return tabEntities;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // 4 and 3 are KeyEvent.KEYCODE_BACK and KEYCODE_HOME. Both are consumed by the
        // double-press exit, and every other key gets the default handling.
        if ((keyCode != 4) && (keyCode != 3)) {
            bool = super.onKeyDown(keyCode, event);
        } else {
            handleBackPress();
            bool = true;
        }
        return bool;
    }

    private void handleBackPress(){
        backPressCount++;
        // Example: presses at 0 ms and 600 ms reach a count of 2 and exit. Presses at 0 ms and
        // 1500 ms reset the count to 1 and only show the hint again. Math.abs measures the gap in
        // either direction if the clock moves backwards.
        if (Math.abs(System.currentTimeMillis()-lastBackPressTime) > 1000) {
            backPressCount = 1;
        }

        lastBackPressTime = System.currentTimeMillis();
        if (backPressCount == 1) {
            ToastUtils.showShortToast(this,getResources().getString(R.string.return_check_close));
        } else if (backPressCount == 2) {
            // finish alone leaves the process alive; killProcess ends it right after.
            finish();
            Process.killProcess(Process.myPid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams event) {
        // "tab_switch" reads the target index from the bundle (0 if the key is absent), moves the
        // strip and the pager together, and records the index in selectedTab.
        if ("tab_switch".equals(event.getKey())){
            Bundle bundle = event.getBundle();
            if (bundle != null){
                int selectTab = bundle.getInt("tab_switch");
                selectedTab = selectTab;
                mCommonTabLayout.setCurrentTab(selectTab);
                mViewPager.setCurrentItem(selectTab);
            }
        }else if ("pill_app_out".equals(event.getKey())){
            // 退出APP
            if (LoginUtils.isLogin){
                // Logout acts only when a user is signed in. It clears notifications and stored
                // user info, reopens MainActivity when getTopApp returns false, opens
                // LoginActivity, and sends the tabs back to home.
                JPushInterface.clearAllNotifications(MainActivity.this);
                LoginUtils.clearUserInfo();
                if(CommonUtil.getTopApp(MainActivity.this) == false) {
                    openActivity(MainActivity.class);
                }
                openActivity(LoginActivity.class);
                selectedTab = 0;
                mCommonTabLayout.setCurrentTab(selectedTab);
                mViewPager.setCurrentItem(selectedTab);
            }
        }else if ("order_change".equals(event.getKey())){//订单逻辑更改
            // Same tab move as "tab_switch", but selectedTab is left unchanged.
            Bundle bundle = event.getBundle();
            if (bundle != null){
                int selectTab = bundle.getInt("tab_switch");
                mCommonTabLayout.setCurrentTab(selectTab);
                mViewPager.setCurrentItem(selectTab);
            }
        }else if ("to_mine".equals(event.getKey())){
            // A fresh TabSelectListener, the same type that handles taps on the strip, is invoked
            // with 4 (mine) here and with 1 (lobby) below.
            new TabSelectListener(this).onTabSelect(4);
        }else if ("to_tick_type".equals(event.getKey())){
            new TabSelectListener(this).onTabSelect(1);
        }
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register in initView; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
