/*
 * Serves a fixed list of fragments and tab titles to a ViewPager and attaches arguments to each
 * fragment when the pager asks for it.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import java.util.List;

// fragment 的适配器
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private String currency;
    private String[] titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // Every call builds a new Bundle holding the page "position" and, only when currency is
        // non-empty, a "Currency" string. setArguments replaces whatever the fragment held before.
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        if (!TextUtils.isEmpty(currency)) {
            bundle.putString("Currency", currency);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
