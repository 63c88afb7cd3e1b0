// Stand-in for JsBridge (lzyzsd): a Java handler that JavaScript calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * @param data     what the page sent
     * @param function answers the page's call; may be left uncalled
     */
    void handler(String data, CallBackFunction function);
}
