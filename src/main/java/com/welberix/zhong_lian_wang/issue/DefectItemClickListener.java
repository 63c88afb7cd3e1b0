/*
 * Handles taps on the defect grid, keeping fragment.selectedDefects keyed by the integer value of
 * each defect id. Item 0 stands alone: tapping it resets the selection to just item 0, while other
 * items toggle in and out. A tap never empties the selection, since removing the last item puts
 * item 0 back. Items with a count input go through DefectNumDialog instead of being added
 * directly.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.widget.DefectNumDialog;

class DefectItemClickListener implements AdapterView.OnItemClickListener {
    final DefectListObserver observer;

    DefectItemClickListener(DefectListObserver defectListObserver) {
        this.observer = defectListObserver;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        DefectModel item = (DefectModel) this.observer.fragment.defects.get(position);
        // Resetting to item 0 also puts each selected count back to 1 and disables and blanks the
        // free-text description.
        if (position == 0) {
            this.observer.fragment.etDefectDescription.setEnabled(false);
            this.observer.fragment.etDefectDescription.setHintTextColor(CommonUtil.getColor(this.observer.fragment.getContext(), R.color.msg_color_hint));
            this.observer.fragment.etDefectDescription.setText("");
            // Counts with no value are left empty rather than set to 1.
            for (int intValue : this.observer.fragment.selectedDefects.keySet()) {
                DefectModel model = (DefectModel) this.observer.fragment.selectedDefects.get(Integer.valueOf(intValue));
                if (!(model.getCountInput() == null || TextUtils.isEmpty(model.getCountInput().getValue()))) {
                    model.getCountInput().setValue("1");
                }
            }
            this.observer.fragment.selectedDefects.clear();
            // Integer.parseInt throws NumberFormatException for a non-numeric id, here and at each
            // other key lookup.
            this.observer.fragment.selectedDefects.put(Integer.parseInt(item.getId()), item);
            this.observer.fragment.defectAdapter.setCheckedDefects(this.observer.fragment.selectedDefects);
            return;
        }

        // Picking a non-default item drops item 0 if it was selected, so the two kinds never
        // coexist. An item that asks for a count drops it only once the count is confirmed
        // (DefectNumConfirmListener), so a cancelled dialog leaves item 0 selected.
        DefectModel model = (DefectModel) this.observer.fragment.defects.get(0);
        if (this.observer.fragment.selectedDefects.containsKey(Integer.parseInt(model.getId())) && item.getCountInput() == null) {
            this.observer.fragment.selectedDefects.clear();
        }

        // Tapping a selected item removes it and resets its count to 1. Example: with only plain
        // item A selected, tapping A empties the selection, and item 0 is put back.
        if (this.observer.fragment.selectedDefects.containsKey(Integer.parseInt(item.getId()))) {
            if (!(item.getCountInput() == null || TextUtils.isEmpty(item.getCountInput().getValue()))) {
                item.getCountInput().setValue("1");
            }
            this.observer.fragment.selectedDefects.remove(Integer.valueOf(Integer.parseInt(item.getId())));
            // Id 11 is the one item tied to the description field, which is disabled and cleared
            // when that item is deselected.
            if (item.getId().equals("11")) {
                this.observer.fragment.etDefectDescription.setEnabled(false);
                this.observer.fragment.etDefectDescription.setHintTextColor(CommonUtil.getColor(this.observer.fragment.getContext(), R.color.msg_color_hint));
                this.observer.fragment.etDefectDescription.setText("");
            }
            if (this.observer.fragment.selectedDefects.size() == 0) {
                this.observer.fragment.selectedDefects.put(Integer.parseInt(model.getId()), model);
            }
            this.observer.fragment.defectAdapter.setCheckedDefects(this.observer.fragment.selectedDefects);
        } else if (item.getCountInput() != null) {
            new DefectNumDialog(this.observer.fragment.getContext()).builder().setContent(item).setConfirm(new DefectNumConfirmListener(this)).show();
        } else {
            // Selecting id 11 enables the description field and switches it to the other hint
            // colour.
            if (item.getId().equals("11")) {
                this.observer.fragment.etDefectDescription.setEnabled(true);
                this.observer.fragment.etDefectDescription.setHintTextColor(CommonUtil.getColor(this.observer.fragment.getContext(), R.color.msg_color_hint_low));
            }
            // Example: with only item 0 selected, tapping plain item A clears item 0 above and
            // leaves just A.
            this.observer.fragment.selectedDefects.put(Integer.parseInt(item.getId()), item);
            this.observer.fragment.defectAdapter.setCheckedDefects(this.observer.fragment.selectedDefects);
        }
    }
}
