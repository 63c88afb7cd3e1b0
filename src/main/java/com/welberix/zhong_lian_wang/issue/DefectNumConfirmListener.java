package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.widget.DefectNumDialog;

/**
 * Adds the defect from the count dialog to the selection in place of item 0. A repeat id replaces
 * the earlier entry.
 */
class DefectNumConfirmListener implements DefectNumDialog.ConfirmOnListener {
    final DefectItemClickListener listener;

    DefectNumConfirmListener(DefectItemClickListener defectItemClickListener) {
        this.listener = defectItemClickListener;
    }

    @Override
    public void onClick(View view, DefectModel defectModel) {
        this.listener.observer.fragment.selectedDefects.remove(Integer.parseInt(this.listener.observer.fragment.defects.get(0).getId()));
        this.listener.observer.fragment.selectedDefects.put(Integer.parseInt(defectModel.getId()), defectModel);
        this.listener.observer.fragment.defectAdapter.setCheckedDefects(this.listener.observer.fragment.selectedDefects);
    }
}
