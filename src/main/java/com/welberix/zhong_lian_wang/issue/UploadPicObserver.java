/*
 * Handles the result of a bill photo upload. On success it shows the returned image in the view
 * chosen by fragment.uploadSide and stores its URL; otherwise it shows the server message in a
 * toast.
 */
package com.welberix.zhong_lian_wang.issue;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welberix.common.network.ResultModel;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.ToastUtils;
import com.welberix.zhong_lian_wang.bean.UploadPicModel;

class UploadPicObserver extends LoadingObserver {
    final GeneralReleaseFragment fragment;

    UploadPicObserver(GeneralReleaseFragment generalReleaseFragment, Context context) {
        super(context);
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onNext(Object obj) {
        handleUploadResult((ResultModel) obj);
    }

    public void handleUploadResult(ResultModel<UploadPicModel> resultModel) {
        // Only code 10000 counts as success.
        if ("10000".equals(resultModel.code)) {
            String url = resultModel.data.getUrl();
            // uploadSide 1 fills the positive view and also starts recognizeImage on the URL, 2
            // fills the reverse view only, and any other value changes nothing.
            if (this.fragment.uploadSide == 1) {
                Glide.with(this.fragment.getActivity()).asBitmap().load(url).into(this.fragment.rvUploadPaperPositive);
                this.fragment.billImagePositive = url;
                this.fragment.recognizeImage(url);
                // The prompt label is hidden once the image is in place.
                this.fragment.tvUploadPaperPositive.setVisibility(View.GONE);
            } else if (this.fragment.uploadSide == 2) {
                Glide.with(this.fragment.getActivity()).asBitmap().load(url).into(this.fragment.rvUploadPaperReverse);
                this.fragment.billImageReverse = url;
                this.fragment.tvUploadPaperReverse.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShortToast(this.fragment.getContext(), resultModel.message);
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }
}
