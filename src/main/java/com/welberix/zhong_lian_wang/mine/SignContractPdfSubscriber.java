/*
 * Parses the contract download response into DownLoadConstractModel and opens the bundled pdf.js
 * viewer in the activity's WebView with the contract path as its file parameter. It then starts
 * the verification-code countdown.
 */
package com.welberix.zhong_lian_wang.mine;

import android.net.Uri;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.DownLoadConstractModel;

class SignContractPdfSubscriber extends LoadingObserver<Object> {

  final SignContractActivity activity; SignContractPdfSubscriber(SignContractActivity activity, LoadingStateListener loadingListener, boolean isShowLoading) { super(loadingListener, isShowLoading); this.activity = activity; }

  @Override
  public void onNext(Object o) {
    DownLoadConstractModel model= new Gson().fromJson(o.toString(),DownLoadConstractModel.class);
    // Uri.encode also escapes / ? and &, so the whole path stays one value of the file query
    // parameter; for example, a/b.pdf becomes a%2Fb.pdf.
    activity.wbView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file="+ Uri.encode(model.getPath()));
    activity.tvVerificationCode.initTimer();

  }
}
