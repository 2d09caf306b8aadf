package com.altemex.webview;

import com.altemex.webview.ICallbackFromMainToWeb;

// The web process hands a page's command to the main process.
interface IWebToMain {
    void handleWebAction(String command, in Map params, ICallbackFromMainToWeb callback);
}
