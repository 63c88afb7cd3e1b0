package com.welberix.zhong_lian_wang.issue;

import android.view.View;
import android.widget.AdapterView;

import com.welberix.zhong_lian_wang.bean.ListByTypeModel;

import java.util.List;

/**
 * Toggles the selected endorsement count of OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment, List items.
 */
class EndorsementItemClickListener implements AdapterView.OnItemClickListener {

    final OtherReleaseFragment fragment;
    final List items;

    EndorsementItemClickListener(OtherReleaseFragment frag, List list) {
        this.fragment = frag;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListByTypeModel.OptionBean bean = (ListByTypeModel.OptionBean) items.get(position);
        String currentValue = fragment.etNumberEndorsement.getText().toString().trim();
        // Tapping the value already in the field clears it, so a second tap on the same item
        // deselects it.
        String newValue = currentValue.equals(bean.getValue()) ? "" : bean.getValue();
        fragment.etNumberEndorsement.setText(newValue);
        // The adapter is given the field's new value, so clearing the field clears the selection.
        fragment.endorsementNumberAdapter.setSelectedValue(newValue);
    }
}
