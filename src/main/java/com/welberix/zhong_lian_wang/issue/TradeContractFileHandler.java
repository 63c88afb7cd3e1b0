package com.welberix.zhong_lian_wang.issue;

import android.os.Handler;
import android.os.Message;

import com.welberix.common.util.ToastUtils;

import java.io.File;

/**
 * Brings results of the background PDF copy back onto this handler's thread.
 */
class TradeContractFileHandler extends Handler {
    final TradeContractActivity activity;

    TradeContractFileHandler(TradeContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what 1 carries the copied File in obj to upload; what 2 means the pick was not a PDF;
        // what 3 means the copy failed. Other codes are ignored.
        switch (msg.what) {
            case 1:
                activity.uploadFile((File) msg.obj);
                break;

            case 2:
                ToastUtils.showShortToast(activity.activity, "合同文件必须是pdf格式!");
                break;

            case 3:
                ToastUtils.showShortToast(activity.activity, "合同文件读取失败");
                break;
        }
    }
}
