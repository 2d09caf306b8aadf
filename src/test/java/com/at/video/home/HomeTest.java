package com.at.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.CacheHelper;
import com.at.video.AppHost;
import com.at.video.home.service.HeartbeatService;
import com.at.video.home.ui.classify.ClassifyActivity;
import com.at.video.home.ui.home.HomeFragment;
import com.at.video.home.ui.home.album.AlbumFragment;
import com.at.video.home.ui.home.dialog.NoticeDialog;
import com.at.video.home.ui.home.dynamic.DynamicFragment;
import com.at.video.home.ui.home.most.MostFragment;
import com.at.video.home.ui.home.recommend.RecommendFragment;
import com.at.video.home.ui.home.star.StarFragment;
import com.at.video.home.ui.home.star.binder.StarBinder;
import com.at.video.home.ui.more.MoreActivity;
import com.at.video.home.ui.search.SearchActivity;
import com.at.video.main.ui.launch.LaunchActivity;
import com.at.video.update.dialog.UpdateDialog;
import com.at.video.main.ui.main.MainActivity;
import com.at.video.player.ui.player.PlayerActivity;
import com.altemex.network.ApiFactory;
import com.at.common.global.Constants;
import com.kennyc.view.MultiStateView;
import java.net.ServerSocket;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.http.ApiService;
import com.at.video.mine.manager.UserManager;
import java.util.HashMap;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.video.module_widget.dialog.SystemDialog;
import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder;
import com.at.video.home.ui.classify.binder.ClassifyPayBinder;
import com.at.video.home.ui.classify.binder.ClassifyVideoListBinder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home jobs against stubs/server, from the launcher's main screen or through the router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class HomeTest {
    private static final int WAIT = 20000;

    /** As the app starts: the launcher saves the config and styles, then the main screen opens on the home tab. */
    private static MainActivity main() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppHost.nextStartedActivity(WAIT)).setup().get();
        AppHost.waitUntil(() -> tabs(main).getTabCount() > 0, WAIT);
        return main;
    }

    private static TabLayout tabs(Activity activity) {
        return activity.findViewById(com.at.common.R.id.tb_tab);
    }

    private static HomeFragment home(FragmentActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("/home/HomeFragment");
    }

    /** Selects the tab and waits until its page (the one shown, not a neighbour the pager keeps) shows rows. */
    private static <T extends Fragment> T page(MainActivity main, int tab, Class<T> type) {
        tabs(main).getTabAt(tab).select();
        Object[] page = new Object[1];
        AppHost.waitUntil(() -> {
            for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null && rows(f.requireView()).size() > 1) page[0] = f;
            }
            return page[0] != null;
        }, WAIT);
        return type.cast(page[0]);
    }

    /** The visible texts below a view. */
    private static List<String> rows(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static <T extends View> T ofType(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = ofType(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Scrolls the page's list until a row shows the text. */
    private static View scrollTo(View page, String text) {
        RecyclerView list = page.findViewById(com.at.common.R.id.rv_list);
        int[] next = {0};
        AppHost.waitUntil(() -> {
            if (withText(page, text) != null) return true;
            list.scrollToPosition(Math.min(next[0]++, list.getAdapter().getItemCount() - 1));
            return false;
        }, WAIT);
        return withText(page, text);
    }

    /** The list row (item view) that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, AppHost.nextStartedActivity(WAIT)).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(com.at.common.R.id.rv_list);
    }

    @Test
    public void homeTabShowsNavigationTabsNoticesAndNoticeDialog() {
        AppHost.url();
        AppHost.server.setLatestVersionCode(100);
        MainActivity main = main();
        TabLayout tabs = tabs(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("推荐", "最新", "最热", "电影", "电视剧", "动漫", "影人", "经典合集", "周末推荐"), names);
        AppHost.waitUntil(() -> home(main).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeDialog), WAIT);
        // the notice bar flips every 3 s: read its list, not the title on show
        android.widget.AdapterViewFlipper bar = ofType(home(main).requireView(), android.widget.AdapterViewFlipper.class);
        assertEquals("欢迎使用", ((com.at.video.home.entity.NoticeBean) bar.getAdapter().getItem(0)).getTitle());
        // The backend's version equals the app's (100): no update is offered; a newer one is, at the next start.
        long end = System.currentTimeMillis() + 3000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > end || updateOffered(main), WAIT);
        assertFalse(updateOffered(main));
        AppHost.server.setLatestVersionCode(200);
        MainActivity next = main();
        AppHost.waitUntil(() -> updateOffered(next), WAIT);
    }

    private static boolean updateOffered(MainActivity main) {
        return home(main).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateDialog);
    }

    /** A start of the main screen that cannot reach the backend shows the home page's error state. */
    @Test
    public void unreachableBackendShowsTheHomeErrorPage() throws Exception {
        MainActivity first = main();
        int port;
        try (ServerSocket closed = new ServerSocket(0)) { port = closed.getLocalPort(); }
        ApiFactory.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup().get();
            MultiStateView page = home(main).requireView().findViewById(R.id.msv_view);
            AppHost.waitUntil(() -> page.getViewState() == MultiStateView.ViewState.ERROR, WAIT);
        } finally {
            ApiFactory.getInstance().setBaseUrl(Constants.INSTANCE.getBASE_URL());
        }
    }

    @Test
    public void recommendShufflesASectionAndOpensVideosAndMore() {
        RecommendFragment page = page(main(), 0, RecommendFragment.class);
        View row = row(scrollTo(page.requireView(), "换一换"));
        RecyclerView videos = row.findViewById(R.id.rv_data);
        List<?> before = ((BaseBinderAdapter) videos.getAdapter()).getData();
        withText(row, "换一换").performClick();
        AppHost.waitUntil(() -> ((BaseBinderAdapter) videos.getAdapter()).getData() != before, WAIT);
        videos.getChildAt(0).performClick();
        assertEquals(PlayerActivity.class.getName(), AppHost.nextStartedActivity(WAIT).getComponent().getClassName());
        withText(row, "更多").performClick();
        assertEquals(MoreActivity.class.getName(), AppHost.nextStartedActivity(WAIT).getComponent().getClassName());
    }

    @Test
    public void newestPageListsVideosNewestFirst() {
        MostFragment page = page(main(), 1, MostFragment.class);
        scrollTo(page.requireView(), "星际远航");
        List<String> rows = rows(page.requireView());
        assertTrue(rows.indexOf("星际远航") < rows.indexOf("城市之光"));
    }

    @Test
    public void categoryPageListsOnlyItsCategory() {
        DynamicFragment page = page(main(), 5, DynamicFragment.class);
        scrollTo(page.requireView(), "少年剑心");
        assertFalse(rows(page.requireView()).contains("星际远航"));
    }

    @Test
    public void albumPageListsItsVideos() {
        AlbumFragment page = page(main(), 7, AlbumFragment.class);
        scrollTo(page.requireView(), "极速追击");
        assertFalse(rows(page.requireView()).contains("长安月"));
    }

    @Test
    public void starsPageShowsActorsAndOpensActorDetail() {
        StarFragment page = page(main(), 6, StarFragment.class);
        // Loading more twice keeps every page in the star grid: 6, then 12, then all 14 of the type.
        RecyclerView grid = (RecyclerView) row(scrollTo(page.requireView(), "林远")).getParent();
        BaseBinderAdapter stars = (BaseBinderAdapter) grid.getAdapter();
        page.onLoadMore(page.requireView().findViewById(com.at.common.R.id.included_refresh_list));
        AppHost.waitUntil(() -> stars.getData().size() == 12, WAIT);
        page.onLoadMore(page.requireView().findViewById(com.at.common.R.id.included_refresh_list));
        AppHost.waitUntil(() -> stars.getData().size() != 12, WAIT);
        assertEquals(14, stars.getData().size());
        assertEquals("演员15", ((StarBinder.Data) stars.getData().get(13)).getData().getName());
        row(scrollTo(page.requireView(), "林远")).performClick();
        Intent next = AppHost.nextStartedActivity(WAIT);
        assertEquals("com.at.video.player.ui.detail.DetailActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("key_data"));
    }

    @Test
    public void classifyFiltersTheList() {
        main();
        Router.getInstance().build("/home/ClassifyActivity").withString("key_data", "电影")
                .withInt("key_data_1", 1).withString("key_data_2", "1").navigation();
        ClassifyActivity activity = open(ClassifyActivity.class);
        BaseBinderAdapter adapter = (BaseBinderAdapter) list(activity).getAdapter();
        AppHost.waitUntil(() -> adapter.getData().stream().anyMatch(o -> o instanceof ClassifyFreeBinder.Free), WAIT);
        row(withText(list(activity), "金币")).performClick();
        AppHost.waitUntil(() -> adapter.getData().stream().noneMatch(o -> o instanceof ClassifyFreeBinder.Free), WAIT);
        assertTrue(adapter.getData().stream().anyMatch(o -> o instanceof ClassifyPayBinder.Pay));
        activity.findViewById(com.altemex.widget.R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreScreenPagesUntilTheBackendHasNoMore() {
        main();
        Router.getInstance().build("/home/MoreActivity").withString("key_data", "最近更新")
                .withString("key_data_1", "created_at").withInt("key_data_2", 1).navigation();
        MoreActivity activity = open(MoreActivity.class);
        BaseBinderAdapter adapter = (BaseBinderAdapter) list(activity).getAdapter();
        AppHost.waitUntil(() -> videos(adapter) == 6, WAIT);
        // A tap on a list row itself, outside its videos, opens nothing.
        list(activity).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        activity.onLoadMore(activity.findViewById(com.at.common.R.id.included_refresh_list));
        AppHost.waitUntil(() -> rows(activity.getWindow().getDecorView()).contains("暂无更多数据"), WAIT);
        assertEquals(8, videos(adapter));
        activity.findViewById(com.altemex.widget.R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static int videos(BaseBinderAdapter adapter) {
        int n = 0;
        for (Object row : adapter.getData()) n += ((ClassifyVideoListBinder.Data) row).getData().size();
        return n;
    }

    @Test
    public void searchShowsResultsAndKeepsHistory() {
        main();
        Router.getInstance().build("/home/SearchActivity").navigation();
        SearchActivity activity = open(SearchActivity.class);
        EditText input = activity.findViewById(R.id.set_input);
        input.setText("长安");
        AppHost.waitUntil(() -> rows(activity.getWindow().getDecorView()).contains("长安月"), WAIT);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> "长安".equals(CacheHelper.getInstance().getString("shared_history_data", null)), WAIT);
        input.setText("");
        AppHost.waitUntil(() -> withText(activity.getWindow().getDecorView(), "长安") != null, WAIT);
    }

    @Test
    public void searchHistoryAtItsCapDropsTheOldestKeyword() {
        CacheHelper.getInstance().putString("shared_history_data", "k0,k1,k2,k3,k4,k5,k6,k7,k8,k9");
        main();
        Router.getInstance().build("/home/SearchActivity").navigation();
        SearchActivity activity = open(SearchActivity.class);
        EditText input = activity.findViewById(R.id.set_input);
        input.setText("长安");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> "长安,k0,k1,k2,k3,k4,k5,k6,k7,k8".equals(
                CacheHelper.getInstance().getString("shared_history_data", null)), WAIT);
    }

    @Test
    public void searchWithAnEmptyKeywordIsRefused() {
        main();
        Router.getInstance().build("/home/SearchActivity").navigation();
        SearchActivity activity = open(SearchActivity.class);
        EditText input = activity.findViewById(R.id.set_input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> true, 0);
        assertEquals(null, CacheHelper.getInstance().getString("shared_history_data", null));
        assertTrue(activity.findViewById(com.at.common.R.id.fl_content).isShown());
    }

    @Test
    public void heartbeatStartsAfterTheTabsLoad() {
        main();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service != null && !HeartbeatService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertTrue(service != null);
    }

    @Test
    public void heartbeat403ShowsTheKickOutDialog() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("username", "banned");
        account.put("password", "banned123");
        ApiService mine = ApiFactory.getInstance().create(ApiService.class);
        UserLoginInfo info = BuildersKt.<UserLoginInfo>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> mine.login(account, (Continuation) next));
        UserManager.Companion.getInstance().saveInfo(info);
        Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
        Intent next;
        do {
            next = AppHost.nextStartedActivity(WAIT);
        } while (!SystemDialog.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("账号已被禁用，请联系客服", next.getStringExtra("Message"));
    }
}
