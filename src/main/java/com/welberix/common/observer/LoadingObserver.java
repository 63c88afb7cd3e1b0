/*
 * Observer that shows a loading dialog while a request runs: the dialog is shown after subscribing
 * and dismissed on completion or error.
 */
package com.welberix.common.observer;

import android.app.Activity;
import android.content.Context;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.dialog.LoadingDialog;
import com.welberix.common.widget.LoadingStateListener;

import io.reactivex.disposables.Disposable;

public abstract class LoadingObserver<T> extends BaseObserver<T> {

    private Context context;
    private LoadingDialog loadingDialog;
    public LoadingObserver(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setImmersive(false)
                .setCanceledOnTouchOutside(false)// 设置点击屏幕 Dialog 不消失
                .create();
    }

    /**
     * The context is the fragment's activity or the listener itself cast to Context. onSubscribe
     * later casts it to Activity.
     */
    public LoadingObserver(LoadingStateListener loadingView,boolean dialog) {
        super(loadingView);
        if (loadingView instanceof BaseFragment) {
            context = ((BaseFragment) loadingView).getActivity();
        }else {
            context = (Context) loadingView;
        }
        loadingDialog = new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setImmersive(true)
                .setCanceledOnTouchOutside(false)// 设置点击屏幕 Dialog 不消失
                .create();
    }


    @Override
    public void onComplete() {
        dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // BaseObserver.onSubscribe calls onComplete, which here dismisses the dialog. The dialog
        // must therefore be shown after this call, or it would close at once.
        super.onSubscribe(d);
        if (!((Activity)context).isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissLoading();
    }

    public void dismissLoading() {
        // Dismissing after the dialog's window has been detached, for example once the activity is
        // gone, throws IllegalArgumentException, which is ignored.
        try {
            loadingDialog.dismiss();
        } catch ( IllegalArgumentException ex) {
        }
    }
}
