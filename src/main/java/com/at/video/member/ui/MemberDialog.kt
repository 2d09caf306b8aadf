/*
 * Builds, shows and returns two dialogs on an Activity: a permission prompt that offers a gold or
 * a membership purchase, and an insufficient-gold prompt. Each one inflates its binding, makes the
 * status bar transparent and light, and wires its buttons to an optional listener. The returned
 * Dialog is already visible, so the caller only keeps it in order to dismiss it later.
 */
package com.at.video.member.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.video.member.R
import com.at.video.member.databinding.MemberNoGoldDialogBinding
import com.at.video.member.databinding.MemberPermissionDialogBinding

object MemberDialog {

    /**
     * 权限确认弹窗
     */
    fun createPermissionDialog(context: Activity, listener: AtlasListener? = null): Dialog {
        val dialog = Dialog(context, R.style.member_dialog)
        val dialogBinding = MemberPermissionDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)

        //状态栏透明
        dialog.immersiveStatusBar()
        //浅色状态栏
        dialog.setLightStatusBar(true)


        // Touching outside cannot close it, but the back key still cancels it, and the cancel
        // listener below handles that.
        dialog.setCanceledOnTouchOutside(false)

        dialogBinding.stvBuyGold.setOnClickListener { listener?.byGold() }
        dialogBinding.stvBuyMember.setOnClickListener { listener?.byMember() }
        // The close icon does not dismiss the dialog itself; it goes through the Activity's back
        // handling.
        dialogBinding.ivCancel.setOnClickListener { context.onBackPressed() }

        // Cancelling dismisses the dialog and then also backs out of the host Activity, so
        // declining the prompt leaves the screen.
        dialog.setOnCancelListener {
            dialog.dismiss()
            context.onBackPressed()
        }

        dialog.show()
        return dialog
    }

    interface AtlasListener {

        //金币购买
        fun byGold()

        //会员购买
        fun byMember()

    }


    /**
     * 余额不足弹窗
     */
    fun createNoGoldDialog(context: Activity, listener: BuyGoldListener? = null): Dialog {
        val dialog = Dialog(context, R.style.member_dialog)
        val dialogBinding = MemberNoGoldDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        //状态栏透明
        dialog.immersiveStatusBar()
        //浅色状态栏
        dialog.setLightStatusBar(true)

        // The left button only closes the dialog; the right one calls the listener and leaves the
        // dialog open.
        dialogBinding.tvLeft.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvRight.setOnClickListener { listener?.buyGold() }

        dialog.show()
        return dialog
    }

    interface BuyGoldListener {

        fun buyGold()

    }


}
