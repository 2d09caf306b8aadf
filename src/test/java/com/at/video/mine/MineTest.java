/*
 * Covers the mine module's account flows end to end: login, register, password recovery and
 * change, phone, nickname and e-mail updates, settings, collection and history editing,
 * invitation, restoring the saved login, and the login redirect when a session has ended. Each
 * test starts from a reset stub server, a cleared login and a launcher run that saves the backend
 * config, then drives the screens by typing and clicking. Screens opened through open() are
 * recorded and destroyed after the test, so their pending requests cannot reach the next one.
 * Assertions check both the UI and the stub server's database.
 */
package com.at.video.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.application.lifecycle.ApplicationLifecycle;
import com.altemex.router.api.launcher.Router;
import com.altemex.webview.ui.webview.WebViewActivity;
import com.altemex.widget.protocol.ProtocolCheckBox;
import com.at.common.global.CacheHelper;
import com.at.stub.server.StubServer;
import com.at.video.AppHost;
import com.at.video.export.mine.IMineService;
import com.at.video.main.ui.launch.LaunchActivity;
import com.at.video.mine.databinding.MineActivityLoginBinding;
import com.at.video.mine.manager.UserManager;
import com.at.video.mine.ui.collection.CollectActivity;
import com.at.video.mine.ui.email.raw.RawEmailActivity;
import com.at.video.mine.ui.email.replace.ReplaceEmailActivity;
import com.at.video.mine.ui.history.HistoryActivity;
import com.at.video.mine.ui.invitation.InvitationActivity;
import com.at.video.mine.ui.login.LoginActivity;
import com.at.video.mine.ui.password.back.BackPasswordActivity;
import com.at.video.mine.ui.password.modify.ModifyPasswordActivity;
import com.at.video.mine.ui.password.reset.ResetPasswordActivity;
import com.at.video.mine.ui.phone.ModifyPhoneActivity;
import com.at.video.mine.ui.register.RegisterActivity;
import com.at.video.mine.ui.settings.SettingsActivity;
import com.at.video.update.dialog.UpdateDialog;
import com.at.video.mine.ui.userinfo.UserInfoActivity;
import com.at.video.main.ui.main.MainActivity;
import com.at.video.member.ui.recharge.RechargeActivity;
import com.at.video.player.ui.player.PlayerActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the mine module, started the way the app starts, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class MineTest {
    private StubServer server;
    /** Screens a test opened; closed after it, so their requests end with them. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() {
        AppHost.url();
        server = AppHost.server;
        // reset() restores the seed data, and clearInfo() drops any login left by the previous
        // test. The wait makes sure the user flow has published null before a test looks for a
        // login.
        server.reset();
        UserManager.getInstance().clearInfo();
        AppHost.waitUntil(() -> UserManager.getInstance().getUserFlow().getValue() == null, 5000);
        // The launcher saves the backend's config (agreements, e-mail setting) that the account screens read.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Its move to the main screen; a login screen that a request of the previous test opened on its 401 may come first.
        AppHost.waitUntil(() -> {
            // Started intents are drained one at a time, and anything else, such as a stray
            // LoginActivity, is discarded until MainActivity appears. This also leaves the queue
            // empty for the test.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }, 30000);
    }

    @After
    public void close() {
        // Dismisses any loading overlay still showing, then takes every screen the test opened
        // through pause, stop and destroy.
        com.at.common.utils.LoadingUtil.dismiss();
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /**
     * Builds and resumes the activity, records its controller for close(), then runs queued
     * main-looper work, so tasks posted during setup have run before the test touches the views.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        T activity = c.get();
        idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A 10 s default for waits that depend on the stub server.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        AppHost.waitUntil(condition, 10000);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper after the click, so work the click handler posted runs before the
        // next step.
        idle();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Converted to a String so equals works against literals; null when no toast has been
        // shown.
        return text == null ? null : text.toString();
    }

    /** Logs in through the login screen, as the user does. */
    private static LoginActivity login(String account, String password) {
        // Returns without waiting; callers wait on the toast or on the user flow for the outcome.
        LoginActivity activity = open(LoginActivity.class);
        MineActivityLoginBinding binding = activity.requireBinding();
        binding.etAccount.setText(account);
        binding.etPwd.setText(password);
        binding.sbLogin.performClick();
        return activity;
    }

    private static void loggedIn() {
        login("demo", "demo123");
        waitFor(() -> UserManager.getInstance().getUserFlow().getValue() != null);
    }

    private static Object user() {
        // Reads the user through the exported service rather than UserManager, so it checks what
        // other modules see.
        return IMineService.getMineService().getUser().getValue();
    }

    /**
     * Builds a row in the shape the stub database uses for collections and history. The id is
     * derived from the resource: record("1", "3") gives id r3 with resource_id 3.
     */
    private static Map<String, Object> record(String type, String resourceId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", "r" + resourceId);
        r.put("user_id", 1001);
        r.put("type", type);
        r.put("resource_id", resourceId);
        r.put("created_at", "2024-01-01 00:00:00");
        return r;
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(com.at.common.R.id.rv_list);
        // Counts adapter items rather than laid-out children, so rows off screen are included; a
        // missing list or adapter counts as 0.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void loginShowsTheBackendMessageForAWrongPasswordThenLogsIn() {
        LoginActivity activity = login("demo", "wrong-pw");
        // A wrong password shows the backend's own error message as a toast and saves no user.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(user());
        activity.requireBinding().etPwd.setText("demo123");
        // The agreement box starts ticked; unticked, login is refused.
        activity.requireBinding().pcbCheck.performClick();
        activity.requireBinding().sbLogin.performClick();
        waitFor(() -> "请阅读并同意用户协议".equals(toast()));
        activity.requireBinding().pcbCheck.performClick();
        activity.requireBinding().sbLogin.performClick();
        waitFor(() -> user() != null);
        // The login screen closes itself after a successful login.
        waitFor(activity::isFinishing);
        assertEquals("demo", UserManager.getInstance().getUserFlow().getValue().getUserName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where a tap lands in the text needs real text measuring
    public void agreementLinkOnLoginOpensTheAgreement() {
        LoginActivity activity = open(LoginActivity.class);
        ProtocolCheckBox box = activity.requireBinding().pcbCheck;
        // A tap in the middle of 用户协议 in the box's text.
        int at = box.getText().toString().indexOf("用户协议") + 1;
        Layout layout = box.getLayout();
        int line = layout.getLineForOffset(at);
        // Layout works in text coordinates, so the point is shifted by the view's total padding. x
        // is the midpoint between the offsets at and at+1, and y is the middle of the line holding
        // at.
        float x = box.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(at) + layout.getPrimaryHorizontal(at + 1)) / 2;
        float y = box.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form a tap on the link inside the box's
        // text.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent web = AppHost.nextStartedActivity(5000);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // key_data_1 carries the agreement text from the saved config.
        assertTrue(web.getStringExtra("key_data_1").contains("用户协议：请遵守法律法规"));
        // The link is not a tap on the box.
        assertTrue(box.isChecked());
    }

    @Test
    public void registerCreatesTheSuggestedAccount() {
        RegisterActivity activity = open(RegisterActivity.class);
        TextView account = activity.findViewById(R.id.et_account);
        // The register screen fills in a suggested account name from the backend; the test waits
        // for it and keeps it.
        waitFor(() -> account.getText().length() > 0);
        String name = account.getText().toString();
        // A name that is taken: the backend names the field, and the form shows its tip.
        TextView tip = activity.findViewById(R.id.tv_account_tip);
        account.setText("demo");
        waitFor(() -> tip.isShown() && "账号已存在".contentEquals(tip.getText()));
        // Putting the suggestion back must hide the tip again.
        account.setText(name);
        waitFor(() -> !tip.isShown());
        click(activity, R.id.pcb_check);
        click(activity, R.id.sb_register);
        // Registration has succeeded once the stub holds a user under the suggested name.
        waitFor(() -> server.user(name) != null);
    }

    @Test
    public void findPasswordByEmailThenResetIt() {
        BackPasswordActivity back = open(BackPasswordActivity.class);
        type(back, R.id.et_email, "demo@example.com");
        click(back, R.id.ttv_code);
        // The stub records each code it sends, so the test reads the code from the server instead
        // of from mail.
        waitFor(() -> server.sentCode("demo@example.com") != null);
        type(back, R.id.et_code, server.sentCode("demo@example.com"));
        click(back, R.id.sb_next);
        // A correct code starts ResetPasswordActivity, and that intent is reused so the reset
        // screen gets the extras it was started with.
        Intent reset = AppHost.nextStartedActivity(10000);
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        ResetPasswordActivity activity = open(ResetPasswordActivity.class, reset);
        type(activity, R.id.cet_new_one, "fresh123");
        type(activity, R.id.cet_new_two, "fresh123");
        click(activity, R.id.sb_confirm);
        // The stub keeps passwords exactly as sent, so the new one is compared directly.
        waitFor(() -> "fresh123".equals(server.user("demo").get("password")));
    }

    @Test
    public void modifyPasswordChangesItAndLogsOut() {
        loggedIn();
        ModifyPasswordActivity activity = open(ModifyPasswordActivity.class);
        assertEquals("修改密码", activity.requireTitleBar().getTitleView().getText().toString());
        type(activity, R.id.cet_raw, "demo123");
        type(activity, R.id.cet_new, "other123");
        type(activity, R.id.cet_confirm, "other123");
        click(activity, R.id.sb_confirm);
        waitFor(() -> "other123".equals(server.user("demo").get("password")));
        // After the password change, the local login is cleared as well.
        waitFor(() -> user() == null);
    }

    @Test
    public void changePhoneWithACountryCode() {
        loggedIn();
        ModifyPhoneActivity activity = open(ModifyPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class).putExtra("phone", "13800000001"));
        android.widget.Spinner codes = activity.findViewById(R.id.sp_country_code);
        // The country codes arrive after the screen opens, so the test waits until the spinner has
        // at least one before confirming.
        waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getCount() > 0);
        type(activity, R.id.cet_phone, "13900000009");
        click(activity, R.id.sb_confirm);
        waitFor(() -> "13900000009".equals(server.user("demo").get("phone")));
        // The new number must reach both the backend and the locally held user.
        waitFor(() -> "13900000009".equals(UserManager.getInstance().getUserFlow().getValue().getUserPhoneNumber()));
    }

    @Test
    public void profileNicknameIsSaved() {
        loggedIn();
        UserInfoActivity activity = open(UserInfoActivity.class);
        click(activity, R.id.ll_nickname);
        // The nickname editor is a DialogFragment added by the click; the first DialogFragment in
        // the fragment manager is taken.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        ((TextView) dialog.requireView().findViewById(R.id.et_nickname)).setText("新昵称");
        dialog.requireView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> "新昵称".equals(server.user("demo").get("nickname")));
        waitFor(() -> "新昵称".equals(UserManager.getInstance().getUserFlow().getValue().getUserNickname()));
    }

    @Test
    public void settingsChecksForAnUpdateAndLogsOut() throws Exception {
        loggedIn();
        // Gives the update check a newer version to offer, so tapping update shows UpdateDialog.
        server.setLatestVersionCode(200);
        // A device has one Application; here each test has its own, and the view model factory keeps the first.
        java.lang.reflect.Field first = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        first.setAccessible(true);
        // Clearing the static makes the next request create a factory bound to this test's
        // Application.
        first.set(null, null);
        // A 2048-byte file in the cache directory makes the cache size read in KB before clearing
        // and 0B afterwards.
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity activity = open(SettingsActivity.class);
        assertEquals("当前版本v1.0.0", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.tv_pwd_label)).getText().toString());
        click(activity, R.id.tv_pwd_label);
        assertEquals(ModifyPasswordActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
        TextView size = activity.findViewById(R.id.tv_cache_content);
        waitFor(() -> size.getText().toString().endsWith("KB"));
        click(activity, R.id.btn_clear_cache);
        waitFor(() -> "0B".contentEquals(size.getText()) && !cached.exists());
        click(activity, R.id.btn_update);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateDialog));
        // The token is kept so the test can later check that the backend dropped its session.
        String token = IMineService.getMineService().getToken().getValue().getUserToken();
        click(activity, R.id.btn_logout);
        // Logout closes the settings screen at once.
        assertTrue(activity.isFinishing());
        // Logged out for every module, and on the backend.
        waitFor(() -> user() == null && IMineService.getMineService().getToken().getValue() == null);
        waitFor(() -> !server.getDb().getSessions().containsKey(token));
    }

    @Test
    public void collectionBulkDeleteRemovesOnlyTheSelected() {
        loggedIn();
        // The stub's live collection list: rows added here are what the screen loads, and a delete
        // shows up as removals from this list.
        List<Map<String, Object>> collects = (List) server.getDb().getCollects();
        collects.add(record("1", "1"));
        collects.add(record("1", "2"));
        collects.add(record("1", "3"));
        CollectActivity activity = open(CollectActivity.class);
        waitFor(() -> rows(activity) == 3);
        click(activity, android.R.id.edit);
        RecyclerView list = activity.findViewById(com.at.common.R.id.rv_list);
        // Edit mode shows a selection mark on each row; the test waits until the first row's mark
        // is visible.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_selected).isShown());
        list.getChildAt(0).findViewById(R.id.iv_selected).performClick();
        idle();
        // Delete becomes enabled only after the selection has been applied.
        waitFor(() -> activity.findViewById(R.id.tv_delete).isEnabled());
        click(activity, R.id.tv_delete);
        waitFor(() -> collects.size() == 2);
        // The first row shows resource 3, so selecting it deletes that record and leaves resources
        // 1 and 2.
        assertFalse(collects.stream().anyMatch(r -> "3".equals(r.get("resource_id"))));
        waitFor(() -> rows(activity) == 2);
    }

    @Test
    public void historyListsAndDeletesWatchedVideos() {
        loggedIn();
        List<Map<String, Object>> history = (List) server.getDb().getHistory();
        Map<String, Object> h = record("1", "2");
        h.put("name", "长安月");
        h.put("progress", "30");
        h.put("percentage", "60");
        history.add(h);
        HistoryActivity activity = open(HistoryActivity.class);
        waitFor(() -> rows(activity) == 1);
        click(activity, android.R.id.edit);
        RecyclerView list = activity.findViewById(com.at.common.R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.iv_selected).performClick();
        idle();
        click(activity, R.id.tv_delete);
        waitFor(history::isEmpty);
    }

    @Test
    public void deletingAllLoadedHistoryShowsTheRest() {
        loggedIn();
        List<Map<String, Object>> history = (List) server.getDb().getHistory();
        for (int i = 1; i <= 10; i++) history.add(record("1", String.valueOf(i)));
        HistoryActivity activity = open(HistoryActivity.class);
        // With 10 records the screen first loads 9. Selecting all and deleting removes those 9,
        // and the list then loads the tenth, leaving one on the server and one row on screen.
        waitFor(() -> rows(activity) == 9);
        click(activity, android.R.id.edit);
        click(activity, R.id.tv_all_select);
        click(activity, R.id.tv_delete);
        waitFor(() -> history.size() == 1 && rows(activity) == 1);
    }

    @Test
    public void invitationShowsAQrCodeAndCopiesTheLink() throws Exception {
        InvitationActivity activity = open(InvitationActivity.class);
        // The share address of the backend's config, which the launcher saved.
        String shareAddress = AppHost.url() + "share";
        // Reads the QR code's pixels back from the ImageView and decodes them with ZXing, so the
        // encoded text can be compared with the share address.
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(shareAddress, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        click(activity, R.id.sb_share);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shareAddress, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mineServiceRestoresTheSavedLoginAtStart() {
        loggedIn();
        String saved = CacheHelper.getInstance().getString("key_login_info", "");
        // clearToken() drops the token in memory. The saved login is written back under
        // key_login_info, and the application lifecycle's onCreate runs again, as at app start, so
        // it restores the login from that entry.
        UserManager.getInstance().clearToken();
        assertNull(IMineService.getMineService().getToken().getValue());
        CacheHelper.getInstance().putString("key_login_info", saved);
        ApplicationLifecycle.getInstance().onCreate(RuntimeEnvironment.getApplication());
        assertNotNull(IMineService.getMineService().getToken().getValue());
        assertEquals("demo", IMineService.getMineService().getUser().getValue().getUserAccount());
    }

    @Test
    public void mineTabShowsTheUserAndOpensCollection() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        click(main, com.at.video.main.R.id.rb_mine);
        // The nickname the stub holds for demo must appear on the mine tab, and the login button
        // must be hidden.
        waitFor(() -> "演示用户".equals(((TextView) main.findViewById(R.id.stv_name)).getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.stv_login).getVisibility());
        click(main, R.id.tv_collect);
        assertEquals(CollectActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
        // A user without membership sees the open-membership label, which leads to the recharge
        // page.
        assertEquals("开通会员", ((TextView) main.findViewById(R.id.stv_vip_name)).getText().toString());
        click(main, R.id.stv_vip_name);
        assertEquals(RechargeActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mineTabShowsTheNewGoldAfterAPurchaseInThePlayer() {
        ((Map<String, Object>) server.user("demo")).put("gold", 100);
        // The 100 gold is set before login, so the mine tab's first load shows it.
        loggedIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        click(main.get(), com.at.video.main.R.id.rb_mine);
        TextView gold = main.get().findViewById(R.id.stv_gold);
        waitFor(() -> "金币:100".contentEquals(gold.getText()));
        // The home tab has saved its ad lists, which the player shows, before a video opens.
        waitFor(() -> !CacheHelper.getInstance().getString("bannerAdv", "").isEmpty());
        // Paid video 3 is bought for 20 gold in the player, over the main screen.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The main screen is paused while the player is in front and resumed after it closes, as
        // on a device. The final wait shows that the resume brings in the new balance.
        main.pause();
        Router.getInstance().build("/player/PlayerActivity").withString("key_data", "3").navigation();
        // The media info provider above gives every source a length of 60000 ms and no preparation
        // delay, so the player can prepare and reach the pay panel.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, AppHost.nextStartedActivity(10000)).setup();
        View pay = player.get().findViewById(com.at.video.player.R.id.ll_member);
        AppHost.waitUntil(() -> pay.getVisibility() == View.VISIBLE, 20000);
        player.get().findViewById(com.at.video.player.R.id.mb_buy_gold).performClick();
        // 100 less the 20-gold price leaves 80 on the backend.
        waitFor(() -> ((Number) server.user("demo").get("gold")).intValue() == 80);
        player.pause().stop().destroy();
        main.resume();
        waitFor(() -> "金币:80".contentEquals(gold.getText()));
    }

    @Test
    public void changeEmailVerifiesTheOldOneFirst() {
        loggedIn();
        RawEmailActivity raw = open(RawEmailActivity.class);
        click(raw, R.id.ttv_code);
        waitFor(() -> server.sentCode("demo@example.com") != null);
        type(raw, R.id.cet_code, server.sentCode("demo@example.com"));
        click(raw, R.id.sb_next);
        Intent intent = AppHost.nextStartedActivity(10000);
        assertEquals(ReplaceEmailActivity.class.getName(), intent.getComponent().getClassName());
        ReplaceEmailActivity activity = open(ReplaceEmailActivity.class, intent);
        type(activity, R.id.cet_email, "new@example.com");
        click(activity, R.id.ttv_code);
        waitFor(() -> server.sentCode("new@example.com") != null);
        type(activity, R.id.cet_code, server.sentCode("new@example.com"));
        click(activity, R.id.sb_confirm);
        waitFor(() -> "new@example.com".equals(server.user("demo").get("email")));
        waitFor(activity::isFinishing);
        // The first screen closes on the result the second one hands back.
        shadowOf(raw).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(raw.isFinishing());
        assertEquals("new@example.com", UserManager.getInstance().getUserFlow().getValue().getUserEmail());
    }

    @Test
    public void expiredTokenOpensLoginAndLoginResumesTheRoute() {
        // Logged out, a login-only route opens login with its path, and logging in goes on to it.
        Router.getInstance().build("/mine/CollectActivity").navigation();
        // Login opens carrying the route's path, and after logging in the route's own activity is
        // the next one started.
        LoginActivity login = loginFrom(AppHost.nextStartedActivity(10000));
        Intent route = AppHost.nextStartedActivity(10000);
        assertEquals(CollectActivity.class.getName(), route.getComponent().getClassName());
        waitFor(login::isFinishing);
        // The session ends on the backend: the route's 401 opens login, which closes back onto the route.
        server.getDb().getSessions().clear();
        CollectActivity collect = open(CollectActivity.class, route);
        LoginActivity again = loginFrom(AppHost.nextStartedActivity(10000));
        waitFor(again::isFinishing);
        // The route's screen stays open under the login that closed.
        assertFalse(collect.isFinishing());
    }

    /**
     * Checks that the intent is for login, opens the screen with that intent's extras so it knows
     * where to continue, and submits the demo credentials without waiting for the result.
     */
    private static LoginActivity loginFrom(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = open(LoginActivity.class, intent);
        activity.requireBinding().etAccount.setText("demo");
        activity.requireBinding().etPwd.setText("demo123");
        activity.requireBinding().sbLogin.performClick();
        return activity;
    }
}
