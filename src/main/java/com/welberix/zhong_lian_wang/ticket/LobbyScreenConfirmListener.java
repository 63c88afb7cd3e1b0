/*
 * When the filter dialog is confirmed, stores the chosen condition in the fragment and reloads the
 * tickets. page is reset to 1 before loadTickets runs, so the new condition is queried from the
 * first page.
 */
package com.welberix.zhong_lian_wang.ticket;

import android.view.View;

import com.welberix.zhong_lian_wang.bean.ConditionModel;
import com.welberix.zhong_lian_wang.widget.ScreenDialog;

/**
 * 筛选确认结果
 */
class LobbyScreenConfirmListener implements ScreenDialog.ConfirmOnListener {
    final LobbyFragment fragment;

    LobbyScreenConfirmListener(LobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ConditionModel condition, View view) {
        fragment.condition = condition;
        // 刷新数据
        fragment.page = 1;
        fragment.loadTickets();
    }
}
