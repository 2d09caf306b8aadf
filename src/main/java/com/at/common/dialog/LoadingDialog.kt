/*
 * A spinner dialog the user cannot dismiss with back or an outside tap. The hint is fixed at
 * construction.
 */
package com.at.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.at.common.R

/**
 * Modal loading indicator with an optional hint under the spinner.
 */
class LoadingDialog(context: Context, private val mHint: String) : Dialog(context, R.style.LoadingDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_loading)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_hint).apply {
            text = mHint
            // An empty hint hides the text view, so the spinner stands alone.
            visibility = if (mHint.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
