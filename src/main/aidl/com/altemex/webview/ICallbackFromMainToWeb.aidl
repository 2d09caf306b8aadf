package com.altemex.webview;

// The main process answers a web command through this callback.
interface ICallbackFromMainToWeb {
    void onResult(in Map result);
}
