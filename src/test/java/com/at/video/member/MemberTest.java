/*
 * Exercises the member screens against the in-process stub server. Each test logs in as demo
 * directly over HTTP, stores the answer in UserManager, and then opens screens through the router
 * as the app does. Results are read from the UI, by gathering visible text, and from the stub
 * server's live user record, so a test confirms that the backend state changed. Helpers build the
 * pay screen from the recharge page, force RecyclerView layout so rows exist, and post requests
 * carrying the saved token.
 */
package com.at.video.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.router.api.launcher.Router;
import com.at.common.utils.JsonUtils;
import com.at.video.AppHost;
import com.at.video.member.ui.pay.MemberPayActivity;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.manager.UserManager;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The member jobs against stubs/server, screens opened by route as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class MemberTest {
    /**
     * Runs before each test. reset() gives every test the same seeded data, in which demo holds 0
     * gold and no vip_until, as tooLittleGoldIsRefused relies on. Saving the login answer lets
     * both the screens and post() send the token.
     */
    @Before
    public void login() throws Exception {
        AppHost.url();
        AppHost.server.reset();
        String json = post("v1/user/login", "{\"username\":\"demo\",\"password\":\"demo123\"}");
        UserManager.Companion.getInstance().saveInfo(JsonUtils.getInstance().adapter(UserLoginInfo.class).fromJson(json));
    }

    /** The member page lists the backend's plans; its login entry opens the login screen. */
    @Test
    public void memberPageListsPlans() {
        // The route resolves to an activity in another module; open() builds whatever class the
        // router's intent names.
        Activity page = open("/member/RechargeActivity");
        // Plans arrive from the backend after the page is created, so the test waits for one
        // before reading the rest.
        AppHost.waitUntil(() -> texts(page).contains("年度会员"), 10000);
        assertTrue(texts(page).contains("月度会员"));
        page.findViewById(R.id.tv_login).performClick();
        assertEquals("com.at.video.mine.ui.login.LoginActivity", AppHost.nextStartedActivity(5000).getComponent().getClassName());
    }

    /** Recharge is the member page with a back button; a plan's pay button opens the pay screen with it. */
    @Test
    public void rechargeOpensPayForPlan() {
        MemberPayActivity pay = payScreen();
        assertTrue(texts(pay).contains("月度会员"));
        assertTrue(texts(pay).contains("300金币"));
    }

    /** Exchanging gold for a plan is spent by the backend, which grants the membership. */
    @Test
    public void goldExchangeBuysMembership() {
        // user() is the stub's live record, so this put changes the gold the backend will spend.
        Map<String, Object> demo = user();
        demo.put("gold", 500);
        payScreen().findViewById(R.id.smb_goldEx).performClick();
        // The plan costs 300 gold (see rechargeOpensPayForPlan), so 500 less 300 leaves 200; the
        // wait ends once the backend has spent it.
        AppHost.waitUntil(() -> ((Number) user().get("gold")).intValue() == 200, 10000);
        assertTrue(user().get("vip_until") != null);
        // The app's answer (its toast) comes too before the test ends, or it would land in the next test.
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
    }

    /** Too little gold: the backend refuses, the app says so and nothing is granted. */
    @Test
    public void tooLittleGoldIsRefused() {
        // With the 0 gold left by reset, the 300-gold exchange is refused.
        payScreen().findViewById(R.id.smb_goldEx).performClick();
        AppHost.waitUntil(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, ((Number) user().get("gold")).intValue());
        assertNull(user().get("vip_until"));
    }

    /** A member payment in money answers unpaid: no membership. */
    @Test
    public void memberPaymentAnswersUnpaid() {
        // stv_buyNow pays in money, which the stub answers as not completed.
        payScreen().findViewById(R.id.stv_buyNow).performClick();
        AppHost.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(user().get("vip_until"));
    }

    /** The gold packages come from the backend; buying one is a payment, answered unpaid, no gold. */
    @Test
    public void goldPackagesBuyUnpaid() {
        Activity gold = open("/member/GoldActivity");
        AppHost.waitUntil(() -> texts(gold).contains("600"), 10000);
        // Row 1 is the second package; item() forces a layout pass so the row's view holder
        // exists.
        item(gold.findViewById(R.id.rv_list_gold), 1).performClick();
        AppHost.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, ((Number) user().get("gold")).intValue());
    }

    /** My purchases lists what gold bought; a video opens the player with its id. */
    @Test
    public void myPurchasesOpenThePlayer() throws Exception {
        user().put("gold", 20);
        // Buys resource 3 with gold straight through the API, so the purchases page has one row,
        // and tapping it must open the player with id 3.
        post("orders/golds/3?use=2", "{}");
        Activity buys = open("/member/MineBuyActivity");
        AppHost.waitUntil(() -> texts(buys).contains("点播服务"), 10000);
        item(buys.findViewById(com.at.common.R.id.rv_list), 0).performClick();
        Intent player = AppHost.nextStartedActivity(5000);
        assertEquals("3", player.getStringExtra("key_data"));
    }

    /** The spending details list the user's purchases. */
    @Test
    public void detailsListPurchases() throws Exception {
        // Records a purchase of plan 1 through the API, so the details list has an entry to show.
        post("orders/purchases/1", "{}");
        Activity details = open("/member/DetailActivity");
        AppHost.waitUntil(() -> texts(details).contains("VIP会员"), 10000);
        assertTrue(texts(details).contains("消费明细"));
    }

    /**
     * Opens the recharge page, waits for its plans, taps the first plan's pay button and builds
     * MemberPayActivity from the intent that tap started, so the pay screen receives the chosen
     * plan in its extras.
     */
    private MemberPayActivity payScreen() {
        Activity page = open("/member/RechargeActivity");
        AppHost.waitUntil(() -> texts(page).contains("月度会员"), 10000);
        assertTrue(texts(page).contains("开通会员"));
        item(page.findViewById(R.id.rv_list), 0).findViewById(R.id.sb_pay).performClick();
        Intent intent = AppHost.nextStartedActivity(5000);
        return Robolectric.buildActivity(MemberPayActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user() {
        // Returns the record the stub server holds, not a copy. Reads therefore see backend
        // changes as they happen, and writes change what the backend uses.
        return (Map<String, Object>) AppHost.server.user("demo");
    }

    private static String post(String path, String body) throws Exception {
        Request.Builder b = new Request.Builder().url(AppHost.url() + path).post(RequestBody.create(body, MediaType.get("application/json")));
        // The header is added only when a token is saved; the login call in the @Before method
        // runs before any token exists and goes out without it.
        if (UserManager.Companion.getInstance().getTokenFlow().getValue() != null)
            b.header("Authorization", UserManager.Companion.getInstance().getTokenFlow().getValue().getUserToken());
        // Runs synchronously on the test thread with a new client, outside the app's own
        // networking.
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route) {
        // Under Robolectric, navigation only queues a start intent. The activity is built from
        // that intent, and its class name is taken from the intent, so one helper can open any
        // route's screen.
        Router.getInstance().build(route).navigation();
        Intent intent = AppHost.nextStartedActivity(5000);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A route naming a class that is missing from the test classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /** The row at pos, after a layout pass. */
    public static View item(RecyclerView list, int pos) {
        // Robolectric does not lay views out by itself. Measuring and laying out at exactly 1080
        // by 4000 makes the list bind its rows, so findViewHolderForAdapterPosition can find them;
        // only rows that fit in that height get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Joins the text of every visible TextView in the window, one per line, so tests can check
     * what the user would see with contains.
     */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, so text inside
        // hidden containers never counts.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
