package com.at.video.service.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.at.common.R as CommonR
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.service.R
import com.at.video.service.databinding.ServiceDialogOrderTransformBinding
import com.at.video.service.ui.service.conversation.ConversationUiEvent
import com.at.video.service.ui.service.conversation.ConversationViewModel

/**
 * Turns the current conversation into a work order: asks for its title, prefilled with the first
 * message sent, and sends SessionToWorkOrder on confirm.
 */
class WorkOrderDialog : BaseBindingDialogFragment<ServiceDialogOrderTransformBinding>(), View.OnClickListener {

    private var mViewModel: ConversationViewModel? = null

    override fun getCustomTheme(): Int = CommonR.style.CommonDialogStyle

    override fun getWidth(): Int = requireContext().resources.getDimensionPixelSize(CommonR.dimen.dp_343)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ServiceDialogOrderTransformBinding = ServiceDialogOrderTransformBinding.inflate(inflater, container, false)

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The view model is not kept when the dialog is recreated, so a restored dialog is closed.
        if (mViewModel == null) {
            dismiss()
            return
        }
        requireBinding().apply {
            stInput.doAfterTextChanged { tvTxtNum.text = "${it?.length ?: 0}/50" }
            stInput.setText(requireArguments().getString("key_data"))
            tvCancel.setOnClickListener(this@WorkOrderDialog)
            tvQuery.setOnClickListener(this@WorkOrderDialog)
        }
    }

    override fun loadData() {
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_query) {
            mViewModel?.sendEvent(ConversationUiEvent.SessionToWorkOrder(requireBinding().stInput.text.toString()))
        }
        dismiss()
    }

    companion object {
        @JvmStatic
        fun showDialog(fm: FragmentManager, content: String, viewModel: ConversationViewModel) {
            WorkOrderDialog().apply {
                mViewModel = viewModel
                arguments = bundleOf("key_data" to content)
            }.show(fm, null)
        }
    }
}
