/*
 * Base screen with a fixed setup order in onCreate: it emits CREATE, sets the layout from
 * getLayoutId, binds views, finds the optional network error page, runs initView, and then picks
 * the soft-input mode. Because the soft-input mode is read after initView, setBug5497Enabled only
 * has an effect when it is called from initView. Each lifecycle callback pushes its event into one
 * subject, and the RxLifecycle methods end subscribed streams at a matching event. Taps on the
 * error page go to a listener that holds this activity.
 */
package com.welberix.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welberix.common.network.ResultModel;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base activity, the counterpart of BaseFragment: inflates getLayoutId, binds its views, publishes
 * its lifecycle for RxLifecycle, and shows a network error page when the layout has one.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingStateListener, LifecycleProvider<ActivityEvent> {

    /**
     * Set by ButterKnife in onCreate and released in onDestroy; it stays null if setContentView or
     * bind throws.
     */
    private Unbinder unbinder;
    /**
     * Null when the layout has no net_empty_view. Every error-page method checks it, so screens
     * without one ignore network errors and retries. The image and text views are looked up only
     * when this view is present.
     */
    LinearLayout netErrorView;
    private ImageView netErrorImg;
    private TextView netErrorText;

    public BaseActivity activity;
    protected Context mContext;

    /**
     * Read by ActivityResultEmitter to decide whether a server message is toasted.
     */
    Boolean showToast = true;

    /**
     * Whether the window resizes for the soft keyboard (the Android bug 5497 workaround); screens
     * that must not be pushed up by the keyboard turn it off in initView.
     */
    private boolean bug5497Enabled = true;

    /**
     * A BehaviorSubject replays the latest event, so a stream bound after onResume still learns
     * the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * One shared instance; getDefaultTransformer returns it cast to any element type.
     */
    final ObservableTransformer ioTransformer = new ActivityIoTransformer(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before setContentView and initView, so streams that initView starts
        // are already bound to this lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        activity = this;
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, or the annotated views would not be found.
        unbinder = ButterKnife.bind(this);
        netErrorView = findViewById(R.id.net_empty_view);
        if (netErrorView != null) {
            netErrorImg = findViewById(R.id.net_empty_img);
            netErrorText = findViewById(R.id.net_empty_view_txt);
            netErrorView.setOnClickListener(new ActivityRetryClickListener(this));   //重试
        }
        initView();
        // The mode is applied once, after initView; calling setBug5497Enabled later changes
        // nothing.
        getWindow().setSoftInputMode(bug5497Enabled
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is set and bound.
     */
    protected abstract void initView();

    protected void setBug5497Enabled(boolean enabled) {
        this.bug5497Enabled = enabled;
    }

    @Override
    public void onNetworkError() {
        if (netErrorView != null) {
            showNetError(R.mipmap.app_logo, "网络连接异常请重试");
        }
    }

    /**
     * The retry action: hides the error page and calls onNetworkRetry.
     */
    @Override
    public void onRetryTapped() {
        if (netErrorView != null) {
            hideNetError();
            onNetworkRetry();
        }
    }

    //显示缺省页
    protected void showNetError(int imgResId, String text) {
        if (netErrorView != null) {
            netErrorView.setVisibility(View.VISIBLE);
            netErrorImg.setImageResource(imgResId);
            netErrorText.setText(text);
        }
    }

    //隐藏缺省页
    protected void hideNetError() {
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty hook that a screen overrides to reload its data after the error page is hidden.
     */
    public void onNetworkRetry() {
    }

    /**
     * Returns the one shared instance cast to T, so no new transformer is made per call.
     */
    protected <T> ObservableTransformer<T, T> getDefaultTransformer() {
        //noinspection unchecked
        return ioTransformer;
    }

    /**
     * Unchecked: the result stream emits Strings (the data as JSON, or ""), whatever T says.
     */
    protected <T> ObservableTransformer<ResultModel<?>, T> getResultTransformer() {
        //noinspection unchecked
        return (ObservableTransformer<ResultModel<?>, T>) new ActivityResultTransformer(this);
    }

    @Override
    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing their own events.
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event paired with the latest one. A subscription made after START ends at
        // STOP, one made after RESUME ends at PAUSE, and one made after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // The event goes out before super, so bound streams stop before the activity pauses;
        // onStop and onDestroy follow the same order.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // Unbinding comes last, after DESTROY has ended bound streams, so their final callbacks
        // still see the bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // With a null bundle, the activity starts with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
}
