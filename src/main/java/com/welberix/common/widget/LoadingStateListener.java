package com.welberix.common.widget;

/**
 * Network error notifications for a screen: onNetworkError shows its error page, onRetryTapped
 * hides it again and retries.
 */
public interface LoadingStateListener {

    void onNetworkError();

    void onRetryTapped();

}
