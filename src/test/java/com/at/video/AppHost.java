package com.at.video;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.altemex.network.ApiFactory;
import com.altemex.webview.mainprocess.MainProcessCommandService;
import com.altemex.webview.webviewprocess.WebViewProcessCommandDispatcher;
import com.at.common.global.CacheHelper;
import com.at.common.global.Constants;
import com.at.stub.server.StubServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part, for the tests and the start command: starts stubs/server and points the app at it
 * through the setting the app already reads (the cached address under the package name), then lets
 * GlobalApplication start as it does.
 */
public class AppHost extends GlobalApplication {
    public static StubServer server;
    private static String url;

    /** The backend's base URL; started on first use. */
    public static synchronized String url() {
        if (server == null) {
            server = new StubServer();
            url = server.start();
        }
        return url;
    }

    @Override
    public void onCreate() {
        CacheHelper.getInstance().putString(getPackageName(), url());
        super.onCreate();
        // A process inits ApiFactory once; tests share one JVM, so the factory is pointed at the address again.
        ApiFactory.getInstance().setBaseUrl(Constants.INSTANCE.getBASE_URL());
        // The system hands a bound service's binder to the connection; Robolectric does not, and the
        // process binds once per JVM, so the host hands the web commands' main-process binder over here.
        WebViewProcessCommandDispatcher.Companion.getInstance().onServiceConnected(null,
                new MainProcessCommandService().onBind(null));
        // After a main-thread crash the app's crash handler runs the main looper itself; under the paused
        // looper of a test that loop never returns, so there the crash fails the test instead of hanging it.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (ShadowLooper.looperMode() != LooperMode.Mode.PAUSED || Looper.myLooper() != Looper.getMainLooper()) crash.uncaughtException(thread, e);
            else throw new AssertionError("uncaught on the main thread", e);
        });
    }

    /** Runs the main looper (and its clock) until the condition holds; the network runs on its own threads. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStartedActivity(long millis) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }
}
