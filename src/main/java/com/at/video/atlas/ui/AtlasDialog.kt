/*
 * Builds and immediately shows the atlas screen's two purchase dialogs: one offering access by
 * gold or by membership, and one for when gold runs short. Each method inflates its view binding,
 * applies immersive light status-bar styling, wires the buttons to an optional listener and
 * returns the shown dialog. Listener callbacks never dismiss the dialog, so the caller must close
 * the returned instance.
 */
package com.at.video.atlas.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.video.atlas.R
import com.at.video.atlas.databinding.AtlasNoGoldDialogBinding
import com.at.video.atlas.databinding.AtlasPermissionDialogBinding

object AtlasDialog {

    interface AtlasListener {
        fun byGold()
        fun byMember()
    }

    interface BuyGoldListener {
        fun buyGold()
    }

    fun createPermissionDialog(gold: Int, context: Activity, listener: AtlasListener? = null): Dialog {
        val dialog = Dialog(context, R.style.atlas_dialog)
        val atlasPermissionDialogBinding = AtlasPermissionDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(atlasPermissionDialogBinding.root)
        with(dialog) {
            immersiveStatusBar()
            setLightStatusBar(true)
            // Outside touches are ignored, but the back key still cancels the dialog and triggers
            // the cancel listener below.
            setCanceledOnTouchOutside(false)
        }

        atlasPermissionDialogBinding.run {
            stvBuyGold.text = "$gold 购买"
            stvBuyGold.setOnClickListener {
                listener?.byGold()
            }
            stvBuyMember.setOnClickListener {
                listener?.byMember()
            }
            ivCancel.setOnClickListener {
                // Closing also backs out of the host activity, so the page stays unusable without
                // a purchase.
                dialog.dismiss()
                context.onBackPressed()
            }
        }
        // The back key leaves the activity the same way the close icon does.
        dialog.setOnCancelListener {
            context.onBackPressed()
        }
        dialog.show()
        return dialog
    }

    fun createNoGoldDialog(context: Activity, listener: BuyGoldListener? = null): Dialog {
        val dialog = Dialog(context, R.style.atlas_dialog)
        val mBinding = AtlasNoGoldDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(mBinding.root)
        with(dialog) {
            immersiveStatusBar()
            setLightStatusBar(true)
        }
        mBinding.run {

            tvLeft.setOnClickListener {
                dialog.dismiss()
            }
            // With a null listener this button does nothing.
            tvRight.setOnClickListener {
                listener?.buyGold()
            }
        }
        dialog.show()
        return dialog
    }
}
