/*
 * Drives the widget module's dialogs in a Robolectric FragmentActivity and presses their buttons
 * the way a user would. Each test shows a dialog through the activity's fragment manager. Then
 * click finds a button by id in the newest fragment's view and presses it. The test checks the
 * result: the clipboard text, the toast and the dismissal for the share dialog, and the order of
 * the callbacks for the message, tip and hint dialogs.
 */
package com.video.module_widget

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.CommonTipDialog
import com.video.module_widget.dialog.HintDialog
import com.video.module_widget.dialog.MessageDialog
import com.video.module_widget.dialog.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity with no
     * fragments.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun click(id: Int) {
        // Idling first commits the pending show transaction, so the dialog's view exists; idling
        // after the click runs what it posted, such as the dismissal the share test checks.
        shadowOf(Looper.getMainLooper()).idle()
        // last() picks the dialog shown most recently.
        activity.supportFragmentManager.fragments.last().requireView().findViewById<android.view.View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shareDialogCopiesShareAddress() {
        com.hjq.toast.ToastUtils.init(activity.application)
        GlobalConsts.SHARE_URL = "http://127.0.0.1/share?code=42"
        ShareDialog().show(activity.supportFragmentManager, null)
        click(R.id.cl_copy_share_address)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://127.0.0.1/share?code=42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun messageTipAndHintDialogsReportTheirButton() {
        val pressed = mutableListOf<String>()
        MessageDialog.showDialog(activity.supportFragmentManager, "账号已冻结", callback = object : MessageDialog.CloseCallback {
            override fun close() { pressed += "message" }
        })
        click(R.id.tv_button)
        CommonTipDialog.showDialog(activity.supportFragmentManager, "确认退出", "退出", object : CommonTipDialog.CloseCallback {
            override fun close() { pressed += "tip" }
        })
        click(R.id.tv_confirm)
        // The callback's argument is true for tv_left and false for tv_right, as the expected list
        // shows.
        HintDialog.showDialog(activity.supportFragmentManager) { pressed += "hint left=$it" }
        click(R.id.tv_left)
        HintDialog.showDialog(activity.supportFragmentManager) { pressed += "hint left=$it" }
        click(R.id.tv_right)
        assertEquals(listOf("message", "tip", "hint left=true", "hint left=false"), pressed)
    }
}
