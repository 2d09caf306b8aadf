package com.at.video.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.altemex.router.api.launcher.Router;
import com.at.common.global.Constants;
import com.at.common.status.LoadMoreStatus;
import com.at.common.status.RefreshStatus;
import com.at.common.utils.JsonUtils;
import com.at.video.AppHost;
import com.at.video.mine.entity.UserLoginInfo;
import com.at.video.mine.manager.UserManager;
import com.at.video.service.entity.OrderDetailMsgInfo;
import com.at.video.service.ui.service.ServiceActivity;
import com.at.video.service.ui.service.conversation.ChartData;
import com.at.video.service.ui.service.conversation.ConversationFragment;
import com.at.video.service.ui.service.order.OrderFragment;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailActivity;
import com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel;
import com.kennyc.view.MultiStateView;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Customer service (chat, work-order list, add, detail) against stubs/server, the demo user logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class ServiceTest {
    private ActivityController<? extends Activity> controller;

    @Before
    public void login() throws Exception {
        AppHost.url();
        AppHost.server.reset();
        // What the launcher does with the settings' customerServiceAddr.
        Constants.INSTANCE.setSERVICE_URL(AppHost.url() + "service");
        String body = post("v1/user/login", "{\"username\":\"demo\",\"password\":\"demo123\"}");
        UserManager.Companion.getInstance().saveInfo(JsonUtils.INSTANCE.getInstance().adapter(UserLoginInfo.class).fromJson(body));
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(AppHost.url() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Opens a route the way the app does and starts the activity it asked for. */
    private <T extends Activity> T open(String path, Class<T> type) {
        Router.getInstance().build(path).navigation();
        Intent intent = AppHost.nextStartedActivity(10000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    private ConversationFragment chat() {
        ServiceActivity activity = open("/service/ServiceActivity", ServiceActivity.class);
        ConversationFragment[] f = new ConversationFragment[1];
        AppHost.waitUntil(() -> (f[0] = (ConversationFragment) first(activity, ConversationFragment.class)) != null
                && f[0].getMAdapter().getItemCount() > 0, 20000);
        return f[0];
    }

    private static Fragment first(ServiceActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    private static void send(ConversationFragment f, String text) {
        EditText input = f.requireView().findViewById(R.id.set_input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static List<ChartData> rows(ConversationFragment f) {
        return f.getMAdapter().getData();
    }

    private static List<Map<String, Object>> chatOfDemo() {
        List<Map<String, Object>> l = AppHost.server.getDb().getChats().get("1001");
        return l == null ? java.util.Collections.emptyList() : l;
    }

    @Test
    public void chatGreetsSendsAndTurnsIntoWorkOrder() {
        ConversationFragment f = chat();
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.ll_emoji).getVisibility()); // opens with the emoji panel shown, as EmojiWidget's flag says
        assertEquals("您好，我是客服小美，请问有什么可以帮您？", rows(f).get(0).getMessage().getContent());
        send(f, "无法播放");
        // the stand-in's auto-reply may come in before or after the sent message is shown
        AppHost.waitUntil(() -> rows(f).stream().anyMatch(r -> "无法播放".equals(r.getMessage().getContent())
                && r.getItemType() == 1), 20000);
        assertEquals(2, chatOfDemo().size());

        f.requireView().findViewById(R.id.stv_transform).performClick();
        AppHost.waitUntil(() -> f.getParentFragmentManager().getFragments().stream()
                .anyMatch(d -> d instanceof com.at.video.service.ui.dialog.WorkOrderDialog), 20000);
        Fragment dialog = f.getParentFragmentManager().getFragments().stream()
                .filter(d -> d instanceof com.at.video.service.ui.dialog.WorkOrderDialog).findFirst().get();
        assertEquals("无法播放", ((TextView) dialog.requireView().findViewById(R.id.st_input)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_query).performClick();
        AppHost.waitUntil(() -> AppHost.server.getDb().getOrders().size() == 1, 20000);
        assertEquals("无法播放", AppHost.server.getDb().getOrders().get(0).get("title"));
        AppHost.waitUntil(() -> ((ServiceActivity) f.requireActivity()).requireBinding().vpViewPager.getCurrentItem() == 1, 20000);
    }

    @Test
    public void sentEmojiShowsAsItsImage() {
        ConversationFragment f = chat();
        send(f, "[表情3]");
        AppHost.waitUntil(() -> rows(f).stream().anyMatch(r -> "[表情3]".equals(r.getMessage().getContent()) && r.getItemType() == 1), 20000);
        int at = 0;
        while (!"[表情3]".equals(rows(f).get(at).getMessage().getContent())) at++;
        int pos = at;
        RecyclerView list = f.requireView().findViewById(com.at.common.R.id.rv_list);
        list.scrollToPosition(pos);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null, 20000);
        CharSequence shown = ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.stv_message)).getText();
        assertEquals("[表情3]", shown.toString());
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
    }

    @Test
    public void emptyMessageIsNotSent() {
        ConversationFragment f = chat();
        send(f, "");
        AppHost.waitUntil(() -> "消息不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        assertEquals(1, rows(f).size());
        assertEquals(0, chatOfDemo().size());
    }

    @Test
    public void newMessageFromBackendAppearsOnNextPoll() {
        ConversationFragment f = chat();
        send(f, "在吗");
        // The backend answers the message; the app fetches the answer on its next 3 s poll.
        AppHost.waitUntil(() -> rows(f).size() == 3, 20000);
        // a poll may bring the reply in before the sent message's answer is shown
        assertTrue(rows(f).stream().anyMatch(r -> "已收到您的消息，客服正在处理。".equals(r.getMessage().getContent())
                && r.getItemType() == 0));
    }

    @Test
    public void uploadedImageIsStoredAndShown() throws Exception {
        ConversationFragment f = chat();
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        f.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String uploads = AppHost.url() + "service/uploads/";
        AppHost.waitUntil(() -> rows(f).stream().anyMatch(r -> String.valueOf(r.getMessage().getContent_type()).startsWith(uploads)), 20000);
        assertEquals(1, AppHost.server.getDb().getUploads().size());
        int at = 0;
        while (!String.valueOf(rows(f).get(at).getMessage().getContent_type()).startsWith(uploads)) at++;
        String url = rows(f).get(at).getMessage().getContent_type();
        Request get = new Request.Builder().url(url).build();
        assertEquals(7, new OkHttpClient().newCall(get).execute().body().bytes().length);
        RecyclerView list = f.requireView().findViewById(com.at.common.R.id.rv_list);
        int pos = at;
        list.scrollToPosition(pos); // the open emoji panel leaves the list a few rows
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null, 20000);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.div_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.stv_message).getVisibility());
    }

    private void order(String title) throws Exception {
        post("service/v1/user/work_order/normal", "{\"title\":\"" + title + "\",\"visitor_id\":\"1001\",\"content\":\"内容" + title + "\"}");
    }

    private OrderFragment orders() {
        ServiceActivity activity = open("/service/ServiceActivity", ServiceActivity.class);
        activity.changePage(1);
        OrderFragment[] f = new OrderFragment[1];
        AppHost.waitUntil(() -> (f[0] = (OrderFragment) first(activity, OrderFragment.class)) != null
                && f[0].mAdapter != null && f[0].mAdapter.getItemCount() > 0, 20000);
        return f[0];
    }

    @Test
    public void workOrderListShowsOrdersByStatus() throws Exception {
        order("第一单");
        order("第二单");
        OrderFragment f = orders();
        assertEquals(2, f.mAdapter.getItemCount());
        assertEquals("第二单", f.mAdapter.getItem(0).getTitle());
        AppHost.server.getDb().getOrders().get(0).put("visitor_state", 4);
        RecyclerView tabs = f.requireView().findViewById(R.id.rv_tab);
        AppHost.waitUntil(() -> { tabs.scrollToPosition(6); return tabs.findViewHolderForAdapterPosition(6) != null; }, 20000);
        tabs.findViewHolderForAdapterPosition(6).itemView.performClick();   // 已撤销
        AppHost.waitUntil(() -> f.mAdapter.getItemCount() == 1, 20000);
        assertEquals("第一单", f.mAdapter.getItem(0).getTitle());
    }

    @Test
    public void addWorkOrder() {
        Activity activity = open("/service/WorkOrderAddActivity",
                com.at.video.service.ui.service.order.add.WorkOrderAddActivity.class);
        ((EditText) activity.findViewById(R.id.st_input_title)).setText("充值未到账");
        ((EditText) activity.findViewById(R.id.st_input_content)).setText("昨天充值100金币");
        assertEquals("5/50", ((TextView) activity.findViewById(R.id.tv_txt_num)).getText().toString());
        activity.findViewById(R.id.stv_add).performClick();
        AppHost.waitUntil(activity::isFinishing, 20000);
        Map<String, Object> o = AppHost.server.getDb().getOrders().get(0);
        assertEquals("充值未到账", o.get("title"));
        assertEquals("昨天充值100金币", o.get("content"));
    }

    /** Opens the first order of the list the way a tap does. */
    private WorkOrderDetailActivity detail() {
        OrderFragment f = orders();
        f.mAdapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = AppHost.nextStartedActivity(10000);
        controller.pause().stop().destroy();
        ActivityController<WorkOrderDetailActivity> c = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup();
        controller = c;
        WorkOrderDetailActivity a = c.get();
        AppHost.waitUntil(() -> a.getMAdapter().getItemCount() > 0, 20000);
        return a;
    }

    @Test
    public void workOrderDetailShowsThreadAndSendsReply() throws Exception {
        order("闪退");
        WorkOrderDetailActivity a = detail();
        assertEquals("闪退", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容闪退", a.getMAdapter().getItem(0).getContent());
        a.findViewById(R.id.set_input).performClick();
        BasePopupView popup = a.workResponsePopup;
        AppHost.waitUntil(() -> popup.findViewById(R.id.st_input) != null, 20000);
        ((EditText) popup.findViewById(R.id.st_input)).setText("补充说明");
        popup.findViewById(R.id.sb_submit).performClick();
        AppHost.waitUntil(() -> a.getMAdapter().getItemCount() == 2, 20000);
        assertEquals("补充说明", a.getMAdapter().getItem(1).getContent());
        assertEquals(2, AppHost.server.getDb().getOrders().get(0).get("visitor_state"));
    }

    /** A pull-to-refresh the backend refuses keeps the shown thread, and a later load-more goes on after it. */
    @Test
    public void failedRefreshKeepsThreadAndPaging() throws Exception {
        order("分页");
        Map<String, Object> o = AppHost.server.getDb().getOrders().get(0);
        List<Map<String, Object>> thread = AppHost.server.getDb().getOrderChats().get(o.get("id"));
        for (int i = 1; i <= 10; i++) {   // 11 messages: a page of 9 and 2 more
            Map<String, Object> m = new LinkedHashMap<>(thread.get(0));
            m.put("content", "回复" + i);
            thread.add(m);
        }
        WorkOrderDetailActivity a = detail();
        WorkOrderDetailViewModel vm = a.getViewModel();
        SmartRefreshLayout srl = a.requireBinding().srlRefresh;
        assertEquals(9, a.getMAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (OrderDetailMsgInfo m : a.getMAdapter().getData()) shown.add(m.getContent());
        // the order is gone on the backend: the history answers with an error code
        AppHost.server.getDb().getOrders().remove(o);
        try {
            srl.autoRefresh();
            AppHost.waitUntil(() -> vm.getState().getValue().getRefreshStatus() instanceof RefreshStatus.RefreshFail, 20000);
        } finally {
            AppHost.server.getDb().getOrders().add(o);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiStateView.ViewState.CONTENT, a.requireBinding().msvView.getViewState());
        List<String> after = new ArrayList<>();
        for (OrderDetailMsgInfo m : a.getMAdapter().getData()) after.add(m.getContent());
        assertEquals(shown, after);
        a.onLoadMore(srl);
        AppHost.waitUntil(() -> a.getMAdapter().getItemCount() > 9, 20000);
        assertEquals(new LoadMoreStatus.LoadMoreSuccess(false), vm.getState().getValue().getLoadMoreStatus());
        assertEquals(11, a.getMAdapter().getItemCount());
        assertEquals("回复10", a.getMAdapter().getItem(10).getContent());
    }

    /** Taps the download icon of the attachment at the given place in the first message of the thread. */
    private static void download(WorkOrderDetailActivity a, int file) {
        RecyclerView files = a.getMAdapter().getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_service_file);
        AppHost.waitUntil(() -> files.findViewHolderForAdapterPosition(file) != null, 20000);
        files.findViewHolderForAdapterPosition(file).itemView.findViewById(R.id.iv_download).performClick();
    }

    /** Attachments download from the thread: a file the backend no longer has reports a failure, a stored one is saved whole. */
    @Test
    public void attachmentDownloadReportsFailureAndSuccess() throws Exception {
        AppHost.server.getDb().getUploads().put("note.txt", "附件内容".getBytes("UTF-8"));
        post("service/v1/user/work_order/normal", "{\"title\":\"附件\",\"visitor_id\":\"1001\",\"content\":\"见附件\",\"appendix\":["
                + "{\"path\":\"/uploads/gone.txt\",\"name\":\"gone.txt\"},{\"path\":\"/uploads/note.txt\",\"name\":\"note.txt\"}]}");
        // a phone with its shared storage mounted, where the all-files access check can look
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        WorkOrderDetailActivity a = detail();
        // the backend no longer has this file: it answers 404
        download(a, 0);
        AppHost.waitUntil(() -> "下载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        download(a, 1);
        AppHost.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已下载："), 20000);
        String saved = String.valueOf(ShadowToast.getTextOfLatestToast()).substring("已下载：".length());
        assertEquals("附件内容", new String(Files.readAllBytes(new File(saved).toPath()), "UTF-8"));
    }

    @Test
    public void statusChangesAfterRevokeAndAfterClose() throws Exception {
        order("撤销我");
        WorkOrderDetailActivity a = detail();
        TextView status = a.findViewById(R.id.stv_status);
        assertEquals("未处理", status.getText().toString());
        a.findViewById(android.R.id.edit).performClick();
        AppHost.waitUntil(() -> "已撤销".equals(status.getText().toString()), 20000);
        assertEquals(4, AppHost.server.getDb().getOrders().get(0).get("visitor_state"));

        AppHost.server.getDb().getOrders().get(0).put("visitor_state", 2);   // the service answered, waiting for feedback
        controller.pause().stop().destroy();
        a = detail();
        TextView status2 = a.findViewById(R.id.stv_status);
        TextView button = a.findViewById(android.R.id.edit);
        assertEquals("结单", button.getText().toString());
        button.performClick();
        AppHost.waitUntil(() -> "已结束".equals(status2.getText().toString()), 20000);
        assertEquals(3, AppHost.server.getDb().getOrders().get(0).get("visitor_state"));
    }
}
