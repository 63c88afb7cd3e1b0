/*
 * Receives the business type picked in SelectGenderDialog. It stores the type's code as
 * CollaborativeActivity's filter, shows the type's name and reloads the records.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.bean.UserXTBeans;
import com.welberix.zhong_lian_wang.widget.SelectGenderDialog;

class GenderSelectListener implements SelectGenderDialog.OnGenderListener {
    final CollaborativeActivity activity;

    GenderSelectListener(CollaborativeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void setGender(View v, UserXTBeans.StyleListBean bean, int position) {
        // Resetting to page 1 first makes the reload start over, so CollaborativeRecordCallback
        // clears the old rows.
        activity.page = 1;
        activity.type = bean.getCode();
        activity.tvChoose.setText(bean.getName());
        activity.loadRecords();
    }
}
