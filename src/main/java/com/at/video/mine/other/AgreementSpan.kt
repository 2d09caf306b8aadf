/*
 * Wraps agreement text in a minimal HTML page and opens it in the web view route when the span is
 * tapped. The page is built once, at construction, and the click handler reuses it.
 */
package com.at.video.mine.other

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.altemex.router.api.launcher.Router
import com.altemex.widget.fixtouch.ITouchableSpan
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

class AgreementSpan(agreement: String, title: String?) : ClickableSpan(), ITouchableSpan {

    private val mAgreement = richText(agreement, title)

    /**
     * Text that already has both body tags is passed through unchanged. Otherwise the text gets a
     * head with a viewport and images and tables capped at full width, and each newline becomes a
     * br tag, so "a\nb" turns into a body of "a<br>b". A null title is interpolated as the text
     * "null".
     */
    private fun richText(body: String, title: String?): String {
        if (body.contains("<body>") && body.contains("</body>")) {
            return body
        }
        val type =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:auto; height:auto;}</style><style>table{max-width: 100%; width:auto; height:auto;}</style><title>$title</title></head>"
        return "<html>${type}<body>${body.replace("\n", "<br>")}</body></html>"
    }


    override fun onClick(widget: View) {
        Log.e("Click", "span")
        Router.getInstance().build("/webview/WebViewActivity")
            .withString("key_data_1", mAgreement).navigation()
    }

    /**
     * Link text takes the primary colour and has no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = StyleUtils.primaryColor_2.toArgb()
        ds.isUnderlineText = false
    }

    override fun setPressed(pressed: Boolean) {

    }
}
