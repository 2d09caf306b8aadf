/*
 * Builds and shows two dialogs for the novel reader: one offering to unlock content with gold or a
 * membership, and one shown when gold runs short. Each factory returns the already-shown Dialog so
 * the caller can dismiss it later. Button taps go to optional listener callbacks, and with a null
 * listener those taps do nothing.
 */
package com.at.video.novel.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.video.novel.R
import com.at.video.novel.databinding.NovelNoGoldDialogBinding
import com.at.video.novel.databinding.NovelPermissionDialogBinding

internal object NovelDialog {

    fun createPermissionDialog(gold: String, context: Activity, listener: AtlasListener? = null): Dialog {
        val dialog = Dialog(context, R.style.novel_dialog)
        val binding = NovelPermissionDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.immersiveStatusBar()
        dialog.setLightStatusBar(true)
        // Outside taps cannot close this dialog, so leaving goes through the back-press paths
        // below.
        dialog.setCanceledOnTouchOutside(false)
        binding.stvBuyGold.text = "$gold 购买"
        binding.stvBuyGold.setOnClickListener {
            listener?.byGold()
        }

        binding.stvBuyMember.setOnClickListener {
            listener?.byMember()
        }

        binding.ivCancel.setOnClickListener {
            // The close icon backs out of the host activity instead of only dismissing the dialog.
            context.onBackPressed()
        }
        // Cancelling, for example with the back key, dismisses the dialog and then also backs out
        // of the screen behind it.
        dialog.setOnCancelListener {
            dialog.dismiss()
            context.onBackPressed()
        }
        dialog.show()

        return dialog

    }


    fun createNoGoldDialog(context: Activity, listener: BuyGoldListener? = null): Dialog {
        val dialog = Dialog(context, R.style.novel_dialog)
        val binding = NovelNoGoldDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.immersiveStatusBar()
        dialog.setLightStatusBar(true)


        // Only the left button closes this dialog, while the right one leaves dismissal to the
        // listener.
        binding.tvLeft.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvRight.setOnClickListener {
            listener?.buyGold()
        }

        dialog.show()
        return dialog
    }

    interface AtlasListener {
        fun byGold()
        fun byMember()
    }

    interface BuyGoldListener {
        fun buyGold()
    }
}
