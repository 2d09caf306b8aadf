/*
 * Boot command written as a test. It builds the launcher activity against the stub backend and
 * then builds the activity the launcher starts. When a route system property is given, it also
 * opens that route. Each opened screen gets a few seconds of looper time to load; its shown text
 * is then printed and its decor view drawn into a PNG file. open turns a started intent into a
 * built activity, show waits, prints and draws, and collect walks the view tree for text.
 */
package com.at.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.altemex.router.api.launcher.Router;
import com.at.video.main.ui.launch.LaunchActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): boots the app from the launcher against stubs/server, follows it to
 * the main screen (or opens -Droute=... through the router), prints each screen's visible text and writes
 * a screenshot of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The application's onCreate has already started the server, so this only returns the kept
        // address.
        System.out.println("backend: " + AppHost.url());
        // As the app starts: the launcher (which saves the config every screen reads), then the main screen.
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        // The launcher starts the main screen itself; Robolectric only queues that intent, so the
        // activity is built from it here, waiting up to 30 s.
        open(AppHost.nextStartedActivity(30000));
        // Without a -Droute property the command ends after the main screen.
        String route = System.getProperty("route", "");
        if (route.isEmpty()) return;
        // A fragment route gives back the fragment instance; any other result is taken to mean an
        // activity was started, and it is picked from the started queue.
        Object target = Router.getInstance().build(route).navigation();
        if (target instanceof Fragment) {
            // A fragment needs a host, so a plain FragmentActivity is built and the fragment is
            // added to its content view at once with commitNow.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
            show(host, route);
        } else {
            open(AppHost.nextStartedActivity(10000));
        }
    }

    private static void open(Intent intent) throws Exception {
        // The class is loaded from the intent's component name because Robolectric builds
        // activities from a class; a component that is not an Activity fails asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(type, intent).setup().get(), type.getSimpleName());
    }

    private static void show(Activity activity, String name) throws Exception {
        // The condition ignores the screen and only waits out three seconds of wall time while the
        // looper keeps running, so the 10 s limit is never reached.
        long end = System.currentTimeMillis() + 3000; // lets the screen load its data
        AppHost.waitUntil(() -> System.currentTimeMillis() > end, 10000);
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + name + " ==\n" + text);
        // Each side is at least 1 because createBitmap rejects a zero size, which a root with no
        // layout would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of characters other than letters and digits becomes one underscore, so the
        // route /home/MoreActivity gives _home_MoreActivity.png.
        File file = new File("target/screens/" + name.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return;
        // Empty texts are left out, so the printout has no blank lines from them.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
