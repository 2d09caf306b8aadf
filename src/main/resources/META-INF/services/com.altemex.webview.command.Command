com.altemex.webview.ToastCommand
