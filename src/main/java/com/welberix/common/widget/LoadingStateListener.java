package com.welberix.common.widget;

/**
 * Start and stop notifications for a loading state.
 */
public interface LoadingStateListener {

    void onStart2();

    void onStop2();

}
