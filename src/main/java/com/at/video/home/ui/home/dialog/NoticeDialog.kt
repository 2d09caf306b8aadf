/*
 * Shows a non-cancelable, fixed-size dialog that displays a list of NoticeBean contents one at a
 * time. mIndex points at the shown notice and moves forward only on button clicks. The button
 * shows the final label once the last notice is on screen, and a click on it then, or on the close
 * icon at any time, dismisses the dialog.
 */
package com.at.video.home.ui.home.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.at.common.R
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.home.databinding.HomeDialogNoticeBinding
import com.at.video.home.entity.NoticeBean
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

class NoticeDialog : BaseBindingDialogFragment<HomeDialogNoticeBinding>(), View.OnClickListener {

    /**
     * Starts at 0 and rises by one per click, never past mNotices.size - 1.
     */
    private var mIndex: Int = 0

    companion object {
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            msg: List<NoticeBean>
        ) {
            NoticeDialog().apply {
                // Copying into an ArrayList lets initialize read the list back with
                // getParcelableArrayList.
                arguments = bundleOf(
                    "key_data" to ArrayList(msg)
                )
            }.show(manager, null)
        }
    }

    override fun getCustomTheme(): Int = R.style.CommonDialogStyle

    override fun getCancelable(): Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): HomeDialogNoticeBinding {
        return HomeDialogNoticeBinding.inflate(inflater, container, false)
    }

    private lateinit var mNotices: ArrayList<NoticeBean>

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        with(requireBinding()) {
            ivClose.setOnClickListener(this@NoticeDialog)
            // At least one notice is required, since index 0 is read right away.
            mNotices = requireArguments().getParcelableArrayList<NoticeBean>("key_data") as ArrayList<NoticeBean>
            tvContent.text = mNotices[mIndex].content
            tvContent.movementMethod = ScrollingMovementMethod.getInstance() // 滑动展开
            sbClose.setOnClickListener(this@NoticeDialog)
            sbClose.setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
            sbClose.setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
            sbClose.setShapeRadius(sbClose.resources.getDimensionPixelOffset(R.dimen.dp_4))
            sbClose.reBuilder()

            // A single notice gets the final label at once; longer lists start with the next
            // label.
            if (mNotices.size == 1) {
                sbClose.text = "知道了"
            } else {
                sbClose.text = "下一条"
            }
        }
    }

    override fun loadData() {
    }


    override fun getWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.dp_343)
    }

    override fun getHeight(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.dp_422)
    }

    /**
     * Example with three notices: clicks move mIndex 0 to 1, then 1 to 2 and set the final label;
     * the third click finds 2 + 1 == 3 and dismisses.
     */
    override fun onClick(view: View) {
        if (mIndex + 1 == mNotices.size || view.id == com.at.video.home.R.id.iv_close) {
            this.dismissAllowingStateLoss()
            return
        }

        with(requireBinding()) {
            mIndex += 1
            if (mIndex + 1 == mNotices.size) {
                sbClose.text = "知道了"
            }
            tvContent.text = mNotices[mIndex].content
        }
    }
}
