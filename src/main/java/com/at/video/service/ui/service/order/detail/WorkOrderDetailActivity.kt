/*
 * Shows one work order's details and its reply thread, and lets the user reply, attach files,
 * revoke or close the order. The order arrives as a parcelable intent extra, and the header is
 * drawn from it in loadData. Every request goes to WorkOrderDetailViewModel as a
 * WorkOrderDetailUiEvent. Results come back through StateFlow fields (page, refresh, load-more,
 * chat list, sent message) and one-shot effects, collected in observer. Camera and picker results
 * come back in onActivityResult, which turns them into UploadFile events; the uploaded file then
 * reaches the reply popup through the UploadFileSuccess effect.
 */
package com.at.video.service.ui.service.order.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.at.common.ImageConfig
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.global.Constants
import com.at.common.load
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.service.R
import com.at.video.service.databinding.ServiceWorkOrderDetailBinding
import com.at.video.service.entity.FileInfo
import com.at.video.service.entity.OrderData
import com.at.video.service.entity.OrderDetailMsgInfo
import com.at.video.service.ui.dialog.WorkOrderResponsePopup
import com.at.video.service.ui.service.utils.TimeUtils
import com.at.video.service.ui.service.utils.UriUtils
import com.at.video.atlas.widget.ImageViewer
import com.at.video.atlas.widget.loader.CoilLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.kennyc.view.MultiStateView
import com.lxj.xpopup.XPopup
import com.altemex.utils.AppUtils
import com.altemex.utils.FileUtils
import com.altemex.utils.MediaUtils
import com.altemex.widget.TitleBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

