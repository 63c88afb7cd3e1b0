/*
 * Builds a one-page CustomViewPager whose only page, titled 发布, is the IssueFragment field, so
 * tests reach that fragment and its children through this activity.
 */
package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welberix.zhong_lian_wang.adapter.TabFragmentAdapter;
import com.welberix.zhong_lian_wang.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/** Hosts IssueFragment the way MainActivity does: a page of a CustomViewPager through TabFragmentAdapter. */
public class IssueHostActivity extends AppCompatActivity {
    /**
     * Created along with the activity, so tests can read it from controller.get() once setup() has
     * run.
     */
    IssueFragment issue = new IssueFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomViewPager pager = new CustomViewPager(this);
        pager.setId(View.generateViewId());
        pager.setPagingEnabled(false);
        setContentView(pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(issue);
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"发布"}));
    }
}
