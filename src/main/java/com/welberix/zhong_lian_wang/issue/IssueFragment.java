/*
 * Hosts the release screen's three tabs in a ViewPager and reacts to EventBus messages that switch
 * tabs. onViewCreated registers for events, builds one GeneralReleaseFragment page and two
 * OtherReleaseFragment pages with matching titles, and opens the page stored in tabIndex.
 * onEventMainThread updates tabIndex or the pager, and onDestroy unregisters. onVisibilityChanged
 * records visibility, which resetState() reads, and passes a becoming-visible signal to the
 * general release page.
 */
package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.model.RouteParams;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.TabFragmentAdapter;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;
import com.welberix.zhong_lian_wang.widget.Sliding2TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueFragment extends BaseFragment {

    @BindView(R.id.sliding_tab_layout)
    Sliding2TabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    /**
     * Last value passed to onVisibilityChanged; false until the first call.
     */
    private boolean visible;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue;
    }

    /**
     * Page to open, defaulting to 0. A "tab_switch" event writes it and onViewCreated reapplies
     * it, so a recreated view returns to the last requested tab.
     */
    int tabIndex;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guarded because onViewCreated can run again for the same instance, and EventBus throws
        // on a second registration; unregistration happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Page order must match getTabTitles(): index 0 is the general page, and 1 and 2 are
        // separate OtherReleaseFragment instances.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GeneralReleaseFragment());
        fragments.add(new OtherReleaseFragment());
        fragments.add(new OtherReleaseFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, getTabTitles());
        customViewPager.setAdapter(adapter);

        slidingTabLayout.setViewPager(customViewPager);
        slidingTabLayout.setTabSpaceEqual(true);

        // Applied after the adapter and tab strip are attached so the strip highlights the same
        // page. The offscreen limit of 3 exceeds the two pages that can be off screen, so all
        // three stay alive while swiping.
        customViewPager.setCurrentItem(tabIndex);
        //设置预加载数
        customViewPager.setOffscreenPageLimit(3);

    }

    /**
     * Returns the visibility recorded by the last onVisibilityChanged call.
     */
    public boolean resetState() {
        return visible;
    }

    /**
     * 状态监听刷新数据
     * @param isVisible 是否显示
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Runs on both show and hide, so a keyboard left open by a tab's input fields is dismissed
        // either way.
        CommonUtil.closeKeyboard(getActivity());
        visible = isVisible;
        if (isVisible) {
            // Only child fragments that already exist and are currently visible get notified; the
            // OtherReleaseFragment pages never do.
            List<Fragment> mFragments = getChildFragmentManager().getFragments();
            if (!CommonUtil.isEmpty(mFragments)) {
                for (Fragment fragment : mFragments) {
                    if (fragment instanceof GeneralReleaseFragment) {
                        GeneralReleaseFragment tempFragment = (GeneralReleaseFragment) fragment;
                        if (tempFragment.isVisible()) {
                            tempFragment.onVisibilityChanged(true);
                        }
                    }
                }
            }
        }
    }


    private String[] getTabTitles() {
        return new String[]{"普通发布", "标票发布", "附票发布"};
    }

    /**
     * Delivered on the main thread, so the pager can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams event) {
        if ("tab_switch".equals(event.getKey())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // Bundle.getInt returns 0 for an absent key, and only a top-level index of 2
                // applies here. Example: tab_switch=2 and tab_switch_child=1 store 1 in tabIndex
                // and show the second page.
                int index = bundle.getInt("tab_switch");
                if (index == 2) {
                    tabIndex = bundle.getInt("tab_switch_child");
                    customViewPager.setCurrentItem(tabIndex);
                }
            }
        }else if ("order_change".equals(event.getKey())) {
            // The Handler binds to the main looper because this method runs on the main thread;
            // the runnable receives the event and runs after 200 ms.
            new Handler().postDelayed(new IssueTabSwitchRunnable(this, event),200);
        }else if( "pill_app_out".equals(event.getKey())){
            //页面切换到0位置
            customViewPager.setCurrentItem(0);
        }
    }


    /**
     * Paired with the registration in onViewCreated; the check avoids unregistering a subscriber
     * that was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