/**
 * Hilt injects this activity; the Hilt_ superclass named here extends BaseMviActivity, which
 * supplies the binding, the view model and the initialize/loadData/observer hooks.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class WorkOrderDetailActivity :
    Hilt_WorkOrderDetailActivity<ServiceWorkOrderDetailBinding, WorkOrderDetailViewModel>(),
    View.OnClickListener, OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Holds the reply thread. Its contents are replaced from the chatData state and appended to
     * from the sendData state.
     */
    val mAdapter = WorkOrderDetailAdapter()
    /**
     * Set once in initialize from the intent extra; loadData and the popup read it, so initialize
     * must run first.
     */
    private lateinit var workOrderData: OrderData
    /**
     * Temporary camera output file. It is kept between takingPictures and the request-100 result,
     * and replaced on the next capture.
     */
    private var mFile: File? = null
    /**
     * Right-hand title bar button whose visible text decides whether onClick revokes or closes the
     * order.
     */
    private lateinit var mWork: TextView
    private lateinit var llInput: LinearLayout
    private lateinit var mEditText: EditText
    private lateinit var mPermissions: XXPermissions
    private lateinit var titlebar: TitleBar

    companion object {
        const val WORK_ORDER_DATA = "work_order_data"
    }
    override fun initialize(savedInstanceState: Bundle?) {
        titlebar = requireTitleBar()
        titlebar.setBackgroundColor(Color.WHITE)
        titlebar.setTitle("工单详情")
        titlebar.addBackButton(Color.BLACK)
        // The id android.R.id.edit is what onClick checks to recognise this button. Its initial
        // text "撤销" selects the revoke path.
        mWork = titlebar.addRightTextButton("撤销", android.R.id.edit) as TextView
        mWork.setTextColor(titlebar.resources.getColor(R.color.color_FF0083FF))
        mWork.setVisibility(View.GONE)
        mWork.setOnClickListener(this)
        // The launching intent must carry an OrderData under WORK_ORDER_DATA, otherwise this
        // throws.
        workOrderData = intent.extras?.getParcelable(WORK_ORDER_DATA)!!
        requireBinding().apply {
            rvList.layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity)
            // With no item animator, list replacements and appended messages show immediately
            // without change animations.
            rvList.itemAnimator = null
            rvList.adapter = mAdapter
            // kefu_id must be non-null here. The popup gets the view model so it can send reply
            // events itself.
            workResponsePopup = WorkOrderResponsePopup(this@WorkOrderDetailActivity, viewModel, workOrderData.kefu_id!!)
            mEditText = setInput
            llInput = llInputResponse
            setInput.setOnClickListener {
                // The popup is sized to the input row's current width, so it lines up with the row
                // it opens from.
                XPopup.Builder(this@WorkOrderDetailActivity).popupWidth(
                    llInputResponse.width
                )
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .asCustom(workResponsePopup)
                    .show()
            }
            srlRefresh.setOnRefreshLoadMoreListener(this@WorkOrderDetailActivity)
            rvList.scrollToPosition(mAdapter.itemCount - 1)
            mAdapter.setOnItemClickListenerTemp(this@WorkOrderDetailActivity)
            mAdapter.setOnChildItemClickListener(this@WorkOrderDetailActivity)
            // Builds a preview for messages whose content contains an HTML image tag. Example:
            // content <img src="a.png"> splits on "src" into ["<img ", "=\"a.png\">"], then on
            // quotes into ["=", "a.png", ">"], so split2[1] is "a.png".
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val str = (adapter.getItem(position) as OrderDetailMsgInfo).content!!
                // This is a substring match, so any content containing "img" anywhere enters the
                // parse. The size checks below skip the viewer when no quoted src value follows.
                if (str.indexOf("img") != -1) {
                    val split1 = str.split("src")
                    val split2 = if (split1.size > 1) split1[1].split("\"") else emptyList()
                    if (split1.size > 1 && split2.size > 1) {
                        ImageViewer.load(split2[1])
                            .selection(1)
                            .indicator(true)
                            .imageLoader(CoilLoader())
                            .theme(R.style.ImageViewerTheme)
                            .orientation(1)
                            .start(this@WorkOrderDetailActivity, null)
                    }
                }
            }
        }

        mPermissions = XXPermissions.with(this)
    }

    lateinit var workResponsePopup: WorkOrderResponsePopup

    /**
     * Starts a camera capture into a new file and sends it with request code 100, which
     * onActivityResult handles.
     */
    fun takingPictures() {

        // Removes the previous capture before making a new one. Failures while deleting are
        // ignored so the new capture still starts.
        try {
            if (mFile != null) {
                mFile!!.delete()
                mFile = null
            }
        } catch (ex: Exception) {

        }
        val cacheDirs = FileUtils.getExternalCacheDirs(this)
        // Uses the first external cache dir when FileUtils returns a list, otherwise the app's
        // internal cache dir.
        var tempFile = cacheDirs?.get(0) ?: this.cacheDir
        // The current millisecond time names the file, for example 1700000000000.jpg, so each
        // capture gets a fresh name.
        mFile = File(tempFile, "${System.currentTimeMillis()}.jpg")
        val fileUri = FileUtils.fileToUri(this, mFile!!)
        MediaUtils.takingPictures(this, 100, fileUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. A cancelled capture leaves mFile in place until the
        // next takingPictures deletes it.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // The camera result carries no data URI, so the name comes from the file
                    // stored in mFile, always as type 1.
                    val fileName = UriUtils.uriToFileName(
                        FileUtils.fileToUri(this, mFile!!), this,
                        1
                    )
                    viewModel.sendEvent(WorkOrderDetailUiEvent.UploadFile(mFile!!, fileName))
                }

                // Requests 101 and 102 are handled the same way: read the picked URI, classify it,
                // copy it to a file and upload it.
                101 -> {
                    data?.data?.let { uri ->
                        val imageType = UriUtils.getMimeType(this, uri) ?: ""
                        var type = 1
                        // Type 1 means the MIME type contains "image", for example image/png.
                        // Anything else, including an unknown type read as "", becomes type 2, for
                        // example application/pdf.
                        if (imageType.indexOf("image") == -1) {   // 说明不是图片类型
                            type = 2
                        }
                        val fileName =
                            UriUtils.uriToFileName(uri, this, type)
                        // uriToFile copies the content under the resolved name. Both that name and
                        // the returned file must be non-null.
                        viewModel.sendEvent(
                            WorkOrderDetailUiEvent.UploadFile(
                                UriUtils.uriToFile(
                                    uri,
                                    this,
                                    fileName.name!!
                                )!!, fileName
                            )
                        )
                    }
                }

                102 -> {
                    data?.data?.let { uri ->
                        val imageType = UriUtils.getMimeType(this, uri) ?: ""
                        var type = 1
                        if (imageType.indexOf("image") == -1) {   // 说明不是图片类型
                            type = 2
                        }
                        val fileName =
                            UriUtils.uriToFileName(uri, this, type)
                        viewModel.sendEvent(
                            WorkOrderDetailUiEvent.UploadFile(
                                UriUtils.uriToFile(
                                    uri,
                                    this,
                                    fileName.name!!
                                )!!, fileName
                            )
                        )
                    }
                }
            }
        }
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    /**
     * Fills the header from the intent's order, then asks the view model to load the reply thread
     * for work_id.
     */
    override fun loadData() {
        requireBinding().apply {
            tvTitle.text = workOrderData.title
            // The avatar URL is SERVICE_URL plus the visitor_avatar path. The default header image
            // covers both loading and failure.
            divHeader.load(
                ImageConfig(
                    Constants.SERVICE_URL + workOrderData.visitor_avatar,
                    placeholder = R.drawable.service_ic_user_default_header,
                    error = R.drawable.service_ic_user_default_header
                )
            )
            tvContent.text = workOrderData.content
            tvDate.text = TimeUtils.getTimeStr(workOrderData.created_at)
            // The attachment list gets an adapter only when the order has attachments. Taps on it
            // go to onItemClick, and child taps go to onItemChildClick.
            if (!workOrderData.appendix.isNullOrEmpty()) {
                val adapter = OrderDetailFileAdapter()
                rvServiceFile.adapter = adapter
                adapter.setNewInstance(workOrderData.appendix as MutableList<FileInfo>?)
                adapter.setOnItemClickListener(this@WorkOrderDetailActivity)
            }
            tvOrderId.text = "工单ID: ${workOrderData.work_id}"
            srlRefresh.setOnLoadMoreListener(this@WorkOrderDetailActivity)
            // Applies the order's current status before any reply data arrives.
            changeStatus(workOrderData.visitor_state)
            viewModel.sendEvent(WorkOrderDetailUiEvent.InitData(workOrderData.work_id!!))
        }
    }

    /**
     * Maps a status code to a badge text and colours, and updates the action button and input row.
     * Codes 6, 1 and 2 show the button; 3, 4 and 5 hide it along with the input row.
     */
    fun changeStatus(status: Int) {
        requireBinding().apply {
            var statusText = ""
            var color: Int = 0
            var bgColor: Int = 0
            when (status) {
                6 -> {
                    // This branch only shows the button and keeps its initial "撤销" text, so a tap
                    // revokes.
                    mWork.setVisibility(View.VISIBLE)
                    statusText = "未处理"
                    color = R.color.color_FFE34D59
                    bgColor = R.color.color_FFFDECEE
                }

                1 -> {
                    statusText = "处理中"
                    color = R.color.color_FF0083FF
                    bgColor = R.color.color_FFE6F4FF
                }

                2 -> {
                    statusText = "待反馈"
                    color = R.color.color_FFED7B2F
                    bgColor = R.color.color_FFFEF3E6
                    // Changing the text to "结单" makes onClick send EndOrder instead of
                    // RevokeOrder.
                    mWork.text = "结单"
                    mWork.setVisibility(View.VISIBLE)
                }

                5, 4, 3 -> {
                    statusText = when (status) {
                        4 -> "已撤销"
                        5 -> "已失效"
                        else -> "已结束"
                    }
                    mWork.setVisibility(View.GONE)
                    // 3, 4 and 5 end the order, so replying is no longer offered.
                    llInput.setVisibility(View.GONE)
                    color = R.color.color_FFC5C5C5
                    bgColor = R.color.color_FFF5F5F5
                }
            }
            (stvStatus.background as GradientDrawable).setColor(
                resources.getColor(
                    bgColor
                )
            )
            stvStatus.text = statusText
            stvStatus.setTextColor(resources.getColor(color))
        }
    }

    /**
     * Each collector runs only while the activity is resumed and reacts to one field of the view
     * model state, or to the effect stream.
     */
    override fun observer() {
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(WorkOrderDetailUiState::pageStatus) {
                requireBinding().apply {
                    when (it) {
                        is PageStatus.Loading -> {
                            // In every non-success page state, pull gestures are disabled so no
                            // refresh or load-more starts without content.
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }

                        is PageStatus.Error -> {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            // The error layout must contain tv_hint. It shows the error's message.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!
                                .findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                                it.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }

                        is PageStatus.Empty -> {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }

                        is PageStatus.Success -> {
                            srlRefresh.setEnableRefresh(true)
                            srlRefresh.setEnableLoadMore(true)
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                }

            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(WorkOrderDetailUiState::loadMoreStatus) {
                requireBinding().apply {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // hasMore false ends pagination, so the footer shows no-more-data
                            // instead of loading again.
                            if (it.hasMore) {
                                srlRefresh.finishLoadMore()
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }

                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Plays the footer animation only when the load was not already
                            // started by a user pull.
                            if (!srlRefresh.isLoading) {
                                srlRefresh.autoLoadMoreAnimationOnly()
                            }
                        }

                        is LoadMoreStatus.LoadMoreFail -> {
                            // Passing false finishes the footer as a failed load.
                            srlRefresh.finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(WorkOrderDetailUiState::refreshStatus) {
                requireBinding().apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            srlRefresh.finishRefresh()
                        }

                        is RefreshStatus.RefreshLoading -> {
                            // Plays the header animation only when the user did not start this
                            // refresh by pulling.
                            if (!srlRefresh.isRefreshing) {
                                srlRefresh.autoRefreshAnimationOnly()
                            }

                        }

                        is RefreshStatus.RefreshFail -> {
                            srlRefresh.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(WorkOrderDetailUiState::chatData) {
                // A null or empty list is ignored, so the thread keeps what it already shows.
                if (!it.isNullOrEmpty()) {
                    mAdapter.setNewInstance(it as MutableList<OrderDetailMsgInfo>)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is WorkOrderDetailUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                    }

                    is WorkOrderDetailUiEffect.UploadFileSuccess -> {
                        // initialize must have created the popup before this effect arrives. The
                        // uploaded file is handed to the popup as an attachment of the reply being
                        // written.
                        workResponsePopup.addData(it.fileInfo)
                    }

                    is WorkOrderDetailUiEffect.EndOrderSuccess -> {
                        ToastUtils.show("结单成功")
                        // A closed order takes status 3, which hides the button and the input row.
                        changeStatus(3)
                    }

                    is WorkOrderDetailUiEffect.RevokeSuccess -> {
                        ToastUtils.show("撤销成功")
                        // A revoke moves the screen to status 4, "已撤销".
                        changeStatus(4)
                    }

                    // The view model asks for a camera capture through this effect, not a direct
                    // call.
                    WorkOrderDetailUiEffect.TakePhoto -> takingPictures()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(WorkOrderDetailUiState::sendData) {
                it?.let {
                    // A newly sent message is appended to the end of the thread, with no full
                    // reload.
                    mAdapter.addData(it)
                }
            }
        }
    }

    override fun createViewBinding(): ServiceWorkOrderDetailBinding =
        ServiceWorkOrderDetailBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        if (v.id == android.R.id.edit) {
            // The text set by changeStatus is the only thing that decides between revoking and
            // closing.
            if (mWork.text == "撤销") {
                viewModel.sendEvent(WorkOrderDetailUiEvent.RevokeOrder)
            } else {
                viewModel.sendEvent(WorkOrderDetailUiEvent.EndOrder)
            }
        }
    }

    /**
     * Refresh and load-more only send events. The matching finish calls come from the
     * refreshStatus and loadMoreStatus collectors.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(WorkOrderDetailUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(WorkOrderDetailUiEvent.LoadDataMore)
    }

    override fun getViewModelClass(): Class<WorkOrderDetailViewModel> =
        WorkOrderDetailViewModel::class.java

    /**
     * Opens the image viewer for attachments whose name contains "jpg" anywhere. Any other
     * attachment ignores the tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fileInfo = adapter.getItem(position) as FileInfo
        if (fileInfo.name!!.indexOf("jpg") != -1) {
            // The full image URL is SERVICE_URL plus the attachment's relative path.
            ImageViewer.load(Constants.SERVICE_URL + (adapter.getItem(position) as FileInfo).path)
                .selection(0)
                .indicator(true)
                .imageLoader(CoilLoader())
                .theme(R.style.ImageViewerTheme)
                .orientation(1)
                .start(this, view)
        }
    }

    /**
     * Downloads the tapped attachment's path under its name. path and name must both be non-null.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fileInfo = adapter.getItem(position) as FileInfo
        // On Android 11 and later, a download needs all-files access. Without it, the system
        // settings page opens and nothing downloads, so the user must tap again after granting
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {     // Android 11
            if (!Environment.isExternalStorageManager()) {
                val intent: Intent =
                    Intent(ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                        // The package: URI opens the settings page for this app directly.
                        data = Uri.parse("package:${AppUtils.getPackageName(this@WorkOrderDetailActivity)}")
                    }
                startActivity(intent)
            } else {
                viewModel.sendEvent(
                    WorkOrderDetailUiEvent.DownLoadFile(
                        fileInfo.path!!,
                        fileInfo.name!!
                    )
                )
            }
        } else {
            viewModel.sendEvent(WorkOrderDetailUiEvent.DownLoadFile(fileInfo.path!!, fileInfo.name!!))
        }


    }
}
