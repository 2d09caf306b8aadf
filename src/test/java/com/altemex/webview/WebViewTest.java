/*
 * Opens WebViewActivity through its router path and feeds it progress, a title, a JS bridge
 * command and history through the Robolectric web view shadow. It then opens the activity a second
 * time with inline HTML. open navigates by route and builds the activity from the intent that
 * AppHost.nextStartedActivity returns, so route resolution is part of what is tested. shows walks
 * the title bar's view tree looking for a visible TextView with the given text.
 */
package com.altemex.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.altemex.router.api.launcher.Router;
import com.altemex.webview.ui.webview.WebViewActivity;
import com.altemex.webview.widget.WebViewInterface;
import com.at.video.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web view opened by its route. Robolectric runs no web engine, so the test plays the
 * engine's part: it reports title and progress, keeps the history and calls the page's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class WebViewTest {
    @Test
    public void pageTitleProgressHistoryAndToastCommand() {
        String url = AppHost.url() + "page/ad.html";
        WebViewActivity page = open("key_data", url);
        // The web view is taken as the first child of ll_content.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_content)).getChildAt(0);
        ShadowWebView engine = shadowOf(web);
        assertEquals(url, engine.getLastLoadedUrl());
        // Progress below 100 keeps the bar visible and shows the value, here 60.
        engine.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, page.findViewById(R.id.pb_progress).getVisibility());
        assertEquals(60, ((ProgressBar) page.findViewById(R.id.pb_progress)).getProgress());
        engine.getWebChromeClient().onReceivedTitle(web, "广告页");
        // Reaching 100 hides the bar with GONE.
        engine.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.pb_progress).getVisibility());
        // The title received from the page appears in the activity's title bar.
        assertTrue(shows(page.requireTitleBar(), "广告页"));

        // A page's toast command runs in the main process, which calls the page back.
        ((WebViewInterface) engine.getJavascriptInterface("nativeObject"))
                .postWithCallback("{\"command\":\"toast\",\"args\":\"{\\\"message\\\":\\\"你好\\\"}\",\"callback\":\"cb1\"}");
        // The args field is itself a JSON string. The toast arrives asynchronously, so the test
        // polls for it, with 5000 as the limit.
        AppHost.waitUntil(() -> "你好".equals(ShadowToast.getTextOfLatestToast()), 5000);
        AppHost.waitUntil(() -> engine.getLastEvaluatedJavascript() != null, 5000);
        // The callback id cb1 comes back in a script evaluated against the page's nativeObjectJs
        // object.
        assertEquals("javascript:nativeObjectJs.callback({\"callback\":\"cb1\"})", engine.getLastEvaluatedJavascript());

        // Back goes through the page's history first, then leaves.
        engine.pushEntryToHistory(url);
        // Two entries make next.html the current page, so the first back press returns to url.
        engine.pushEntryToHistory(AppHost.url() + "page/next.html");
        page.onBackPressed();
        assertEquals(url, web.getUrl());
        // The first back press was spent on history, so the activity is not finishing.
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // With no earlier page left, the second back press finishes the activity.
        assertTrue(page.isFinishing());

        // HTML in key_data_1 is loaded as the page.
        WebViewActivity html = open("key_data_1", "<p>协议</p>");
        WebView htmlWeb = (WebView) ((ViewGroup) html.findViewById(R.id.ll_content)).getChildAt(0);
        // A value under key_data_1 is loaded as page data rather than as a URL, so the shadow
        // records it as the last loaded data.
        assertEquals("<p>协议</p>", shadowOf(htmlWeb).getLastLoadData().data);
    }

    private static WebViewActivity open(String key, String value) {
        Router.getInstance().build("/webview/WebViewActivity").withString(key, value).navigation();
        // setup takes the activity through create, start and resume with the routed intent, so its
        // extras arrive as they would in a real launch.
        return Robolectric.buildActivity(WebViewActivity.class, AppHost.nextStartedActivity(5000)).setup().get();
    }

    private static boolean shows(View v, String text) {
        // A matching TextView counts only if it is visible, so a hidden match returns false for
        // that view.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.getVisibility() == View.VISIBLE;
        // Searches depth first through every child of a group.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
