package com.at.video.service.ui.service.order.add

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.at.common.mvi.BaseMviActivity
import com.at.common.setLightStatusBar
import com.at.common.utils.ToastUtils
import com.at.video.service.databinding.ServiceActivityWorkOrderAddBinding
import com.at.video.service.ui.service.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * New work order: title and content with their counters, attachments uploaded as they are picked
 * (with progress), and submit.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class WorkOrderAddActivity :
    Hilt_WorkOrderAddActivity<ServiceActivityWorkOrderAddBinding, WorkOrderAddViewModel>() {

    private val mAdapter = OrderUploadFileAdapter()

    override fun createViewBinding() = ServiceActivityWorkOrderAddBinding.inflate(layoutInflater)

    override fun getViewModelClass() = WorkOrderAddViewModel::class.java

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        with(requireTitleBar()) {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitleColor(Color.BLACK)
            setTitle("新建工单")
        }
        requireBinding().apply {
            stInputTitle.doAfterTextChanged { tvTxtNum.text = "${it?.length ?: 0}/50" }
            stInputContent.doAfterTextChanged { tvContentNum.text = "${it?.length ?: 0}/500" }
            rvList.adapter = mAdapter
            tvUnloadBtn.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 101)
            }
            stvAdd.setOnClickListener {
                viewModel.sendEvent(
                    WorkOrderAddUiEvent.AddWorkOrder(stInputTitle.text.toString(), stInputContent.text.toString())
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 101 || resultCode != RESULT_OK || uri == null) return
        // Type 1 is an image, 2 any other file, as the upload and the list tell them apart.
        val type = if ((UriUtils.getMimeType(this, uri) ?: "").startsWith("image")) 1 else 2
        val fileData = UriUtils.uriToFileName(uri, this, type)
        val file = UriUtils.uriToFile(uri, this, fileData.name!!) ?: return
        mAdapter.addData(fileData)
        viewModel.sendEvent(WorkOrderAddUiEvent.UploadFile(file, fileData, mAdapter.itemCount - 1))
    }

    override fun observer() {
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is WorkOrderAddUiEffect.Toast -> ToastUtils.show(it.msg)
                    is WorkOrderAddUiEffect.UploadFileProgress -> {
                        mAdapter.getItem(it.position).progress = it.progress
                        mAdapter.notifyItemChanged(it.position, it.progress)
                    }
                    // The uploaded file takes the place of the row that was waiting for it.
                    is WorkOrderAddUiEffect.UploadFileSuccess -> {
                        val index = mAdapter.data.indexOfFirst { f -> f.path.isNullOrEmpty() }
                        mAdapter.setData(index, it.fileInfo.apply { progress = 100 })
                    }
                    is WorkOrderAddUiEffect.AddSuccess -> {
                        ToastUtils.show("工单提交成功")
                        finish()
                    }
                }
            }
        }
    }

    override fun loadData() {
    }
}
