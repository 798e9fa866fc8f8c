package com.jruilibrary.widget.jsbridje;

/**
 * Java side of the bridge. A page message naming a handler reaches handler(name, data, answer)
 * of the handler registered under that name (else of the default handler); a message naming
 * none reaches handler(data, answer) of the default handler; links the page follows reach
 * urlHandler of the default handler.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);

    void handler(String handlerName, String data, CallBackFunction function);

    void urlHandler(String url, CallBackFunction function);
}
