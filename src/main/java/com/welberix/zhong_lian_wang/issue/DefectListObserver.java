/*
 * Loads the defect list, binds it to the grid with a fresh adapter and click handler, and starts
 * the selection at item 0 only.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.zhong_lian_wang.adapter.DefectFilterAdapter;
import com.welberix.zhong_lian_wang.bean.DefectModel;

import java.util.HashMap;
import java.util.List;

class DefectListObserver extends BaseObserver<Object> {
    final GeneralReleaseFragment fragment;

    DefectListObserver(GeneralReleaseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onNext(Object obj) {
        this.fragment.defects = (List) new Gson().fromJson(obj.toString(), new DefectListTypeToken(this).getType());
        // The selection map is created once and reused; a reload clears it below instead of
        // replacing it.
        if (this.fragment.selectedDefects == null) {
            this.fragment.selectedDefects = new HashMap<>();
        }
        this.fragment.defectAdapter = new DefectFilterAdapter(this.fragment.getContext(), this.fragment.defects);
        this.fragment.gvDefectsList.setAdapter(this.fragment.defectAdapter);
        this.fragment.gvDefectsList.setOnItemClickListener(new DefectItemClickListener(this));
        // The list must hold at least one entry, since item 0 is read unconditionally and selected
        // as the default.
        DefectModel defectModel = (DefectModel) this.fragment.defects.get(0);
        this.fragment.selectedDefects.clear();
        this.fragment.selectedDefects.put(Integer.parseInt(defectModel.getId()), defectModel);
        this.fragment.defectAdapter.setCheckedDefects(this.fragment.selectedDefects);
    }
}
