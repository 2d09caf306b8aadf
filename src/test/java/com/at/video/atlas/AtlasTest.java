package com.at.video.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.CacheHelper;
import com.at.common.utils.JsonUtils;
import com.at.video.AppHost;
import com.at.video.atlas.ui.search.history.SearchHistoryFragment;
import com.at.video.atlas.widget.ImageViewerActivity;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.manager.UserManager;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;

/** The picture albums, opened through the router against stubs/server; a tall screen lays out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w360dp-h2400dp")
public class AtlasTest {
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        AppHost.url();
        AppHost.server.reset();
        // The page styles, as the launcher saves them
        JSONObject schema = new JSONObject(http.newCall(new Request.Builder().url(AppHost.url() + "schema").build()).execute().body().string());
        for (String page : new String[]{"atlasHome", "atlasCategories", "atlasDetails", "atlasMore"}) {
            CacheHelper.getInstance().putString(page, schema.getJSONObject("template").getString(page));
        }
        CacheHelper.getInstance().putString("global", schema.getString("global"));
        // The ad lists, as the home tab leaves them (the albums are opened from home)
        for (String[] ad : new String[][]{{"carouselAdv", "3"}, {"bannerAdv", "4"}}) {
            String list = http.newCall(new Request.Builder().url(AppHost.url() + "v1/cms/advertising?type=" + ad[1]).build()).execute().body().string();
            CacheHelper.getInstance().putString(ad[0], new JSONObject(list).getJSONArray("list").toString());
        }
    }

    private void login() throws Exception {
        String body = http.newCall(new Request.Builder().url(AppHost.url() + "v1/user/login").post(RequestBody.create(
                "{\"username\":\"demo\",\"password\":\"demo123\"}", MediaType.get("application/json"))).build()).execute().body().string();
        UserManager.getInstance().saveInfo(JsonUtils.getInstance().adapter(UserLoginInfo.class).fromJson(body));
    }

    private Activity open(String path, String key, String value) {
        Router.getInstance().build(path).withString(key, value).navigation();
        Intent intent = AppHost.nextStartedActivity(10000);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    private static void waitText(Activity activity, String wanted) {
        AppHost.waitUntil(() -> text(activity.getWindow().getDecorView()).contains(wanted), 15000);
    }

    private static RecyclerView pictures(Activity activity) {
        return activity.findViewById(com.at.common.R.id.rv_list);
    }

    /** The album home shows its sections from the recommend call. */
    @Test
    public void home() {
        Activity activity = open("/atlas/AtlasActivity", "x", "");
        waitText(activity, "雪山晨光");
        assertTrue(text(activity.getWindow().getDecorView()).contains("免费阅读"));
    }

    /** The classify grid lists the chosen category only. */
    @Test
    public void classify() {
        Activity activity = open("/atlas/ClassifyActivity", "mCategoryId", "202");
        waitText(activity, "都市霓虹");
        assertTrue(!text(activity.getWindow().getDecorView()).contains("雪山晨光"));
    }

    /** The more list shows the albums under its title. */
    @Test
    public void more() {
        Activity activity = open("/atlas/AtlasMoreActivity", "parameter", "热门推荐");
        waitText(activity, "江南水乡");
        assertTrue(text(activity.getWindow().getDecorView()).contains("热门推荐"));
    }

    /** A keyword finds the matching album only; the searches made are kept in the history. */
    @Test
    public void search() {
        Activity activity = open("/atlas/SearchActivity", "x", "");
        EditText input = activity.findViewById(R.id.set_input);
        input.setText("水乡");
        waitText(activity, "江南水乡");
        assertTrue(!text(activity.getWindow().getDecorView()).contains("都市霓虹"));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("霓虹");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clearing the input shows the history again, newest first.
        input.setText("");
        SearchHistoryFragment history = (SearchHistoryFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(SearchHistoryFragment.class.getSimpleName());
        AppHost.waitUntil(() -> history.isVisible() && Arrays.asList("霓虹", "水乡").equals(history.getMAdapter().getData()), 15000);
        // The clear icon empties the history; a search made after it is listed alone.
        history.getView().findViewById(R.id.iv_clear).performClick();
        assertTrue(history.getMAdapter().getData().isEmpty());
        input.setText("水乡");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("");
        AppHost.waitUntil(() -> Arrays.asList("水乡").equals(history.getMAdapter().getData()), 15000);
        // Opened again, the page reads that history; after clearing it, the same keyword searched again is listed.
        Activity again = open("/atlas/SearchActivity", "x", "");
        EditText againInput = again.findViewById(R.id.set_input);
        SearchHistoryFragment againHistory = (SearchHistoryFragment) ((FragmentActivity) again).getSupportFragmentManager()
                .findFragmentByTag(SearchHistoryFragment.class.getSimpleName());
        AppHost.waitUntil(() -> againHistory.isVisible() && Arrays.asList("水乡").equals(againHistory.getMAdapter().getData()), 15000);
        againHistory.getView().findViewById(R.id.iv_clear).performClick();
        againInput.setText("水乡");
        againInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        againInput.setText("");
        AppHost.waitUntil(() -> againHistory.isVisible() && Arrays.asList("水乡").equals(againHistory.getMAdapter().getData()), 15000);
    }

    /** The detail lists a free album's images; the viewer pages through them and returns the position. */
    @Test
    public void detailShowsTheAlbumAndPagesInTheViewer() throws Exception {
        login();
        Activity activity = open("/atlas/DetailActivity", "atlasId", "1");
        AppHost.waitUntil(() -> pictures(activity).getAdapter().getItemCount() == 4, 15000);
        AppHost.waitUntil(() -> pictures(activity).getChildCount() > 0, 5000);
        pictures(activity).getChildAt(0).performClick();
        Intent intent = AppHost.nextStartedActivity(5000);
        Activity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals("1/4", ((TextView) viewer.findViewById(R.id.tvIndicator)).getText().toString());
        pager.setCurrentItem(2, false);
        assertEquals("3/4", ((TextView) viewer.findViewById(R.id.tvIndicator)).getText().toString());
        viewer.finish();
        assertEquals(2, shadowOf(viewer).getResultIntent().getIntExtra("pos", -1));
    }

    /** A paid album asks first; buying spends its price and unlocks its images. */
    @Test
    public void buyingAPaidAlbumSpendsItsPriceAndUnlocksIt() throws Exception {
        ((Map<String, Object>) AppHost.server.user("demo")).put("gold", 100);
        login();
        Activity activity = open("/atlas/DetailActivity", "atlasId", "2");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertEquals(1, pictures(activity).getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_buy_gold).performClick();
        AppHost.waitUntil(() -> pictures(activity).getAdapter().getItemCount() == 3, 15000);
        assertEquals(90, ((Number) AppHost.server.user("demo").get("gold")).intValue());
    }

    /** With too little gold the no-gold dialog shows and nothing is spent or unlocked. */
    @Test
    public void tooLittleGoldShowsTheNoGoldDialogAndUnlocksNothing() throws Exception {
        login();
        Activity activity = open("/atlas/DetailActivity", "atlasId", "2");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.stv_buy_gold).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips) != null, 15000);
        assertEquals(1, pictures(activity).getAdapter().getItemCount());
        assertEquals(0, ((Number) AppHost.server.user("demo").get("gold")).intValue());
    }
}
