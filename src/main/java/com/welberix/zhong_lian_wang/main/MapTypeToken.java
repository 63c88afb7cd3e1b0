/*
 * TypeToken subclass that captures HashMap<String, String>, so Gson can parse a JSON object into
 * string pairs.
 */
package com.welberix.zhong_lian_wang.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken extends TypeToken<HashMap<String, String>> {
    final BillWebActivity activity;

    MapTypeToken(BillWebActivity activity) {
        this.activity = activity;
    }
}
