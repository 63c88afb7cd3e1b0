/*
 * Keeps a HomeSelectPop above the soft keyboard by moving it whenever the keyboard state changes.
 */
package com.welberix.common.widget;

class HomeSelectCallback implements com.lxj.xpopup.util.KeyboardUtils.OnSoftInputChangedListener {
    final HomeSelectPop pop;

    HomeSelectCallback(HomeSelectPop pop) {
        this.pop = pop;
    }

    @Override
    public void onSoftInputChanged(int position){
        // A value of 0 moves the popup back down; any other value is passed to moveUpToKeyboard to
        // lift the popup by that amount.
        if (position == 0){
            com.lxj.xpopup.util.XPopupUtils.moveDown(pop);
        }else {
            com.lxj.xpopup.util.XPopupUtils.moveUpToKeyboard(position, pop);
        }
    }
}
