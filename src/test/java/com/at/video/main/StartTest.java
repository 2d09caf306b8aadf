/*
 * Drives the app's start flow under Robolectric. The launcher loads backend config and forwards to
 * the main screen, the main screen swaps tab fragments, login fetches trackers, the splash and
 * launcher screens show a cached start ad with a countdown, and the ad service downloads and
 * caches ads. Most steps are asynchronous, so tests wait through AppHost.nextStartedActivity or
 * AppHost.waitUntil with timeouts rather than asserting at once. Several tests seed CacheHelper
 * entries, the "ads" list or the "key_data_3" address, before launching, because the activities
 * read them when they are created.
 */
package com.at.video.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.at.common.global.CacheHelper;
import com.at.module_export_main.IMainService;
import com.at.stub.server.StubServer;
import com.at.video.AppHost;
import com.at.video.main.service.AdService;
import com.at.video.main.ui.launch.LaunchActivity;
import com.at.video.main.ui.main.MainActivity;
import com.at.video.main.ui.splash.HintDialog;
import com.at.video.main.ui.splash.SplashActivity;
import com.at.video.main.widget.BottomAdView;
import com.at.video.mine.ui.login.LoginActivity;
import com.at.video.mine.databinding.MineActivityLoginBinding;
import com.video.module_widget.utils.TrackersUtil;
import com.at.video.main.widget.CountdownTextView;
import com.video.module_widget.entity.AdvertisingBean;
import com.video.module_widget.utils.JsonUtils;
import com.squareup.moshi.Types;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launch, splash, main screen and start-ad cache, against stubs/server started in-process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class StartTest {

    /**
     * Builds LaunchActivity from the same MAIN/LAUNCHER intent a home-screen tap sends and takes
     * it through create, start and resume. Callers read what it starts from the application's
     * queue of started activities.
     */
    private static LaunchActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @Test
    public void launchReachesMainScreenAndSavesConfig() {
        LaunchActivity activity = launch();
        // The launcher fetches config from the stub backend before moving on, so the main-screen
        // intent can take seconds to appear; 20 s is the upper bound.
        Intent next = AppHost.nextStartedActivity(20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The agreement text comes from the stub server's config. Finding it in the main service
        // confirms that the launcher stored the config it fetched.
        assertEquals("用户协议：请遵守法律法规，文明使用本应用。",
                IMainService.Companion.getMainService().getSysConfig().getConfigUserAgreement());
    }

    @Test
    public void launcherTappedAgainOverTheRunningAppFinishesQuietly() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is what a launcher tap over an already running task
        // carries, and in that case the launcher must finish itself during setup.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        assertTrue(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get().isFinishing());
    }

    /** As the app starts: the launcher saves config and styles, then opens the main screen. */
    private static MainActivity main() {
        launch();
        // The intent the launcher started is reused to build the main screen, so the main screen
        // receives whatever extras the launcher put on it.
        return Robolectric.buildActivity(MainActivity.class, AppHost.nextStartedActivity(20000)).setup().get();
    }

    /**
     * Tab fragments are tagged with their route path. A tab counts as shown only if its fragment
     * exists and is visible, so a tab that was added and then hidden returns false.
     */
    private static boolean shown(MainActivity main, String path) {
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(path);
        return f != null && f.isVisible();
    }

    @Test
    public void mainTabsSwitchAndBottomAdFloats() {
        MainActivity main = main();
        assertTrue(shown(main, "/home/HomeFragment"));
        main.findViewById(R.id.rb_game).performClick();
        assertTrue(shown(main, "/game/GameFragment") && !shown(main, "/home/HomeFragment"));
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(shown(main, "/mine/MineFragment") && !shown(main, "/game/GameFragment"));
        android.view.ViewGroup root = main.findViewById(R.id.fl_root_content);
        // The bottom ad view ends up as the last child of the root content frame only after its
        // data arrives, so the check polls instead of asserting once.
        AppHost.waitUntil(() -> root.getChildAt(root.getChildCount() - 1) instanceof BottomAdView, 20000);
    }

    @Test
    public void loginFetchesTrackerList() {
        main();
        TrackersUtil.addTracker(java.util.Collections.emptyList());
        MineActivityLoginBinding login = Robolectric.buildActivity(LoginActivity.class).setup().get().requireBinding();
        login.etAccount.setText("demo");
        login.etPwd.setText("demo123");
        login.sbLogin.performClick();
        // spliceTracker appends the current trackers to a magnet link. The wait passes once a list
        // holding udp trackers has arrived after the login click.
        AppHost.waitUntil(() -> TrackersUtil.spliceTracker("magnet:?xt=1").contains("&tr=udp"), 20000);
    }

    @Test
    public void splashShowsCachedStartAdAndSkipJumps() {
        launch(); // an earlier start saved the config
        AppHost.nextStartedActivity(20000);
        // A single cached ad with show_time 4, so the countdown text should contain 4 once the ad
        // is on screen.
        CacheHelper.getInstance().putString("ads", "[{\"id\":\"101\",\"type\":1,\"image_url\":\"ad.png\",\"addr\":\"/none.png\",\"show_time\":4,\"jump_addr\":\"\"}]");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CountdownTextView timer = splash.findViewById(R.id.ctv_timer);
        AppHost.waitUntil(() -> timer.getVisibility() == View.VISIBLE && timer.getText().toString().contains("4"), 20000);
        // Tapping the countdown skips the rest of the ad, and the next started activity must be
        // the main screen.
        timer.performClick();
        assertEquals(MainActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void backendDownShowsRetryDialogAndRetrySucceeds() throws Exception {
        int port;
        // Binding port 0 and closing the socket gives a port that was just free, so requests to it
        // fail until the stub server starts there.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) { port = free.getLocalPort(); }
        // Points the cached backend address at that dead port, so the launcher's config request
        // fails and it shows HintDialog.
        CacheHelper.getInstance().putString("key_data_3", "http://127.0.0.1:" + port + "/");
        LaunchActivity activity = launch();
        // A one-element array lets the lambda store the dialog it finds, for use after the wait.
        HintDialog[] dialog = new HintDialog[1];
        AppHost.waitUntil(() -> (dialog[0] = (HintDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HintDialog).findFirst().orElse(null)) != null, 20000);
        // The server is started before retry (tv_right) is tapped, so the retried request reaches
        // it and succeeds.
        new StubServer().start(port);
        ((TextView) dialog[0].requireView().findViewById(R.id.tv_right)).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.nextStartedActivity(20000).getComponent().getClassName());
    }

    @Test
    public void startAdCountsDownAndSkipJumps() {
        CacheHelper.getInstance().putString("ads", "[{\"id\":\"101\",\"type\":1,\"image_url\":\"ad.png\",\"addr\":\"/none.png\",\"show_time\":5,\"jump_addr\":\"\"}]");
        LaunchActivity activity = launch();
        CountdownTextView timer = activity.findViewById(R.id.ctv_timer);
        AppHost.waitUntil(() -> timer.getVisibility() == View.VISIBLE && timer.getText().toString().contains("5"), 20000);
        timer.performClick();
        // Runs the main-looper work that the click posted, so the next activity has already been
        // started when the queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adServiceCachesStartAds() throws Exception {
        // Flags 0 and start id 1 are what the system passes on a first start.
        Robolectric.buildService(AdService.class).create().startCommand(0, 1);
        AppHost.waitUntil(() -> CacheHelper.getInstance().getString("ads", null) != null, 20000);
        List<AdvertisingBean> ads = JsonUtils.INSTANCE.getMoshi().<List<AdvertisingBean>>adapter(
                Types.newParameterizedType(List.class, AdvertisingBean.class)).fromJson(CacheHelper.getInstance().getString("ads", null));
        // The stub backend serves two start ads.
        assertEquals(2, ads.size());
        // addr holds the path where the service saved the downloaded image, so a non-empty file
        // there shows the download finished.
        assertTrue(new java.io.File(ads.get(0).getAddr()).length() > 0);
    }
}
