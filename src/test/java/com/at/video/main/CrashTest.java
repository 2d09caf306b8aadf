/*
 * Checks that the default uncaught-exception handler, installed when the application starts,
 * reacts to a crash on the main thread by starting SystemDialog. The crash is raised through the
 * main looper, and the test then polls the application's queue of started activities until an
 * intent appears.
 */
package com.at.video.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.at.video.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The crash handler that MainApplication hooks at start opens SystemDialog for a main-thread crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CrashTest {
    @Test
    public void mainThreadCrashOpensSystemDialog() throws Exception {
        // Robolectric catches what escapes its main looper, so the exception is handed to the default
        // handler on the main thread, as the runtime does on a device.
        new Handler(Looper.getMainLooper()).post(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash")));
        Intent next = null;
        // In this looper mode the main looper runs on its own thread, so the dialog is started
        // asynchronously. The loop polls up to 200 times, 50 ms apart, which is about ten seconds.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.video.module_widget.dialog.SystemDialog", next.getComponent().getClassName());
    }
}
