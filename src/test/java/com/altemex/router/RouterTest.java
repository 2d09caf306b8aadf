/*
 * Drives Router end to end under Robolectric, with a route table and an interceptor registered the
 * way a module registers them. The tests cover activity launches with extras, fragment arguments,
 * single provider instances, unknown paths and interception. Each test calls Router.init on the
 * Robolectric application and reads started intents through its shadow. Recorder collects
 * NavigationCallback events in the order they fire, so a test can check both which callbacks ran
 * and in what sequence.
 */
package com.altemex.router;

import static com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY;
import static com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT;
import static com.altemex.router.annotation.model.RouterMeta.Type.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.altemex.router.annotation.model.RouterMeta;
import com.altemex.router.api.facade.Postcard;
import com.altemex.router.api.facade.callback.InterceptorCallback;
import com.altemex.router.api.facade.callback.NavigationCallback;
import com.altemex.router.api.facade.template.IInterceptor;
import com.altemex.router.api.facade.template.IProvider;
import com.altemex.router.api.facade.template.IRouteTable;
import com.altemex.router.api.launcher.Router;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    public static class TargetActivity extends Activity {}
    public static class LoginActivity extends Activity {}
    public static class TargetFragment extends Fragment {}

    public static class CountingProvider implements IProvider {
        /**
         * A static count of init calls that is never reset. Only providerIsCreatedOnce navigates
         * to this provider.
         */
        static int inits;

        @Override public void init(Context context) { inits++; }
    }

    /** Registered through src/test/resources/META-INF/services, as a module registers its table. */
    public static class Routes implements IRouteTable {
        @Override public List<RouterMeta> routes() {
            // Each entry gives a type, target class, path and extra. The interceptor below expects
            // routertest as the group of these routes.
            return Arrays.asList(
                    new RouterMeta(ACTIVITY, TargetActivity.class, "/routertest/TargetActivity", 0),
                    new RouterMeta(ACTIVITY, TargetActivity.class, "/routertest/MemberActivity", 10086),
                    new RouterMeta(ACTIVITY, LoginActivity.class, "/routertest/LoginActivity", 0),
                    new RouterMeta(FRAGMENT, TargetFragment.class, "/routertest/TargetFragment", 0),
                    new RouterMeta(PROVIDER, CountingProvider.class, "/routertest/CountingProvider", 0));
        }
    }

    /** Works as mine's LoginInterceptor (no user is logged in here), limited to this test's routes. */
    public static class LoginInterceptor implements IInterceptor {
        @Override public void init(Context context) {}

        @Override public void process(Postcard postcard, InterceptorCallback callback) {
            // Both the extra and the group must match, so a route in another group with the same
            // extra passes through.
            if (postcard.getExtra() == 10086 && "routertest".equals(postcard.getGroup())) {
                // The interrupt is reported to the original caller's callback first. LoginActivity
                // is then started with the original extras plus the blocked path under the key
                // path.
                callback.onInterrupt(null);
                Router.getInstance().build("/routertest/LoginActivity")
                        .with(postcard.getExtras()).withString("path", postcard.getPath()).navigation();
            } else {
                // Every other postcard continues unchanged.
                callback.onContinue(postcard);
            }
        }
    }

    static class Recorder implements NavigationCallback {
        final List<String> events = new ArrayList<>();
        @Override public void onFound(Postcard postcard) { events.add("found"); }
        @Override public void onLost(Postcard postcard) { events.add("lost"); }
        @Override public void onArrival(Postcard postcard) { events.add("arrival"); }
        @Override public void onInterrupt(Postcard postcard) { events.add("interrupt"); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // Runs before each test; the route table and the interceptor are picked up through their
        // services registration.
        Router.init(app);
    }

    @Test
    public void activityRouteDeliversItsExtras() {
        // With no context passed, the launch goes through the application, which is why the
        // started intent must carry FLAG_ACTIVITY_NEW_TASK.
        Router.getInstance().build("/routertest/TargetActivity").withString("key_data", "42").navigation(null, recorder);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("key_data"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // found is reported before arrival, and nothing else fires for an unmarked route.
        assertEquals(Arrays.asList("found", "arrival"), recorder.events);
    }

    @Test
    public void fragmentRouteGetsItsArguments() {
        // A fragment route returns the fragment, with the postcard extras in its arguments bundle.
        Object fragment = Router.instance.build("/routertest/TargetFragment").withInt("key_data", 7).navigation();
        assertEquals(7, ((TargetFragment) fragment).requireArguments().getInt("key_data"));
    }

    @Test
    public void providerIsCreatedOnce() {
        Object first = Router.getInstance().build("/routertest/CountingProvider").navigation();
        // Navigating by class returns the same object as navigating by path, and init has run only
        // once across both calls.
        assertSame(first, Router.getInstance().navigation(CountingProvider.class));
        assertEquals(1, CountingProvider.inits);
    }

    @Test
    public void unknownPathReportsLost() {
        // An unregistered path reports only onLost; found, arrival and interrupt never fire.
        Router.getInstance().build("/routertest/Nowhere").navigation(null, recorder);
        assertEquals(Arrays.asList("lost"), recorder.events);
    }

    @Test
    public void markedRouteIsDivertedToLoginWithItsPath() {
        Router.getInstance().build("/routertest/MemberActivity").withString("key_data", "9").navigation(null, recorder);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/routertest/MemberActivity", intent.getStringExtra("path"));
        assertEquals("9", intent.getStringExtra("key_data"));
        // The caller sees found and then interrupt, never arrival. The activity actually started
        // is LoginActivity, carrying both the blocked path and the original key_data.
        assertEquals(Arrays.asList("found", "interrupt"), recorder.events);
    }
}
