/*
 * Callback that receives a list of loaded objects.
 */
package com.welberix.common.widget;

import java.util.List;

public interface DataCallback {
    void onData(List<Object> list);
}
