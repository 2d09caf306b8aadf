package androidx.lifecycle;

import android.content.Context;

/**
 * Starts {@link ProcessLifecycleOwner} by hand. androidx.startup does it only in the main process
 * (its provider runs there), so other processes call {@link #init(Context)} themselves.
 */
public final class LifecycleInitializer {

    private LifecycleInitializer() {
    }

    public static void init(Context context) {
        LifecycleDispatcher.init(context);
        // ProcessLifecycleOwner.init is internal to lifecycle-process; this is its JVM name
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
    }
}
