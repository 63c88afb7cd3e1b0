// Stand-in for JsBridge (lzyzsd): a WebView whose page and Java code call each other's named handlers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are JSON objects: a call has handlerName, data and callbackId; an answer has responseId
 * and responseData. The page sends through the JavascriptInterface "BridgeNative"; Java sends by
 * evaluating WebViewJavascriptBridge._handleMessageFromNative(message) in the page. The page side
 * offers WebViewJavascriptBridge.callHandler(name, data, callback) and
 * registerHandler(name, function(data, responseCallback)), and fires "WebViewJavascriptBridgeReady".
 */
public class BridgeWebView extends WebView {

    /**
     * The page-side script is written inline here; JsBridge itself loads a bundled
     * WebViewJavascriptBridge.js script file into the page when it finishes loading.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){BridgeNative.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_'+(++uid);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "send:function(d,cb){this.callHandler('',d,cb);},"
            + "init:function(h){handlers['']=h;},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName||''];if(!h)return;"
            + "h(m.data,function(r){if(m.callbackId)send({responseId:m.callbackId,responseData:r});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), "BridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Handles page messages whose handler name is empty or not registered.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler; before the page has loaded, the call waits for it.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_" + (++uniqueId);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatch(message);
        }
    }

    void onPageStarted() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    void onPageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (JSONObject message : queued) {
                dispatch(message);
            }
        }
    }

    private void dispatch(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    /**
     * A message from the page: an answer to one of our calls, or a call to one of our handlers.
     */
    void handleMessageFromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction response = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    answer.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                dispatch(answer);
            }
        };
        // A handler name that is given but not registered also falls back to the default handler
        // here. In JsBridge, only a message with an empty name goes to the default handler, and a
        // message with an unknown name reaches no handler.
        BridgeHandler handler = handlers.get(message.optString("handlerName", ""));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.optString("data", null), response);
        }
    }

    private class NativeSide {
        @JavascriptInterface
        public void send(final String json) {
            // Called on the WebView's binder thread; handlers run on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
