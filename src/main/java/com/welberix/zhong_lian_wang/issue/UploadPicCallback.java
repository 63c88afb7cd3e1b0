/*
 * Handles the result of a bill picture upload for OtherReleaseFragment. On success it loads the
 * returned URL into the front or back image view chosen by fragment.paperSide, stores the URL on
 * the fragment and hides that side's prompt text. On failure it shows the server message as a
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

/**
 * Shows an uploaded bill picture on the front or back side of OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class UploadPicCallback extends LoadingObserver {

    final OtherReleaseFragment fragment;

    UploadPicCallback(OtherReleaseFragment frag, Context ctx) {
        super(ctx);
        this.fragment = frag;
    }

    @Override
    public void onNext(Object obj) {
        // The raw LoadingObserver value is cast to ResultModel<UploadPicModel>; a value of another
        // type fails at the cast or when its fields are read.
        handleUpload((ResultModel<UploadPicModel>) obj);
    }

    public void handleUpload(ResultModel<UploadPicModel> result) {
        // "10000" is the code treated as success here; any other code goes to the toast branch.
        if ("10000".equals(result.code)) {
            String url = result.data.getUrl();
            // Side 1 is the front and side 2 the back; any other paperSide value shows nothing and
            // stores no URL.
            if (fragment.paperSide == 1) {
                Glide.with(fragment.getActivity()).asBitmap().load(url).into(fragment.rvUploadPaperPositive);
                // The URL is kept on the fragment, and its prompt text is hidden after the image
                // load starts.
                fragment.positiveImageUrl = url;
                fragment.logMessage(url);
                fragment.tvUploadPaperPositive.setVisibility(View.GONE);
            } else if (fragment.paperSide == 2) {
                Glide.with(fragment.getActivity()).asBitmap().load(url).into(fragment.rvUploadPaperReverse);
                // The back URL is stored in its own field, so the two sides never overwrite each
                // other.
                fragment.reverseImageUrl = url;
                fragment.tvUploadPaperReverse.setVisibility(View.GONE);
            }
        } else {
            // Uses the server's message text as it is.
            ToastUtils.showShortToast(fragment.getContext(), result.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
