package com.at.video.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.network.ApiFactory;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.Constants;
import com.at.common.status.LoadMoreStatus;
import com.at.common.status.PageStatus;
import com.at.video.AppHost;
import com.at.video.game.ui.game.GameFragment;
import com.at.video.game.ui.game.GameUiState;
import com.at.video.member.ui.recharge.RechargeActivity;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.net.ServerSocket;
import java.time.Duration;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The discover tab, opened by its route, against stubs/server (11 column ads). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class GameTest {
    private GameFragment open() {
        AppHost.url();
        GameFragment tab = (GameFragment) Router.getInstance().build("/game/GameFragment").navigation();
        // Built as restored (a saved state), the host adds no member page of its own: that page's collectors
        // follow the activity, and its plans arriving after the tab took its place met a page with no view.
        RechargeActivity host = Robolectric.buildActivity(RechargeActivity.class).setup(new android.os.Bundle()).get();
        host.getSupportFragmentManager().beginTransaction().replace(com.at.video.member.R.id.ll_root, tab).commitNow();
        AppHost.waitUntil(() -> list(tab).getAdapter().getItemCount() == 9, 10000);
        return tab;
    }

    private static RecyclerView list(GameFragment tab) {
        return tab.requireView().findViewById(R.id.rv_list);
    }

    /** The tab lists the backend's column ads as image ads; tapping one opens its page in the web view. */
    @Test
    public void listsAdsThatOpenTheWebView() {
        GameFragment tab = open();
        android.view.View ad = com.at.video.member.MemberTest.item(list(tab), 0);
        assertTrue(ad.findViewById(R.id.div_ad) != null);
        ad.performClick();
        android.content.Intent web = AppHost.nextStartedActivity(5000);
        assertEquals("com.altemex.webview.ui.webview.WebViewActivity", web.getComponent().getClassName());
        assertEquals(AppHost.url() + "page/ad-8-1.html", web.getStringExtra("key_data"));
    }

    /** Paging: load-more appends the rest as ads the list can show, then the backend has no more. */
    @Test
    public void loadMoreStopsWhenNoMore() {
        GameFragment tab = open();
        tab.onLoadMore(tab.requireView().findViewById(R.id.srl_refresh));
        AppHost.waitUntil(() -> list(tab).getAdapter().getItemCount() == 11, 10000);
        com.at.video.member.MemberTest.item(list(tab), 10);
        GameUiState state = tab.getViewModel().getState().getValue();
        assertEquals(new LoadMoreStatus.LoadMoreSuccess(false), state.getLoadMoreStatus());
    }

    /** A pull-to-refresh that cannot reach the backend still ends the refresh header. */
    @Test
    public void failedRefreshEndsTheHeader() throws Exception {
        GameFragment tab = open();
        SmartRefreshLayout refresh = tab.requireView().findViewById(R.id.srl_refresh);
        int port;
        try (ServerSocket closed = new ServerSocket(0)) { port = closed.getLocalPort(); }
        ApiFactory.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/");
        try {
            refresh.autoRefresh();
            AppHost.waitUntil(() -> tab.getViewModel().getState().getValue().getPageStatus() instanceof PageStatus.Error, 10000);
        } finally {
            ApiFactory.getInstance().setBaseUrl(Constants.INSTANCE.getBASE_URL());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** A pull-to-refresh answered with no ads ends the header and shows the empty page instead of the old rows. */
    @Test
    public void emptyRefreshEndsTheHeader() throws Exception {
        GameFragment tab = open();
        SmartRefreshLayout refresh = tab.requireView().findViewById(R.id.srl_refresh);
        // The stub makes its column ads in code, so a backend of its own answers this one refresh with none.
        MockWebServer empty = new MockWebServer();
        empty.enqueue(new MockResponse().setBody("{\"code\":200,\"list\":[],\"total\":\"0\"}"));
        ApiFactory.getInstance().setBaseUrl(empty.url("/").toString());
        try {
            refresh.autoRefresh();
            AppHost.waitUntil(() -> tab.getViewModel().getState().getValue().getPageStatus() instanceof PageStatus.Empty, 10000);
        } finally {
            ApiFactory.getInstance().setBaseUrl(Constants.INSTANCE.getBASE_URL());
            empty.shutdown();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(MultiStateView.ViewState.EMPTY, ((MultiStateView) tab.requireView().findViewById(R.id.msv_view)).getViewState());
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }
}
