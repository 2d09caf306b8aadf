/*
 * Shows UpdateDialog in a bare FragmentActivity as a forced update and checks three outcomes: a
 * failed download, the detour through the install-permission settings screen, and finally a
 * finished download that produces the install intent.
 */
package com.at.video.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.at.video.AppHost;
import com.at.video.update.dialog.UpdateDialog;
import com.at.video.update.widget.NumberProgressBar;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The update dialog against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class UpdateTest {
    /**
     * A forced update: a failed download offers the button again; without the install permission the
     * settings screen opens and the button stays; once allowed, the APK downloads with progress and is
     * installed through the FileProvider.
     */
    @Test
    public void downloadsWithProgressThenInstalls() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The missing path makes the download fail, which brings the button back.
        View failing = show(host, AppHost.url() + "missing/app.apk");
        failing.findViewById(R.id.btn_update).performClick();
        AppHost.waitUntil(() -> "下载失败!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(failing.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);

        View dialog = show(host, AppHost.url() + "download/app.apk");
        // A forced update hides both the ignore and the close controls.
        assertFalse(dialog.findViewById(R.id.tv_ignore).getVisibility() == View.VISIBLE);
        assertFalse(dialog.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.btn_update).performClick();
        Intent settings = AppHost.nextStartedActivity(10000);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.IpZ.DASTl", settings.getDataString());
        // Only the settings screen started; the download did not begin.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(dialog.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);

        // Once installs are allowed, the next click downloads the package and installs it.
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.btn_update).performClick();
        Intent install = AppHost.nextStartedActivity(10000);
        // The bar is at 100 by the time the install intent is sent.
        assertEquals(100, ((NumberProgressBar) dialog.findViewById(R.id.npb_progress)).getProgress());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through the FileProvider's external_cache path.
        assertEquals("content://com.IpZ.DASTl.FileProvider/external_cache/app.apk", install.getData().toString());
        // The file saved in the external cache holds exactly the bytes the backend served.
        assertEquals("PK stand-in update package", new String(Files.readAllBytes(new File(host.getExternalCacheDir(), "app.apk").toPath()), "UTF-8"));
    }

    private static View show(FragmentActivity host, String url) {
        UpdateDialog.showDialog(host.getSupportFragmentManager(), url, "1M", "发现新版本", "修复已知问题", true);
        // Idling the main looper commits the dialog fragment and creates its view.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog is the last fragment, since earlier ones stay in the manager.
        return ((UpdateDialog) host.getSupportFragmentManager().getFragments().get(host.getSupportFragmentManager().getFragments().size() - 1)).requireView();
    }
}
