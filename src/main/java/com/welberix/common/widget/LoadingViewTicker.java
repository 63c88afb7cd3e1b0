/*
 * Animation step for a LoadingView that moves its progress value forward and requests a redraw.
 */
package com.welberix.common.widget;

class LoadingViewTicker implements Runnable {
    final LoadingView view;

    LoadingViewTicker(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Progress grows by 0.05 per step, so one cycle from 0 back to 0 takes about 20 steps.
        if(view.progress >= 1) {
            view.progress = 0;
        } else {
            view.progress += 0.05f;
        }

        // postInvalidate schedules the redraw on the UI thread, so this step can run from any
        // thread.
        view.postInvalidate();
    }
}
