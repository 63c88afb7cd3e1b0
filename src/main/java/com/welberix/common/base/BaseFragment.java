/*
 * Base fragment that inflates the subclass layout, binds views with ButterKnife and wires optional
 * views found by id: a network error view with retry, an empty layout, and a toolbar padded below
 * the status bar. Each lifecycle callback pushes a FragmentEvent into a BehaviorSubject, which
 * backs the RxLifecycle bind methods. Lazy loading runs lazyLoad once, when both the view exists
 * and the fragment is visible, whichever of onViewCreated and setUserVisibleHint comes second.
 * createNetTransformer and getIoTransformer give network streams result unwrapping and thread
 * switching.
 */
package com.welberix.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welberix.common.network.ResultModel;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public abstract class BaseFragment extends Fragment implements LoadingStateListener, LifecycleProvider<FragmentEvent> {

    /**
     * Set in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    protected LinearLayout netEmptyView;
    private ImageView netEmptyImg;
    private TextView netEmptyText;

    /**
     * Off by default; it must be turned on before onViewCreated for the immersion bar to be
     * initialized there.
     */
    private Boolean immersionEnabled = false;

    protected void setShowToast(Boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Read by FragmentResultEmitter to decide whether server messages are toasted.
     */
    Boolean showToast = true;


    @Override
    public void onNetworkError() {
        if (netEmptyView != null) {
            showNetEmpty(R.mipmap.app_logo, "网络连接异常请重试");
        }
    }


    @Override
    public void onRetryTapped() {
        // Retries only when the error view exists, hiding it first and then calling the subclass's
        // onNetworkRetry.
        if (netEmptyView != null) {
            hideNetEmpty();
            onNetworkRetry();
        }
    }

    //显示缺省页
    protected void showNetEmpty(int imgResId, String text) {
        if (netEmptyView != null) {
            netEmptyView.setVisibility(View.VISIBLE);
            // netEmptyImg and netEmptyText are assigned in onCreateView only in the same branch
            // that finds netEmptyView.
            netEmptyImg.setImageResource(imgResId);
            netEmptyText.setText(text);
        }
    }


    //隐藏缺省页
    protected void hideNetEmpty() {
        if (netEmptyView != null) {
            netEmptyView.setVisibility(View.GONE);
        }
    }


    private LinearLayout emptyLayout;

    //显示缺省页
    protected void showEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void showEmptyWithImage(int imgResId) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            // Expects the empty layout's first child to be an ImageView; any other view type
            // throws ClassCastException here.
            ImageView imageView = (ImageView) emptyLayout.getChildAt(0);
            imageView.setImageResource(imgResId);
        }
    }

    //隐藏缺省页
    protected void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    protected void showEmptyWithImageAndText(int imgResId, int strResId) {
        if (emptyLayout != null) {
            ImageView imageView = (ImageView) emptyLayout.getChildAt(0);
            imageView.setImageResource(imgResId);
            // Expects the second child to be a TextView. This method only updates the image and
            // text and leaves visibility to showEmptyLayout.
            TextView textView = (TextView) emptyLayout.getChildAt(1);
            textView.setText(strResId);
        }
    }

    /**
     * Hook for subclasses, called from onRetryTapped after the error view is hidden.
     */
    public void onNetworkRetry() {
    }


    /**
     * Captured in onCreate from getActivity; FragmentResultEmitter uses it as the toast context.
     */
    protected FragmentActivity activity;
    /**
     * One instance serves every stream, since it keeps no per-stream state.
     */
    final ObservableTransformer ioTransformer = new FragmentIoTransformer(this);

    /**
     * Unchecked: the raw transformer is returned as ObservableTransformer<T, T>, which holds
     * because it only changes schedulers and never the items.
     */
    protected <T> ObservableTransformer<T, T> getIoTransformer() {
        return ioTransformer;
    }

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so bindToLifecycle can see
     * the current state and pick the matching end event.
     */
    private final io.reactivex.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();


    @Override
    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Streams composed with this complete when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid maps the latest event to its opposite, so for example a stream bound
        // after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);  //所绑定的Activity启动，这个Fragment就会被附加到这个Activity上.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   //调用了onCreate方法，可以做一些初始化.
        activity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Starts the lazy-load state fresh for this creation: isFirstLoad is true and rootView is
        // null.
        resetState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {   //为Fragment加载布局时调用
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds the @BindView fields of the runtime class, for example BaseLoadFragment's views
        // through its generated binding.
        unbinder = ButterKnife.bind(this, view);
        netEmptyView = view.findViewById(R.id.net_empty_view);
        emptyLayout= view.findViewById(R.id.empty_view);
        if (netEmptyView != null) {
            netEmptyImg = view.findViewById(R.id.net_empty_img);
            netEmptyText = view.findViewById(R.id.net_empty_view_txt);
            // Only layouts that contain net_empty_view get retry handling; its image and text
            // children are looked up by id.
            netEmptyView.setOnClickListener(new FragmentRetryClickListener(this));   //重试
        }
        LinearLayout toolBar = view.findViewById(R.id.layout_toolbar);
        if (toolBar != null) {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            toolBar.setPadding(0, CommonUtil.getStatusBarHeight(this.getContext()), 0, 0);
        }

        return view;
    }

    /**
     * onCreateView之后调用
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Immersion must be enabled before this call, for example in onCreate, to take effect.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }

        // rootView is kept after onDestroyView, so a later view recreation without onDestroy skips
        // this block and does not lazy-load again.
        if (rootView == null) {
            rootView = view;
            // If the fragment is already visible, this is where both conditions for lazyLoad first
            // hold.
            if (getUserVisibleHint()) {
                if (isFirstLoad) {
                    lazyLoad();
                    isFirstLoad = false;
                }
                onVisibilityChanged(true);
                visibleToUser = true;
            }
        }
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    /**
     * 是否需要沉浸式
     */
    protected boolean isImmersionEnabled() {
        return immersionEnabled;
    }

    protected void setImmersionEnabled(Boolean immersionEnabled) {
        this.immersionEnabled = immersionEnabled;
    }


    protected com.gyf.barlibrary.ImmersionBar immersionBar;

    protected void initImmersionBar() {
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(false).init();
    }


    private View rootView;//缓存Fragment view
    private boolean lazyEnabled;//是否开启懒加载模式
    private boolean visibleToUser;   //视图是否可见
    private boolean isFirstLoad;   //是否第一次加载

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the view exists, visibility hints only reach the superclass, and onViewCreated
        // checks the hint later.
        if (rootView != null) {
            if (isFirstLoad && isVisibleToUser) {
                lazyLoad();
                isFirstLoad = false;
            }

            // Every true hint reports visible, even a repeated one, while hidden is reported only
            // on a change from true to false.
            if (isVisibleToUser) {
                onVisibilityChanged(true);
                this.visibleToUser = true;
            } else {
                if (this.visibleToUser) {
                    this.visibleToUser = false;
                    onVisibilityChanged(false);
                }
            }
        }

    }

    /**
     * 重置各种状态
     */
    private void resetState() {
        // Also run from onDestroy, so an instance that is created again lazy-loads again.
        isFirstLoad = true;   //isFirstLoad设置为true
        visibleToUser = false;
        rootView = null;
        lazyEnabled = true;   //lazyEnabled设为true
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    /**
     * 设置是否开启懒加载模式
     */
    protected void setLazyEnabled(boolean enabled) {
        this.lazyEnabled = enabled;
    }

    /**
     * 可见状态发生改变时调用
     */
    protected void onVisibilityChanged(boolean visibleToUser) {

    }


    /**
     * 懒加载模式下加载数据的方法
     */
    protected void lazyLoad() {

    }

    protected boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public void onStart() {
        super.onStart();   //所绑定的Activity启动完成，会向这个Fragment分发调用onStart方法的消息，在这个方法里进行一些初始化工作。
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();  //Activity已经得到焦点。你可以在这里更新UI，控制动画，此时响应用户输入。
        lifecycleSubject.onNext(FragmentEvent.RESUME);

    }

    @Override
    public void onPause() {  //界面即将进入后台，不可见；后续可能还会回复到窗口。
        // Teardown events go out before the superclass call and startup events after it, so bound
        // streams stop before a state is left and start only once it is reached.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {  //Fragment完全不可见了。这可能因为这个界面要销毁或者因为另一个Activity回到了前台
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        resetState();
        // The immersion bar and ButterKnife bindings are released after DESTROY has been pushed,
        // so streams bound to it have already ended.
        if (immersionBar != null) immersionBar.destroy();
        if (unbinder != null) {
            this.unbinder.unbind();
        }

    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();  //onDetach()在Fragment即将被从Activity的时候进行调用。
    }

    protected void openActivity(Class<?> pClass) {
        openActivityWithBundle(pClass, null);
    }

    public void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        // Relies on getContext, so the fragment must be attached when this is called.
        intent.setClass(getContext(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    private void logMessage(String msg) {
    }

    /**
     * Layout inflated in onCreateView; it may contain the optional ids net_empty_view, empty_view
     * and layout_toolbar.
     */
    protected abstract int getLayoutId();

    /**
     * Use as compose(createNetTransformer()) on a ResultModel stream; through FragmentResultMapper
     * it emits the data as a JSON string, or an error.
     */
    protected <T extends ResultModel, R> ObservableTransformer<T, R> createNetTransformer() {
        //noinspection unchecked
        return (ObservableTransformer<T, R>) new FragmentResultTransformer(this);
    }


}
