package com.welberix.common.model;

import android.os.Bundle;

/**
 * An EventBus event naming where to go (key), with optional arguments in a Bundle.
 */
public class RouteParams {
    private String key;
    private Bundle bundle;

    public RouteParams(String key) {
        this.key = key;
    }

    public RouteParams(Bundle bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
