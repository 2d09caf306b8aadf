/*
 * Builds a QR code from a share address and lets the user save it to the album or copy the
 * address. initialize reads the address from GlobalConsts, styles the title bar and both buttons,
 * then encodes the address into a bitmap that is stored in a field and shown in ivErcode. onClick
 * later reads that field and the address, so it depends on initialize having run first.
 */
package com.at.video.mine.ui.invitation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.at.common.binding.BaseBindingActivity
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.common.utils.ToastUtils
import com.at.video.mine.EncodingUtils
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityInvitationBinding
import com.at.video.mine.ui.mine.utils.saveToAlbum
import com.altemex.utils.ClipboardUtils
import com.altemex.utils.DensityUtils
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.StyleUtils

class InvitationActivity : BaseBindingActivity<MineActivityInvitationBinding>(),
    View.OnClickListener {

    /**
     * Set only while building the QR code; it stays null when the address is null, and then the
     * save button reports failure.
     */
    private var bitmap: Bitmap? = null
    private var sysShareAddr: String? = null

    override fun createViewBinding() = MineActivityInvitationBinding.inflate(layoutInflater)

    override fun initialize(savedInstanceState: Bundle?) {

        sysShareAddr = GlobalConsts.SHARE_URL

        requireTitleBar().apply {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitleColor(Color.BLACK)
            setTitle("邀请好友")
        }

        requireBinding().apply {
            sbSave.setOnClickListener(this@InvitationActivity)
            sbShare.setOnClickListener(this@InvitationActivity)

            sbSave.setTextColor(StyleUtils.primaryColor_2.toArgb())
            sbShare.setTextColor(StyleUtils.primaryColor_2.toArgb())
            sbSave.setShapeStrokeColor(StyleUtils.primaryColor_2.toArgb())
            sbShare.setShapeStrokeColor(StyleUtils.primaryColor_2.toArgb())
            sbSave.reBuilder()
            sbShare.reBuilder()

        }

        // Width and height both get the same converted 500dp value, so the code is square; the
        // result is stored and displayed in one step.
        sysShareAddr?.also {
            bitmap = EncodingUtils.createQRCode(
                it,
                DensityUtils.dp2px(this@InvitationActivity, 500f),
                DensityUtils.dp2px(this@InvitationActivity, 500f),
                null
            ).also { bit ->
                requireBinding().ivErcode.setImageBitmap(bit)
            }
        }

    }

    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun loadData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sb_save -> {
                // Success is judged only by a non-null result; a null bitmap short-circuits the
                // call to null and also shows the failure toast.
                if (bitmap?.saveToAlbum(
                        this@InvitationActivity,
                        "invitation_" + System.currentTimeMillis() + ".png"
                    ) != null
                ) {
                    ToastUtils.show("保存成功,请到本地图库查阅")
                } else {
                    ToastUtils.show("保存失败")
                }
            }

            R.id.sb_share -> {
                // Falls back to an empty string when no address is set, and the success toast is
                // shown either way.
                ClipboardUtils.copyText(this@InvitationActivity, sysShareAddr ?: "")
                ToastUtils.show("复制链接成功")
            }


        }
    }
}
