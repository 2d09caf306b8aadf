/*
 * Test application that starts the stub backend once per JVM and writes its address to the cache
 * under the package name before the parent application's startup runs. After startup it re-points
 * the network factory, hands over the web commands' binder and wraps the crash handler. It also
 * tracks each activity from creation to destruction, so onTerminate can destroy whatever a test
 * left behind. The static waitUntil and nextStartedActivity helpers turn the paused main looper in
 * small steps, which lets tests wait on work that other threads finish and post back.
 */
package com.at.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.altemex.network.ApiFactory;
import com.altemex.webview.mainprocess.MainProcessCommandService;
import com.altemex.webview.webviewprocess.WebViewProcessCommandDispatcher;
import com.at.common.global.CacheHelper;
import com.at.common.global.Constants;
import com.at.common.utils.LoadingUtil;
import com.at.stub.server.StubServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
    /**
     * Shared by every test in the JVM and null until url() first runs; tests reach it through this
     * field to reset or edit the stub's data.
     */
    public static StubServer server;
    /**
     * The address that start returned, kept so every later call gives the same value.
     */
    private static String url;
    /** The activities this test built and has not destroyed. */
    private final List<Activity> activities = new ArrayList<>();

    /** The backend's base URL; started on first use. */
    public static synchronized String url() {
        // Because the method is synchronized, the server starts only once even if two threads ask
        // together; every later call returns the kept address.
        if (server == null) {
            server = new StubServer();
            url = server.start();
        }
        return url;
    }

    @Override
    public void onCreate() {
        // The list this callback keeps is what onTerminate destroys; an activity leaves it only
        // through onActivityDestroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
        });
        // The address must be in the cache before super.onCreate runs so the startup finds it;
        // calling url() here also starts the server when no test has yet.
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
        // The previous handler is captured first and still gets every crash except a main-thread
        // one under the paused looper mode.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Example: a crash on a network thread, or any crash outside paused mode, still
            // reaches the app's own handler.
            if (ShadowLooper.looperMode() != LooperMode.Mode.PAUSED || Looper.myLooper() != Looper.getMainLooper()) crash.uncaughtException(thread, e);
            else throw new AssertionError("uncaught on the main thread", e);
        });
    }

    /**
     * The runner ends a test here without destroying what it built, and keeps the main looper for the
     * next: a screen left resumed went on collecting its view model's late answers in the next test,
     * against that test's empty cache, and a loading dialog left open failed the next showLoading. They
     * are closed here, as the system closes them, while this test's looper still holds them.
     */
    @Override
    public void onTerminate() {
        // The loading dialog is closed first, since one left open failed the next test's
        // showLoading.
        LoadingUtil.dismiss();
        // Iterates over a copy because callActivityOnDestroy fires onActivityDestroyed, which
        // removes entries from the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            new Instrumentation().callActivityOnDestroy(activity);
            // peekDecorView gives null when no window view was ever built, so only decors actually
            // attached to a window are removed.
            android.view.View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.getParent() != null) activity.getWindowManager().removeViewImmediate(decor);
        }
        super.onTerminate();
    }

    /** Runs the main looper (and its clock) until the condition holds; the network runs on its own threads. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time, while idleFor moves the looper clock by 50 ms per turn;
        // a 1000 ms limit allows roughly fifty turns, since each sleeps 20 ms.
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the first turn, so one that already holds returns at
        // once without running the looper, even with millis of 0.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs every task due within the next 50 ms of looper time, so posted delays and
            // timers advance although little real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep gives the network threads time to finish and post their results
            // to the main looper.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStartedActivity(long millis) {
        // A one-slot array lets the lambda keep the intent it took, because getNextStartedActivity
        // removes it from the queue and it cannot be read a second time.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }
}
