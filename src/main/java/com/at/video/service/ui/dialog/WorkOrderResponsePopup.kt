/*
 * Collects a reply to a work order in a bottom popup that has a text field and a list of up to
 * five attached files. The submit button sends the text and kefuId to the view model as a
 * SendMessage event, then empties the file list and the field and dismisses the popup. The picture
 * and folder buttons start file selection or photo taking through the hosting activity. That
 * activity must be a WorkOrderDetailActivity because the code casts the context to it. Chosen
 * files come back into the list through addData.
 */
package com.at.video.service.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R as CommonR
import com.at.common.utils.ToastUtils
import com.at.video.service.R
import com.at.video.service.entity.FileData
import com.at.video.service.ui.service.order.detail.WorkOrderDetailActivity
import com.at.video.service.ui.service.order.detail.WorkOrderDetailUiEvent
import com.at.video.service.ui.service.order.detail.WorkOrderDetailViewModel
import com.at.video.service.ui.service.utils.SoftKeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.altemex.utils.FileUtils
import com.altemex.utils.MediaUtils
import com.altemex.widget.shape.view.ShapeButton
import java.io.File

/**
 * 工单回复底部弹窗
 */
class WorkOrderResponsePopup(
    context: Context,
    val viewModel: WorkOrderDetailViewModel,
    val kefuId: String
) : BottomPopupView(context), View.OnClickListener {

    /**
     * Assigned in onCreate; dismiss reads it, so the popup must already be created before dismiss
     * runs.
     */
    private lateinit var mEditText: EditText

    private val mAdapter = OrderDetailUploadFileAdapter()

    private var mFile: File? = null

    override fun getImplLayoutId(): Int {
        return R.layout.service_dialog_order_response
    }

    override fun onCreate() {
        super.onCreate()
        val sbSubmit: ShapeButton = findViewById(R.id.sb_submit)
        val ivPic: ImageView = findViewById(R.id.iv_pic)
        val ivFolder: ImageView = findViewById(R.id.iv_folder)
        val rvFileList: RecyclerView = findViewById(R.id.rv_file_list)
        val stInput: EditText = findViewById(R.id.st_input)

        ivPic.setOnClickListener(this)
        ivFolder.setOnClickListener(this)

        rvFileList.adapter = mAdapter
        mEditText = stInput

        // Each row's delete icon removes that row, using the row's adapter position at the moment
        // of the tap.
        mAdapter.addChildClickViewIds(R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.removeAt(position)
        }
        sbSubmit.setOnClickListener(this)
    }

    override fun getPopupHeight(): Int {
        return super.getPopupHeight()
    }

    /**
     * Appends the file as the last row; the five-file limit is checked only by the attach buttons,
     * before a selection starts.
     */
    fun addData(file: FileData) {
        mAdapter.addData(file)
    }

    override fun dismiss() {
        SoftKeyboardUtils.closeKeyboard(mEditText)
        super.dismiss()
    }

    /**
     * Caps the popup height at the common dp_200 dimension.
     */
    override fun getMaxHeight(): Int {
        return resources.getDimensionPixelSize(CommonR.dimen.dp_200)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sb_submit -> {
                val content: String = mEditText.text.toString()
                // An empty field shows a toast and sends nothing; a field that holds only spaces
                // is not empty and is sent.
                if (content.isNotEmpty()) {
                    // Only the text and kefuId go into the event, and the attached files are
                    // cleared from the list below.
                    viewModel.sendEvent(
                        WorkOrderDetailUiEvent.SendMessage(
                            content,
                            kefuId
                        )
                    )

                    if (mAdapter.itemCount > 0) {
                        // remove from the end so earlier removals don't shift pending indices
                        for (i in mAdapter.itemCount - 1 downTo 0) {
                            mAdapter.removeAt(i)
                        }
                    }
                    mEditText.setText("")
                    dismiss()
                } else {
                    ToastUtils.show("请输入回复内容!")
                }

            }

            R.id.iv_pic -> {
                // The limit is checked at tap time: with four files attached the chooser still
                // opens, and with five it shows a toast.
                if (mAdapter.itemCount < 5) {
                    // In the callback, 0 is the album entry and starts file selection; any other
                    // value, which is 1 for taking pictures, sends TakePhoto to the view model.
                    BottomHeadDialog.showDialog(
                        (context as WorkOrderDetailActivity).supportFragmentManager,
                        callback = {
                            if (it == 0) {
                                //选择文件
                                MediaUtils.selectFile((context as WorkOrderDetailActivity), 101)
                            } else {
                                viewModel.sendEvent(WorkOrderDetailUiEvent.TakePhoto)
                            }
                        })
                } else {
                    ToastUtils.show("最多只能上传5个文件")
                }
            }

            R.id.iv_folder -> {
                if (mAdapter.itemCount < 5) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("*/*")
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    (context as WorkOrderDetailActivity).startActivityForResult(
                        intent,
                        102
                    )
                } else {
                    ToastUtils.show("最多只能上传5个文件")
                }
            }

        }
    }

    private fun takingPictures() {
        try {
            if (null != mFile) {
                mFile!!.delete()
                mFile = null
            }
        } catch (e: Exception) {

        }
        val dir: File = FileUtils.getExternalCacheDirs(context)?.get(0) ?: context.cacheDir
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
        mFile = File(dir, fileName)

        MediaUtils.takingPictures(
            (context as WorkOrderDetailActivity),
            100,
            FileUtils.fileToUri((context as WorkOrderDetailActivity), mFile!!)
        )
    }

    /**
     * Each row shows only the file's name, in tv_name.
     */
    class OrderDetailUploadFileAdapter : BaseQuickAdapter<FileData, BaseViewHolder>(
        R.layout.service_work_order_upload_file_item
    ) {

        override fun convert(holder: BaseViewHolder, item: FileData) {
            holder.setText(R.id.tv_name, item.name)
        }
    }

}
