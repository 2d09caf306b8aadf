package com.at.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import com.altemex.network.ApiFactory;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.CacheHelper;
import com.at.common.global.Constants;
import com.at.common.status.LoadMoreStatus;
import com.at.common.status.PageStatus;
import com.at.video.AppHost;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.manager.UserManager;
import com.at.video.player.custom.PlayerView;
import com.at.video.player.entity.VideoBean;
import com.at.video.player.ui.detail.DetailActivity;
import com.at.video.player.ui.player.PlayerActivity;
import com.at.video.player.ui.player.binder.ItemFreeBinder;
import com.at.video.player.ui.player.binder.ItemPayBinder;
import com.at.video.player.ui.player.binder.LevelBinder;
import com.at.video.player.ui.player.binder.RouteBinder;
import com.at.video.player.ui.player.binder.SynopsisBinder;
import com.at.video.player.ui.player.binder.VideoListBinder;
import com.at.video.player.ui.work.WorkActivity;
import com.at.video.player.ui.work.television.TelevisionFragment;
import com.google.android.material.tabs.TabLayout;
import com.video.module_widget.utils.JsonUtils;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The player, its magnet path, and the actor detail and works, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class PlayerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.server.reset();
        // What the launcher caches: the page template's player and actor styles.
        JSONObject t = new JSONObject(get("schema", null)).getJSONObject("template");
        for (String k : new String[] {"videoPlayer", "actorDetails", "actorDetailsMore"}) {
            CacheHelper.getInstance().putString(k, t.getString(k));
        }
        // What the home tab caches before any video opens: its carousel (type 3) and banner (type 4) ads.
        for (int type = 3; type <= 4; type++) {
            CacheHelper.getInstance().putString(type == 3 ? "carouselAdv" : "bannerAdv",
                    new JSONObject(get("v1/cms/advertising?type=" + type, null)).getJSONArray("list").toString());
        }
        // Robolectric's MediaPlayer plays any source as one minute of video.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static String get(String path, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(AppHost.url() + path);
        if (token != null) request.header("Authorization", token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Logs in as the app's login screen does and returns the session. */
    private static String login(String user, String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(AppHost.url() + "v1/user/login")
                .post(RequestBody.create("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}",
                        MediaType.get("application/json"))).build()).execute().body().string();
        UserManager.getInstance().saveInfo(JsonUtils.INSTANCE.getMoshi().adapter(UserLoginInfo.class).fromJson(body));
        return new JSONObject(body).getString("session");
    }

    private static PlayerActivity open(String id) {
        Router.getInstance().build("/player/PlayerActivity").withString("key_data", id).navigation();
        Intent intent = AppHost.nextStartedActivity(10000);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** Waits past the pre-roll ad until the player has a source, then gives it the surface Robolectric never draws. */
    private static PlayerView playing(PlayerActivity a, String url) {
        PlayerView pv = a.requireBinding().pvPlayer;
        AppHost.waitUntil(() -> pv.mediaInterface != null && pv.jzDataSource.getCurrentUrl().toString().endsWith(url), 30000);
        pv.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        AppHost.waitUntil(() -> pv.state == Jzvd.STATE_PLAYING, 20000);
        return pv;
    }

    /** Scrolls the page to the first row of the given kind and returns that row, once laid out. */
    private static View row(PlayerActivity a, Class<?> kind) {
        RecyclerView page = a.findViewById(com.at.common.R.id.rv_list);
        AppHost.waitUntil(() -> a.getMAdapter().getData().stream().anyMatch(kind::isInstance), 20000);
        int at = a.getMAdapter().getData().indexOf(a.getMAdapter().getData().stream().filter(kind::isInstance).findFirst().get());
        page.scrollToPosition(at);
        AppHost.waitUntil(() -> page.findViewHolderForAdapterPosition(at) != null, 5000);
        return page.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The item at position in a row's own list (line tabs, episodes, recommendations), once laid out. */
    private static View item(View row, int id, int position) {
        RecyclerView list = row.findViewById(id);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensByRouteAndPlaysTheChosenLine() throws Exception {
        // A guest: logged in (the backend was reset) and out again.
        login("demo", "demo123");
        UserManager.getInstance().clearInfo();
        AppHost.waitUntil(() -> UserManager.getInstance().getTokenFlow().getValue() == null, 5000);
        PlayerActivity a = open("1");
        PlayerView pv = playing(a, "media/1-1-1.mp4");
        AppHost.waitUntil(() -> a.getViewModel().getState().getValue().getRouter() != null, 5000);
        assertEquals(0, a.getViewModel().getState().getValue().getRouter().getIndex());
        // The play record reaches the backend's data report.
        AppHost.waitUntil(() -> AppHost.server.getDb().getReports().stream().anyMatch(r -> r.get("play_record") instanceof Map
                && "1".equals(((Map<?, ?>) r.get("play_record")).get("resource_id"))), 10000);
        // A guest plays on: the watch history sent every 10 s is refused in the answer, and no login opens.
        AppHost.waitUntil(() -> pv.getCurrentPositionWhenPlaying() >= 30000, 60000);
        assertEquals(Jzvd.STATE_PLAYING, pv.state);
        assertNull(org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity());
    }

    @Test
    public void switchingLineKeepsTheEpisode() {
        PlayerActivity a = open("2");
        playing(a, "media/2-1-1.mp4");
        View episode = item(row(a, LevelBinder.LevelData.class), R.id.rv_list, 2);
        assertEquals("第3集", ((TextView) episode.findViewById(R.id.tv_text)).getText().toString());
        episode.performClick();
        playing(a, "media/2-1-3.mp4");
        View line = item(row(a, RouteBinder.RouteData.class), R.id.rv_list, 1);
        assertEquals("线路二(高清)", ((TextView) line.findViewById(R.id.tv_text)).getText().toString());
        line.performClick();
        playing(a, "media/2-2-3.mp4");
    }

    @Test
    public void synopsisOpensFromItsWord() {
        PlayerActivity a = open("2");
        TextView synopsis = row(a, SynopsisBinder.SynopsisData.class).findViewById(R.id.tv_synopsis);
        assertEquals("简介", synopsis.getText().toString());
        assertTrue(synopsis.isShown() && synopsis.getWidth() > 0);
        synopsis.performClick();
        AppHost.waitUntil(() -> {
            TextView intro = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_info);
            return intro != null && intro.isShown() && "长安城里的一段往事。".contentEquals(intro.getText());
        }, 5000);
        // The cast list: its member opens the actor's page.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.ll_bg), R.id.recycler_view, 0).performClick();
        Intent actor = AppHost.nextStartedActivity(10000);
        assertEquals("2", actor.getStringExtra("key_data"));
        assertEquals("苏晴", actor.getStringExtra("key_data_1"));
    }

    /** Robolectric's MediaPlayer keeps no playback parameters (it answers null); this one keeps what it is given. */
    @Implements(MediaPlayer.class)
    public static class PlaybackParamsMediaPlayer extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    @Test
    @Config(shadows = PlaybackParamsMediaPlayer.class)
    public void speedChosenInFullscreenPlaysAtThatSpeed() {
        PlayerActivity a = open("2");
        PlayerView pv = playing(a, "media/2-1-1.mp4");
        pv.findViewById(R.id.iv_fullscreen).performClick();
        pv.findViewById(R.id.tv_speed).performClick();
        // The speed pop-up shows over the fullscreen player, the last view on the window.
        ViewGroup window = (ViewGroup) a.getWindow().getDecorView();
        View speed = item(window.getChildAt(window.getChildCount() - 1), R.id.recycler_view, 2);
        assertEquals("1.5", ((TextView) speed.findViewById(R.id.tv_speed)).getText().toString());
        speed.performClick();
        assertEquals(1.5f, ((JZMediaSystem) pv.mediaInterface).mediaPlayer.getPlaybackParams().getSpeed(), 0f);
        Jzvd.backPress();
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void tallScreenScrollsToARecommendationAndOpensIt() {
        PlayerActivity a = open("2");
        View more = row(a, VideoListBinder.Data.class);
        VideoListBinder.Data data = (VideoListBinder.Data) a.getMAdapter().getData().stream()
                .filter(it -> it instanceof VideoListBinder.Data).findFirst().get();
        Object first = data.getData().get(0);
        VideoBean video = first instanceof ItemFreeBinder.Free
                ? ((ItemFreeBinder.Free) first).getInfo() : ((ItemPayBinder.Pay) first).getInfo();
        View card = item(more, R.id.rv_data, 0);
        assertEquals(video.getName(), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.performClick();
        assertEquals(video.getId(), AppHost.nextStartedActivity(10000).getStringExtra("key_data"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paidVideoShowsPayPanelUntilGoldIsSpent() throws Exception {
        login("demo", "demo123");
        ((java.util.Map<String, Object>) AppHost.server.user("demo")).put("gold", 100);
        PlayerActivity a = open("3");
        View member = a.findViewById(R.id.ll_member);
        AppHost.waitUntil(() -> member.getVisibility() == View.VISIBLE, 20000);
        assertEquals("20金币", ((TextView) a.findViewById(R.id.mb_buy_gold)).getText().toString());
        a.findViewById(R.id.mb_buy_gold).performClick();
        playing(a, "media/3-1-1.mp4");
        assertEquals(View.INVISIBLE, member.getVisibility());
        // reloaded as a first load: no pull-to-refresh header left open
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None,
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(com.at.common.R.id.srl_refresh)).getState());
        assertEquals(80, ((Number) AppHost.server.user("demo").get("gold")).intValue());
    }

    @Test
    public void paidVideoStaysLockedWhenGoldIsShort() throws Exception {
        login("demo", "demo123");
        PlayerActivity a = open("3");
        View member = a.findViewById(R.id.ll_member);
        AppHost.waitUntil(() -> member.getVisibility() == View.VISIBLE, 20000);
        a.findViewById(R.id.mb_buy_gold).performClick();
        AppHost.waitUntil(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.VISIBLE, member.getVisibility());
        assertNull(a.requireBinding().pvPlayer.mediaInterface);
    }

    @Test
    public void watchHistoryReachesTheBackendAndTheNextOpenResumesThere() throws Exception {
        String session = login("demo", "demo123");
        playing(open("4"), "media/4-1-1.mp4");
        JSONObject[] saved = new JSONObject[1];
        AppHost.waitUntil(() -> {
            try {
                return (saved[0] = new JSONObject(get("v1/user/watch_history?resource_id=4", session))
                        .optJSONObject("watch_history")) != null;
            } catch (Exception e) {
                return false;
            }
        }, 30000);
        // progress is a percent of "percentage", the length in seconds; the player seeks in milliseconds.
        long at = (long) (saved[0].getDouble("progress") * saved[0].getDouble("percentage") * 10);
        assertTrue(at > 0);
        PlayerView pv = playing(open("4"), "media/4-1-1.mp4");
        AppHost.waitUntil(() -> pv.getCurrentPositionWhenPlaying() >= at, 3000);
    }

    @Test
    public void magnetLineEndsInTheErrorState() {
        PlayerActivity a = open("5");
        playing(a, "media/5-1-1.mp4");
        item(row(a, RouteBinder.RouteData.class), R.id.rv_list, 1).performClick();
        View retry = a.findViewById(R.id.ll_init_retry);
        AppHost.waitUntil(() -> retry.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.sll_init_loading).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void actorDetailOpensWorksTabs() throws IOException {
        Router.getInstance().build("/player/DetailActivity").withString("key_data", "1").withString("key_data_1", "林远").navigation();
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, AppHost.nextStartedActivity(10000)).setup().get();
        AppHost.waitUntil(() -> ((TextView) d.findViewById(R.id.tv_name)) != null
                && "林远".contentEquals(((TextView) d.findViewById(R.id.tv_name)).getText()), 20000);
        // The profile stays folded until the arrow opens it.
        View birthday = d.findViewById(R.id.tv_birthday);
        assertTrue(!birthday.isShown());
        d.findViewById(R.id.iv_extension).performClick();
        AppHost.waitUntil(birthday::isShown, 5000);
        RecyclerView list = d.findViewById(com.at.common.R.id.rv_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.waitUntil(() -> d.findViewById(R.id.tv_more) != null, 5000);
        d.findViewById(R.id.tv_more).performClick();
        WorkActivity w = Robolectric.buildActivity(WorkActivity.class, AppHost.nextStartedActivity(10000)).setup().get();
        TabLayout tabs = w.findViewById(R.id.tb_tab);
        assertTrue(tabs.getTabCount() > 0);
        // A works page that loses the backend while loading more reports the failure.
        AppHost.waitUntil(() -> works(w) != null && works(w).getView() != null, 10000);
        TelevisionFragment page = works(w);
        ApiFactory.getInstance().setBaseUrl("http://127.0.0.1:" + closedPort() + "/");
        try {
            page.onLoadMore(page.requireView().findViewById(com.at.common.R.id.included_refresh_list));
            AppHost.waitUntil(() -> page.getViewModel().getState().getValue().getLoadMoreStatus() instanceof LoadMoreStatus.LoadMoreFail, 10000);
        } finally {
            ApiFactory.getInstance().setBaseUrl(Constants.INSTANCE.getBASE_URL());
        }
        // Once the actor's works are gone the backend answers an empty list: loading more ends paging,
        // and a refresh shows the empty page.
        List<Map<String, Object>> videos = (List<Map<String, Object>>) AppHost.server.getDb().getSeed().get("videos");
        List<Object> credits = new ArrayList<>();
        for (Map<String, Object> v : videos) {
            credits.add(v.get("actors"));
            List<Object> left = new ArrayList<>((List<Object>) v.get("actors"));
            left.remove("1");
            v.put("actors", left);
        }
        try {
            page.onLoadMore(page.requireView().findViewById(com.at.common.R.id.included_refresh_list));
            AppHost.waitUntil(() -> page.getViewModel().getState().getValue().getLoadMoreStatus() instanceof LoadMoreStatus.LoadMoreSuccess, 10000);
            assertTrue(!((LoadMoreStatus.LoadMoreSuccess) page.getViewModel().getState().getValue().getLoadMoreStatus()).getHasMore());
            page.onRefresh(page.requireView().findViewById(com.at.common.R.id.included_refresh_list));
            AppHost.waitUntil(() -> page.getViewModel().getState().getValue().getPageStatus() == PageStatus.Empty.INSTANCE, 10000);
        } finally {
            for (int i = 0; i < videos.size(); i++) videos.get(i).put("actors", credits.get(i));
        }
    }

    private static TelevisionFragment works(WorkActivity w) {
        for (Fragment f : w.getSupportFragmentManager().getFragments()) if (f instanceof TelevisionFragment) return (TelevisionFragment) f;
        return null;
    }

    private static int closedPort() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) { return closed.getLocalPort(); }
    }
}
