// Stand-in for JsBridge (lzyzsd): the handler for page messages sent without a handler name.
package com.github.lzyzsd.jsbridge;

/**
 * Answers such a message with no data, so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
