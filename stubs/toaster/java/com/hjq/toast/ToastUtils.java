// Stand-in for Toaster (com.hjq.toast.ToastUtils), written from the app's callers.
package com.hjq.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows platform toasts on the main thread, one at a time; init must come first. */
public final class ToastUtils {

    private static Application application;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        show(application.getText(resId));
    }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("ToastUtils.init has not been called");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(text));
            return;
        }
        cancel();
        // The toast always has the platform's own look here, whereas Toaster draws its toasts with
        // a styled view of its own.
        current = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        current.show();
    }

    /** Shows the text only when the app is a debuggable build. */
    public static void debugShow(int resId) {
        if (isDebuggable()) show(resId);
    }

    public static void debugShow(CharSequence text) {
        if (isDebuggable()) show(text);
    }

    public static void cancel() {
        if (current != null) current.cancel();
        current = null;
    }

    private static boolean isDebuggable() {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
