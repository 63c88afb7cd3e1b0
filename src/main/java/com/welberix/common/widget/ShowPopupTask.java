package com.welberix.common.widget;

class ShowPopupTask implements Runnable {
    final HomeSelectPop pop;

    ShowPopupTask(HomeSelectPop pop) {
        this.pop = pop;
    }

    /**
     * Runs once the dialog's decor view is laid out: adds the popup to it and shows its content.
     */
    @Override
    public void run() {
        pop.init();
    }
}
