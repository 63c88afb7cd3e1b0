/*
 * Shows an error's message as a short toast; BaseObserver.onError runs it after a delay.
 */
package com.welberix.common.observer;

import android.text.TextUtils;

import com.welberix.common.app.BCApplication;
import com.welberix.common.okhttp.utils.MyException;
import com.welberix.common.util.ToastUtils;

class ErrorToastTask implements Runnable{





    final BaseObserver observer;
    final MyException error;

    ErrorToastTask(BaseObserver observer, MyException error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void run() {
        // No toast is shown for an empty message, for either of the two literal messages listed,
        // or for code 20000. The code is compared as text, so a numeric or string 20000 both
        // match.
        if (!TextUtils.isEmpty(error.message) && !error.message.equals("未授权") && !error.message.equals("请输入支付密码") && !"20000".equals(String.valueOf(error.code))) {
            ToastUtils.showShortToast( BCApplication.getApplication(), error.message);
        }
    }
}
