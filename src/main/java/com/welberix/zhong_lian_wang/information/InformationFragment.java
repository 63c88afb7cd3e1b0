/*
 * Hosts the information tabs: one InformationChildFragment per title, in a CustomViewPager linked
 * to a Sliding2TabLayout. It listens on the default EventBus for RouteParams, so another screen
 * can switch the visible child tab. It registers when the view is created and unregisters in
 * onDestroy.
 */
package com.welberix.zhong_lian_wang.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.model.RouteParams;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.TabFragmentAdapter;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;
import com.welberix.zhong_lian_wang.widget.Sliding2TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯
 */
public class InformationFragment extends BaseFragment {

    @BindView(R.id.sliding_tab_layout)
    Sliding2TabLayout slidingTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    /**
     * Child tab last requested by a route event, starting at 0; the pager is set to it whenever
     * the view is rebuilt.
     */
    private int childIndex;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard stops a second registration when the view is recreated while this instance is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final List<Fragment> mFragmentList = new ArrayList<>();
        String[] mTitles = getTitles();

        for (String s : mTitles) {
            mFragmentList.add(new InformationChildFragment());
        }

        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, mTitles);
        customViewPager.setAdapter(mTabFragmentAdapter);

        slidingTabLayout.setViewPager(customViewPager);

        // The limit equals the tab count (3), so every child stays loaded while swiping between
        // tabs.
        customViewPager.setOffscreenPageLimit(mFragmentList.size());

        slidingTabLayout.setTabSpaceEqual(true);


        customViewPager.setCurrentItem(childIndex);
    }


    /**
     * Three titles give three child tabs; their order matches the indices 0 to 2 that route events
     * select.
     */
    private String[] getTitles() {
        return new String[]{"新闻热点", "示例平台公告", "公司动态"};
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouteParams event) {
        String key = event.getKey();

        if ("tab_switch".equals(key)) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                int switchIndex = bundle.getInt("tab_switch");
                // Only switch index 3 targets this screen. Bundle.getInt yields 0 when the child
                // key is missing, which selects the first tab.
                if (switchIndex == 3) {
                    childIndex = bundle.getInt("tab_switch_child");
                    customViewPager.setCurrentItem(childIndex);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
