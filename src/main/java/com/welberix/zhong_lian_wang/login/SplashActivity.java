/*
 * Launch screen that shows a single splash image. On first run it asks the user to accept a
 * privacy policy and saves the acceptance in preferences under "SPLASH_ACTIVITY". Once the policy
 * is accepted, now or on an earlier run, it starts JPush and Bugly, requests storage and camera
 * permissions if any are missing, and moves on through jumpToNextPage. jumpToNextPage reads the
 * stored "isLogin" flag and hands it to SplashTimerConsumer, and declining the policy finishes the
 * activity.
 */
package com.welberix.zhong_lian_wang.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.SplashPagerAdapter;
import com.welberix.zhong_lian_wang.widget.AutoScrollViewPager;
import com.welberix.zhong_lian_wang.widget.PrivacyPolicyDialog;
import com.tencent.bugly.Bugly;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    /**
     * Checked and requested as a group; requestPermissions always receives this whole array, not
     * only the denied entries.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    List<String> deniedPermissions = new ArrayList<>();
    /**
     * Must match the case 200 in onRequestPermissionsResult, or the permission result is ignored
     * and the screen does not move on.
     */
    private final int requestCode = 200;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        List<Integer> imgs = new ArrayList<>();
        tvNext.setVisibility(View.GONE);
        imgs.add(R.mipmap.img_splash);
        // Rounds Integer.MAX_VALUE / 2 down to a multiple of the image count so the start index
        // maps to the first image; with one image the remainder is 0 and the index is 1073741823.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imgs.size());
        SplashPagerAdapter splashPagerAdapter = new SplashPagerAdapter(this, imgs).setLooping(false);
        viewPager.setAdapter(splashPagerAdapter);


        // Defaults to false, so a fresh install or cleared app data always shows the policy
        // dialog.
        boolean agreePolicy = SPUtils.getBoolean(SplashActivity.this, "SPLASH_ACTIVITY", false);
        if (!agreePolicy) {

            showPrivacyPolicy();
        } else {

            initSdkAndPermissions();
        }
    }

    public void showPrivacyPolicy() {

        tvNext.setVisibility(View.GONE);
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this).builder()
                .setConfirm(new PrivacyPolicyDialog.ConfirmOnListener() {
                    @Override
                    public void onPass() {


                        // Saved before initialisation, so the dialog stays hidden on later
                        // launches even if the app stops during the permission request.
                        SPUtils.savePreferenceBoolean(SplashActivity.this, "SPLASH_ACTIVITY", true);


                        initSdkAndPermissions();

                    }

                    @Override
                    public void onRefuse() {
                        // Declining closes the splash screen, and because nothing is saved the
                        // dialog appears again on the next launch.
                        finish();
                    }
                });
        dialog.show();
        String  first =getResources().getString(R.string.policy_read);
        String  policy =getResources().getString(R.string.policy_register);


        String third =getResources().getString(R.string.policy_read_privacy);

        // Both substrings must occur inside the policy_read text. indexOf returns -1 otherwise,
        // and setSpan with a negative start throws.
        int policyIndex=first.indexOf(policy);

        int thirdIndex=first.indexOf(third);

        // 2. 获取富文本（类似于HTML）内容
        SpannableString spannableString = new SpannableString(first);
        //3.设置不同子串的着色
        spannableString.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.colorTheme)), policyIndex,policyIndex+policy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // SPAN_EXCLUSIVE_INCLUSIVE would extend a span over text inserted at its end but not at
        // its start; this string is never edited afterwards, so only the ranges matter.
        spannableString.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.colorTheme)), thirdIndex,thirdIndex+third.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // 13 with dip set to true sizes the two link phrases at 13 density-independent pixels,
        // whatever the size of the surrounding text.
        spannableString.setSpan(new AbsoluteSizeSpan(13,true), policyIndex, policyIndex+policy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13,true), thirdIndex, thirdIndex+third.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //4.设置子串的触摸效果
        spannableString.setSpan(new SplashRegisterPolicySpan(this), policyIndex,policyIndex+policy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new SplashPrivacyPolicySpan(this), thirdIndex,thirdIndex+third.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        dialog.getTextView().setText(spannableString);
        // LinkMovementMethod is needed for clickable spans in a TextView to receive taps; without
        // it the spans are only styled.
        dialog.getTextView().setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Fetches the agreement URL and passes type through to SplashPolicyLoadCallback, which handles
     * the result; the request is disposed on DESTROY.
     */
    void requestData(int type) {
        ApiService.createUserService().getAppAboutUs()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new SplashPolicyLoadCallback(this,type));

    }

    /**
     * Shows tv_next and gives it SplashEnterButtonListener; initView and showPrivacyPolicy both
     * hide it.
     */
    private void showNextButton() {

        tvNext.setVisibility(View.VISIBLE);

        tvNext.setOnClickListener(new SplashEnterButtonListener(this));
    }


    final void initSdkAndPermissions() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(SplashActivity.this);
        Bugly.init(SplashActivity.this, "YOUR_BUGLY_APP_ID", true);


        // Cleared first because this method can run more than once, and stale entries would skew
        // the size check.
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.size() > 0) {
            // 请求权限
            ActivityCompat.requestPermissions(this, permissions, requestCode);

        } else {

            jumpToNextPage();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 200:
                if (hasAllPermissions()) {
                }
                // Called whether or not the user granted the permissions.
                jumpToNextPage();
                break;
        }
    }

    private boolean hasAllPermissions() {
        // Returns true only when every entry is granted. The loop stops at the first missing
        // permission, and an empty array gives false.
        boolean isAllGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                isAllGranted = true;
            } else {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    private void jumpToNextPage() {
        boolean isLogin = SPUtils.getBoolean(this, "isLogin");


        // Subscribes SplashTimerConsumer, which holds the login flag, to the timer call with 1000
        // milliseconds; this subscription is disposed on DESTROY.
        io.reactivex.Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SplashTimerConsumer(this,isLogin));
    }


}
