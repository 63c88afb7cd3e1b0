/*
 * Base RxJava observer for network calls that checks connectivity on subscribe and reports
 * failures either to a LoadingStateListener or as a delayed toast. An offline subscription shows a
 * toast throttled across all observers through static state, notifies the listener and calls
 * onComplete. Subclasses supply onNext and may override onComplete.
 */
package com.welberix.common.observer;

import android.content.Context;
import android.os.Handler;

import com.welberix.common.app.BCApplication;
import com.welberix.common.okhttp.utils.MyException;
import com.welberix.common.okhttp.utils.RetrofitUtil;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    private final int timeoutMillis = 5000;
    private LoadingStateListener loadingView;
    /**
     * Static, so the toast throttle is shared by every observer in the process.
     */
    private static long lastToastTime = -1;
    private static long lastNetworkErrorTime = -1;
    private static int lastErrorCode;

    public BaseObserver() {
    }

    public BaseObserver(LoadingStateListener loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Context context = BCApplication.getApplication();
        boolean networkConnected = CommonUtil.isNetworkConnected(context);
        if (!networkConnected) {

            // The first offline subscription toasts; later ones toast only when at least 5000 ms
            // have passed since the previous offline toast.
            if (lastToastTime<0 || (System.currentTimeMillis() - lastToastTime) >= timeoutMillis) {
                ToastUtils.showToast(BCApplication.getApplication(), R.string.network_request_timeout);
                lastToastTime = System.currentTimeMillis();
            }
            if (loadingView!=null) {
                loadingView.onNetworkError();
            }
            onComplete();
        }else {
            onComplete();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Network errors go to the listener alone. Other errors, and network errors with no
        // listener, are converted and toasted.
        if (RetrofitUtil.isNetworkError(e) && loadingView!=null) {
            loadingView.onNetworkError();
        }else {
            MyException myException = RetrofitUtil.toMyException(e);
            lastErrorCode = myException.code;
            // new Handler() binds to the calling thread's Looper, so onError must run on a Looper
            // thread such as the main thread. The toast appears 500 ms later.
            new Handler().postDelayed(new ErrorToastTask(this,myException),500);
        }
    }
}
