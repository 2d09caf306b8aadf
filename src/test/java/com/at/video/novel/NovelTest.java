package com.at.video.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.CacheHelper;
import com.at.common.utils.JsonUtils;
import com.at.video.AppHost;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.manager.UserManager;
import com.at.video.novel.ui.classify.ClassifyActivity;
import com.at.video.novel.ui.detail.NovelDetailActivity;
import com.at.video.novel.ui.home.NovelActivity;
import com.at.video.novel.ui.menu.NovelMenuActivity;
import com.at.video.novel.ui.other.NovelOtherActivity;
import com.at.video.novel.ui.read.ReadActivity;
import com.at.video.novel.ui.search.SearchActivity;
import com.at.video.novel.widget.page.PageView;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.altemex.network.ApiFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import com.at.video.member.ui.gold.GoldActivity;

/** The novel jobs against stubs/server, opened through the app's router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class NovelTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        AppHost.server.reset();
        // The page templates as the launcher caches them.
        JSONObject template = new JSONObject(call(new Request.Builder().url(AppHost.url() + "schema").build())).getJSONObject("template");
        for (String key : new String[]{"articleHome", "articleCategories", "articleDetails", "articleRead"}) {
            CacheHelper.getInstance().putString(key, template.getString(key));
        }
        // The carousel (type 3) and banner (type 4) ads as the home tab caches them.
        CacheHelper.getInstance().putString("carouselAdv", new JSONObject(call(new Request.Builder().url(AppHost.url() + "v1/cms/advertising?type=3").build())).getJSONArray("list").toString());
        CacheHelper.getInstance().putString("bannerAdv", new JSONObject(call(new Request.Builder().url(AppHost.url() + "v1/cms/advertising?type=4").build())).getJSONArray("list").toString());
        String body = call(new Request.Builder().url(AppHost.url() + "v1/user/login")
                .post(RequestBody.create("{\"username\":\"demo\",\"password\":\"demo123\"}", MediaType.get("application/json"))).build());
        UserManager.getInstance().saveInfo(JsonUtils.getInstance().adapter(UserLoginInfo.class).fromJson(body));
    }

    /** The next test class starts as a guest against a fresh backend. */
    @After
    public void tearDown() throws InterruptedException {
        UserManager.getInstance().clearInfo();
        for (int i = 0; i < 250 && UserManager.getInstance().getTokenFlow().getValue() != null; i++) Thread.sleep(20);
        AppHost.server.reset();
    }

    private static String call(Request request) throws Exception {
        try (okhttp3.Response r = HTTP.newCall(request).execute()) {
            return r.body().string();
        }
    }

    /** Follows the router to the activity it starts. */
    private static <T extends Activity> T open(Class<T> type, com.altemex.router.api.facade.Postcard postcard) {
        postcard.navigation();
        return Robolectric.buildActivity(type, AppHost.nextStartedActivity(10000)).setup().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void waitShown(Activity activity, String text) {
        AppHost.waitUntil(() -> shows(activity.getWindow().getDecorView(), text), 15000);
    }

    private static ReadActivity openReader(String novelId) {
        return openReader(novelId, "北川");
    }

    private static ReadActivity openReader(String novelId, String author) {
        NovelDetailActivity detail = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", novelId).withString("title", "t"));
        waitShown(detail, author);
        detail.findViewById(R.id.stv_read).performClick();
        return Robolectric.buildActivity(ReadActivity.class, AppHost.nextStartedActivity(10000)).setup().get();
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String chapterText(ReadActivity reader) {
        return reader.mPageLoader.getCurChapter() == null ? "" : String.valueOf(reader.mPageLoader.getCurChapter().getContent());
    }

    /** The novel home lists the backend's recommended novels, under the section's 更多 and over its 换一换. */
    @Test
    @Config(qualifiers = "h2000dp") // the novels sit below the ads
    public void homeShowsRecommendedNovels() {
        NovelActivity a = open(NovelActivity.class, Router.getInstance().build("/novel/NovelActivity"));
        waitShown(a, "九州剑歌");
        TextView more = a.findViewById(R.id.tv_more), change = a.findViewById(R.id.mb_switch);
        assertTrue(more.isShown() && "更多".contentEquals(more.getText()));
        assertTrue(change.isShown() && "换一换".contentEquals(change.getText()));
    }

    /** Classify shows only the novels of the chosen category. */
    @Test
    @Config(qualifiers = "h2000dp") // the novels sit below the ads
    public void classifyFiltersByCategory() {
        ClassifyActivity a = open(ClassifyActivity.class, Router.getInstance().build("/novel/ClassifyActivity").withString("mCategoryId", "102"));
        waitShown(a, "霓虹之下");
        assertTrue(!shows(a.getWindow().getDecorView(), "九州剑歌"));
    }

    /** Classify shows its list before any page style is cached, as on a first launch. */
    @Test
    @Config(qualifiers = "h2000dp") // the novels sit below the ads
    public void classifyShowsBeforeItsStyleIsCached() {
        CacheHelper.getInstance().putString("articleCategories", "");
        ClassifyActivity a = open(ClassifyActivity.class, Router.getInstance().build("/novel/ClassifyActivity").withString("mCategoryId", "102"));
        waitShown(a, "霓虹之下");
    }

    /** The "free" list holds only free novels. */
    @Test
    public void freeListHoldsOnlyFreeNovels() {
        NovelOtherActivity a = open(NovelOtherActivity.class, Router.getInstance().build("/novel/NovelOtherActivity").withString("sort", "免费"));
        waitShown(a, "星河旧梦");
        assertTrue(!shows(a.getWindow().getDecorView(), "霓虹之下"));
    }

    /** The detail page collects the novel on the backend. */
    @Test
    public void detailCollects() {
        NovelDetailActivity a = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", "1").withString("title", "九州剑歌"));
        waitShown(a, "北川");
        a.findViewById(R.id.stv_collect).performClick();
        AppHost.waitUntil(() -> "已收藏".contentEquals(((TextView) a.findViewById(R.id.stv_collect)).getText()), 10000);
    }

    @Test
    public void detailShowsBeforeAnyAdIsCached() {
        CacheHelper.getInstance().putString("carouselAdv", "");
        CacheHelper.getInstance().putString("bannerAdv", "");
        NovelDetailActivity a = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", "1").withString("title", "九州剑歌"));
        waitShown(a, "北川");
    }

    /** A page turn past chapter 1 shows chapter 2's own text and saves chapter 2 as the progress. */
    @Test
    public void readerShowsEachChapterOwnTextAndPageTurnAdvancesProgress() {
        ReadActivity reader = openReader("1");
        AppHost.waitUntil(() -> chapterText(reader).startsWith("清晨的雾"), 15000);
        PageView page = reader.findViewById(R.id.pg_book);
        tap(page, page.getWidth() - 10, page.getHeight() - 10);
        AppHost.waitUntil(() -> chapterText(reader).startsWith("城门很高"), 15000);
        assertEquals(1, reader.mPageLoader.getChapterPos());
        AppHost.waitUntil(() -> AppHost.server.getDb().getHistory().stream()
                .anyMatch(h -> "1".equals(h.get("resource_id")) && "2".equals(h.get("progress"))), 15000);
    }

    /** A chapter picked in the chapter menu opens in the reader with its own text; leaving the menu with back keeps it. */
    @Test
    public void chapterMenuOpensPickedChapter() {
        ReadActivity reader = openReader("1");
        AppHost.waitUntil(() -> chapterText(reader).startsWith("清晨的雾"), 15000);
        PageView page = reader.findViewById(R.id.pg_book);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        Dialog function = ShadowDialog.getLatestDialog();
        function.findViewById(R.id.tv_menu).performClick();
        Intent toMenu = AppHost.nextStartedActivity(10000);
        NovelMenuActivity menu = Robolectric.buildActivity(NovelMenuActivity.class, toMenu).setup().get();
        RecyclerView list = menu.findViewById(com.at.common.R.id.rv_list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // row 0 is the header
        shadowOf(reader).receiveResult(toMenu, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        AppHost.waitUntil(() -> chapterText(reader).startsWith("擂台上"), 15000);

        function.findViewById(R.id.tv_menu).performClick();
        Intent again = AppHost.nextStartedActivity(10000);
        NovelMenuActivity back = Robolectric.buildActivity(NovelMenuActivity.class, again).setup().get();
        back.onBackPressed();
        shadowOf(reader).receiveResult(again, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        assertEquals(2, reader.mPageLoader.getChapterPos());
    }

    /** Text size and night mode are kept by ReadSettingManager across a restart of the reader. */
    @Test
    public void textSizeAndNightModePersistAcrossReaderRestart() {
        ReadActivity first = openReader("1");
        AppHost.waitUntil(() -> chapterText(first).startsWith("清晨的雾"), 15000);
        PageView page = first.findViewById(R.id.pg_book);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        Dialog function = ShadowDialog.getLatestDialog();
        function.findViewById(R.id.tv_day_night).performClick();
        function.findViewById(R.id.tv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_text_max).performClick();
        first.finish();

        ReadActivity second = Robolectric.buildActivity(ReadActivity.class, first.getIntent()).setup().get();
        PageView page2 = second.findViewById(R.id.pg_book);
        tap(page2, page2.getWidth() / 2f, page2.getHeight() / 2f);
        Dialog function2 = ShadowDialog.getLatestDialog();
        assertEquals("日间", ((TextView) function2.findViewById(R.id.tv_day_night)).getText().toString());
        function2.findViewById(R.id.tv_setting).performClick();
        assertEquals("15", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_current_size)).getText().toString());
    }

    /** The reader cuts a chapter into pages by text size: a larger size gives more pages. */
    @Test
    public void largerTextSizeGivesMorePages() {
        ReadActivity reader = openReader("3", "西岭");
        // pageCount is the count the reader shows as "1/N"; it is set once the chapter is cut into pages.
        AppHost.waitUntil(() -> chapterText(reader).startsWith("他又梦见") && (int) ReflectionHelpers.getField(reader, "pageCount") > 0, 15000);
        int before = ReflectionHelpers.getField(reader, "pageCount");
        View max = openSettings(reader).findViewById(R.id.stv_text_max);
        for (int i = 0; i < 19; i++) max.performClick(); // 14 sp up to 33 sp
        assertTrue((int) ReflectionHelpers.getField(reader, "pageCount") > before);
        // Each size change re-records the progress: let those requests end while still logged in.
        long quiet = System.currentTimeMillis() + 2000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > quiet
                && ApiFactory.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 15000);
    }

    /** Brightness, background and page mode chosen in the settings take effect and are kept across a restart of the reader. */
    @Test
    public void readerSettingsTakeEffectAndPersist() {
        ReadActivity first = openReader("1");
        AppHost.waitUntil(() -> chapterText(first).startsWith("清晨的雾"), 15000);
        Dialog setting = openSettings(first);
        ((SeekBar) setting.findViewById(R.id.sb_brightness_progress)).setProgress(200);
        setting.findViewById(R.id.stv_bg3).performClick();
        setting.findViewById(R.id.stv_method3).performClick();
        assertEquals(200 / 255f, first.getWindow().getAttributes().screenBrightness, 0.01f);
        PageView page = first.findViewById(R.id.pg_book);
        tap(page, 10, 10); // closes the settings
        float x = page.getWidth() / 4f; // a tap there would turn back, and there is no page before
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, page.getHeight() - 20, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 20, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 20, 0));
        AppHost.waitUntil(() -> chapterText(first).startsWith("城门很高"), 15000); // scrolling turns upwards
        first.finish();

        ReadActivity second = Robolectric.buildActivity(ReadActivity.class, first.getIntent()).setup().get();
        assertEquals(200 / 255f, second.getWindow().getAttributes().screenBrightness, 0.01f);
        Dialog again = openSettings(second);
        assertEquals(200, ((SeekBar) again.findViewById(R.id.sb_brightness_progress)).getProgress());
        assertTrue(again.findViewById(R.id.stv_bg3).isSelected() && again.findViewById(R.id.stv_method3).isSelected());
        again.findViewById(R.id.stv_system_bright).performClick();
        assertEquals(-1f, second.getWindow().getAttributes().screenBrightness, 0.01f); // follows the system
    }

    private static Dialog openSettings(ReadActivity reader) {
        PageView page = reader.findViewById(R.id.pg_book);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A paid novel stays locked until gold is spent; with enough gold the purchase opens the reader. */
    @Test
    public void paidNovelStaysLockedUntilGoldIsSpent() {
        AppHost.server.user("demo").put("gold", 100);
        NovelDetailActivity detail = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", "2").withString("title", "霓虹之下"));
        waitShown(detail, "南桥");
        detail.findViewById(R.id.stv_read).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertNull(org.robolectric.Shadows.shadowOf(detail.getApplication()).getNextStartedActivity());
        buy.findViewById(R.id.stv_buy_gold).performClick();
        Intent read = AppHost.nextStartedActivity(10000);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(85, ((Number) AppHost.server.user("demo").get("gold")).intValue());
        // once bought, the detail opens the reader with no purchase dialog
        NovelDetailActivity again = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", "2").withString("title", "霓虹之下"));
        waitShown(again, "南桥");
        again.findViewById(R.id.stv_read).performClick();
        assertEquals(ReadActivity.class.getName(), AppHost.nextStartedActivity(10000).getComponent().getClassName());
    }

    /** Too little gold: the backend refuses, the no-gold dialog leads to the gold page and the novel stays locked. */
    @Test
    public void shortOfGoldKeepsNovelLocked() {
        NovelDetailActivity detail = open(NovelDetailActivity.class,
                Router.getInstance().build("/novel/NovelDetailActivity").withString("novelId", "2").withString("title", "霓虹之下"));
        waitShown(detail, "南桥");
        detail.findViewById(R.id.stv_read).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.stv_buy_gold).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != buy, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(GoldActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
        assertEquals(0, ((Number) AppHost.server.user("demo").get("gold")).intValue());
    }

    /** Search finds a novel by keyword and keeps the keyword in the history, also after the history is cleared and the keyword searched again. */
    @Test
    public void searchFindsNovelAndKeepsHistory() {
        SearchActivity a = open(SearchActivity.class, Router.getInstance().build("/novel/SearchActivity"));
        a.inputView.setText("霓虹");
        a.inputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(a, "霓虹之下");
        a.inputView.setText("");
        waitShown(a, "霓虹");
        assertTrue(shows(a.getWindow().getDecorView(), "搜索历史"));
        // Opened again, the page lists the kept keyword; after clearing it, the same search lists it again.
        SearchActivity again = open(SearchActivity.class, Router.getInstance().build("/novel/SearchActivity"));
        waitShown(again, "霓虹");
        again.findViewById(R.id.iv_clear).performClick();
        AppHost.waitUntil(() -> !shows(again.getWindow().getDecorView(), "霓虹"), 5000);
        again.inputView.setText("霓虹");
        again.inputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(again, "霓虹之下");
        again.inputView.setText("");
        waitShown(again, "霓虹");
    }
}
