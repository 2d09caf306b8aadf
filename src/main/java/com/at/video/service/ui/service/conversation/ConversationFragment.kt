/*
 * Runs a customer-service chat screen. Typed text, picked or captured images and button taps
 * become ConversationUiEvents sent to the view model, and the state slices collected from it
 * append rows to the ServiceAdapter list or replace them. onResume starts polling LatestMessage
 * every 3 seconds on a single background scheduler, each history emission restarts it, and onStop
 * cancels it. A global layout listener on the activity content view detects the soft keyboard by
 * the change in height and shrinks the content to the visible frame. Effects from the view model
 * show dialogs or toasts, finish the activity or switch the host page.
 */
package com.at.video.service.ui.service.conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R as CommonR
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.utils.ToastUtils
import com.at.video.service.R
import com.at.video.service.databinding.ServiceFragmentConversationBinding
import com.at.video.service.ui.dialog.BottomHeadDialog
import com.at.video.service.ui.dialog.NoticeDialog
import com.at.video.service.ui.dialog.WorkOrderDialog
import com.at.video.service.ui.service.ServiceActivity
import com.at.video.service.ui.service.emoji.EmojiWidget
import com.at.video.service.ui.service.utils.SoftKeyboardUtils
import com.at.video.service.ui.service.utils.UriUtils
import com.at.video.atlas.widget.ImageViewer
import com.at.video.atlas.widget.loader.CoilLoader
import com.altemex.router.api.launcher.Router
import com.altemex.utils.FileUtils
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseMviFragment::class)
class ConversationFragment : Hilt_ConversationFragment<ServiceFragmentConversationBinding, ConversationViewModel>(),
    OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Public, because the scrollToBottom runnable and the observers read its itemCount to find the
     * last row.
     */
    val mAdapter = ServiceAdapter()
    /**
     * Holds the first non-empty text sent from the input. Later sends do not overwrite it, and it
     * is passed to WorkOrderDialog on a TransformOrder effect.
     */
    var message = ""
    /**
     * Height of the content view with the keyboard closed. It is measured once and not updated
     * while the content is shrunk, so it stays the reference for detecting the keyboard.
     */
    private var mContentHeight = 0
    /**
     * Latch so the layout params change only on open/close transitions, not on every layout pass.
     */
    private var mIsInputMethodOpen = false
    private lateinit var mEditText: EditText
    /**
     * Target file for the camera capture, read back when request code 100 returns.
     */
    private var mFile: File? = null
    /**
     * Handle of the polling task; null means no polling is scheduled, which onResume checks.
     */
    private var mFuture: ScheduledFuture<*>? = null
    /**
     * A single worker thread, so LatestMessage events are sent from that thread rather than the
     * main thread.
     */
    private val mExecutor = Executors.newSingleThreadScheduledExecutor()
    override fun getViewModelClass() = ConversationViewModel::class.java

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()

        binding.apply {
            val vpEmoji = vpEmoji
            val rivIndicator = rivIndicator
            val llEmoji = llEmoji
            val setInput = setInput
            val ivEmoji = ivEmoji
            EmojiWidget(
                requireActivity(),
                vpEmoji,
                rivIndicator,
                llEmoji,
                setInput,
                ivEmoji
            )

            mEditText = setInput
            // The text is read for the event and for message before setText(""); clearing first
            // would send an empty string.
            setInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    viewModel.sendEvent(ConversationUiEvent.SendMessage(setInput.text.toString()))
                    if (message.isEmpty()) {
                        message = setInput.text.toString()
                    }
                    setInput.setText("")
                    // Returning true consumes the send action; other IME actions return false and
                    // keep their default handling.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            ivPic.setOnClickListener(this@ConversationFragment)
            stvAdd.setOnClickListener(this@ConversationFragment)
            stvTransform.setOnClickListener(this@ConversationFragment)
        }
        observerSoftInput()

        val refreshLayout = requireViewById<SmartRefreshLayout>(CommonR.id.srl_refresh)
        refreshLayout.setOnRefreshLoadMoreListener(this)

        // Both pull gestures are disabled, so the empty onRefresh and onLoadMore callbacks are not
        // expected to run.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        rvList = requireViewById(CommonR.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(requireActivity())

        val dimensionPixelOffset =
            rvList.resources.getDimensionPixelOffset(CommonR.dimen.dp_12)
        // Three of the four offsets are 12dp and one is 0.
        rvList.addItemDecoration(
            DefaultDecoration.create(
                dimensionPixelOffset,
                dimensionPixelOffset,
                0,
                dimensionPixelOffset
            )
        )
        // No item animator, so appended or replaced rows show at once before scrolling to the
        // bottom.
        rvList.itemAnimator = null
        rvList.setHasFixedSize(true)
        rvList.adapter = mAdapter

        // Only taps on the div_image child of a row reach the child click listener.
        mAdapter.addChildClickViewIds(R.id.div_image)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ChartData
            val message = item.message
            // The non-null assertion throws if a tapped image row has no content_type.
            val content_type = message.content_type!!
            // The item's content_type is what the viewer loads; it is the only image, so the
            // viewer starts at 0.
            ImageViewer.load(content_type).selection(0)
                .indicator(true)
                .imageLoader(CoilLoader())
                .theme(R.style.ImageViewerTheme).orientation(1)
                .start(this, view)
        }
    }

    fun startTimer() {
        // Cancelling first keeps at most one polling task alive. With a fixed delay, the first
        // poll runs after 3000 ms and each later one 3000 ms after the previous run ends.
        stopTimer()
        mFuture = mExecutor.scheduleWithFixedDelay({
            viewModel.sendEvent(ConversationUiEvent.LatestMessage)
        }, 3000, 3000, TimeUnit.MILLISECONDS)
    }

    private fun stopTimer() {
        mFuture?.apply {
            if (!isCancelled) {
                // cancel(true) may interrupt a poll that is running at that moment.
                cancel(true)
            }
        }
        mFuture = null
    }

    override fun onStop() {
        // Polling stops while the fragment is not visible, and stopTimer nulls mFuture so onResume
        // restarts it.
        stopTimer()
        super.onStop()
    }

    /**
     * Example: content height 2000 and visible bottom 1200 give a difference of 800, which is at
     * least 200. The content is then set to 1200 px high and the list jumps to its last row. When
     * the bottom returns near 2000, the difference falls below 200 and the height goes back to
     * MATCH_PARENT.
     */
    private fun observerSoftInput() {
        //获取当前Activity的最外层容器，一般是id为content的FrameLayout
        val contentView: View = requireActivity().findViewById(Window.ID_ANDROID_CONTENT)
        // Posting runs after the first layout, when height is no longer 0; the listener covers the
        // case where it still is.
        contentView.post(Runnable { mContentHeight = contentView.height })

        //给当前Activity的最外层容器设置监听器，容器大小变化时回回调该Listener,具体回调方法是onGlobalLayout
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            if (mContentHeight == 0) {
                mContentHeight = contentView.height
            }

            //获取当前界面可视部分
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)

            //获取可视部分的底部位置
            val screenHeight: Int = r.bottom

            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDifference: Int = mContentHeight - screenHeight
            val params = contentView.getLayoutParams()

            //当键盘高度大于一定数值的时候，便认为键盘是弹出状态
            if (heightDifference >= 200 && !mIsInputMethodOpen) {
                params.height = screenHeight
                contentView.setLayoutParams(params)
                mIsInputMethodOpen = true
                // Keeps the newest message visible above the keyboard.
                rvList.scrollToPosition(mAdapter.itemCount - 1)
            } else if (mIsInputMethodOpen && heightDifference < 200) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                contentView.setLayoutParams(params)
                mIsInputMethodOpen = false
            }
        })
    }

    /**
     * Assigned in initialize and used by every observer and by scrollToBottom.
     */
    lateinit var rvList: RecyclerView
    override fun observer() {
        // Each collector runs only while the view is resumed and suspends otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ConversationUiState::loginData) {
                it ?: return@collectState
                // content!! throws on a null content; an empty content adds no row.
                if (it.content!!.length > 0) {
                    mAdapter.addData(ChartData(it, 0))
                    Log.d("Data", "loginData:" + mAdapter.itemCount)
                    rvList.scrollToPosition(mAdapter.itemCount - 1)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ConversationUiState::sendMessage) {
                it ?: return@collectState
                // Appends the sent message as a ChartData row; message!! throws if it is null.
                mAdapter.addData(ChartData(it.message!!))
                rvList.scrollToPosition(mAdapter.itemCount - 1)
            }
        }

        //新消息
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                ConversationUiState::newMsg
            ) { newMessageData ->
                newMessageData ?: return@collectState
                // The new-message value is appended to the adapter as is.
                mAdapter.addData(newMessageData)
                Log.d("Data", "newMsg:" + mAdapter.itemCount)
                rvList.scrollToPosition(mAdapter.itemCount - 1)
            }
        }

        //历史消息
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                ConversationUiState::messageData
            ) { historyData ->
                if (historyData != null && historyData.isNotEmpty()) {
                    // Replaces the whole list with the history. The delayed scrollToBottom repeats
                    // the scroll after 100 ms so it applies once the new rows have been laid out.
                    mAdapter.setNewInstance(historyData as MutableList<ChartData>)
                    Log.d("Data", "getHistoryData:" + mAdapter.itemCount)
                    rvList.scrollToPosition(mAdapter.itemCount - 1)
                    rvList.postDelayed(scrollToBottom, 100)
                }
                // Runs on every emission, including null or empty history, so each one restarts
                // the 3-second polling cycle.
                startTimer()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is ConversationUiEffect.LoginFail -> {
                        // Dismissing this notice finishes the host activity, so a failed login
                        // closes the screen.
                        NoticeDialog.showDialog(
                            this@ConversationFragment.requireActivity().supportFragmentManager,
                            "当前无法使用客服功能",
                            object : NoticeDialog.DialogDismissCallback {
                                override fun dismiss() {
                                    this@ConversationFragment.requireActivity().finish()
                                }
                            })
                    }

                    is ConversationUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                    }

                    is ConversationUiEffect.WorkOrderTurnSuccess -> {
                        ToastUtils.show("工单转换成功!")
                        (getActivity() as ServiceActivity).changePage(1)
                    }

                    is ConversationUiEffect.TransformOrder -> {
                        WorkOrderDialog.showDialog(
                            this@ConversationFragment.requireActivity().supportFragmentManager,
                            message,
                            viewModel
                        )
                    }
                }
            }
        }
    }

    /**
     * The guard keeps the position from being -1 on an empty list.
     */
    val scrollToBottom = Runnable {
        if (mAdapter.itemCount > 0) {
            rvList.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * 拍照
     */
    private fun takingPictures() {
        // The previous capture file is deleted before a new one is made, and failures here are
        // ignored.
        try {
            if (mFile != null) {
                mFile!!.delete()
                mFile = null
            }
        } catch (e: Exception) {
        }
        val externalCacheDirs: Array<File?>? = FileUtils.getExternalCacheDirs(requireContext())
        // Uses the first external cache dir, or the internal cache dir when the array or its first
        // entry is null.
        val file = externalCacheDirs?.get(0) ?: requireContext().cacheDir
        // The millisecond timestamp gives each capture its own file name.
        mFile = File(file, System.currentTimeMillis().toString() + ".jpg")
        // The camera writes the photo to the EXTRA_OUTPUT uri, so the result handler uploads mFile
        // rather than the returned intent.
        startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.fileToUri(requireActivity(), mFile!!)),
            100
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    viewModel.sendEvent(ConversationUiEvent.UploadFile(mFile!!))
                }
                101 -> {
                    // Gallery picks return the image uri in the result intent, which is converted
                    // to a File before upload.
                    val uri: Uri = data!!.data!!
                    val file = UriUtils.uriToFile(uri, requireContext())
                    viewModel.sendEvent(ConversationUiEvent.UploadFile(file!!))
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ServiceFragmentConversationBinding {
        // Inflated without a parent container.
        return ServiceFragmentConversationBinding.inflate(inflater)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_pic -> {
                BottomHeadDialog.showDialog(
                    requireActivity().supportFragmentManager,
                    { type: Int ->
                        /**
                         * type=0是相册，type=1是拍照
                         */
                        if (type == 0) {
                            // Request code 101 routes the picked image to the gallery branch of
                            // onActivityResult.
                            startActivityForResult(Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 101)
                        } else {
                            takingPictures()
                        }
                    })
            }
            R.id.stv_transform -> {
                // Asks the view model for visit info; the view model answers through an effect
                // rather than a return value.
                viewModel.sendEvent(ConversationUiEvent.GetVisitInfo)
            }
            R.id.stv_add -> {
                // Opens the work order screen by router path, with no result expected back.
                Router.getInstance().build("/service/WorkOrderAddActivity")
                    .navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // stopTimer drops the reference, so polling starts again on every resume after onStop.
        if(mFuture==null){
            startTimer()
        }
    }
    override fun onPause() {
        // mEditText is set in initialize, so the keyboard is closed before the fragment leaves the
        // foreground.
        SoftKeyboardUtils.closeKeyboard(mEditText)
        super.onPause()
    }
    override fun loadData() {
        // Starts the flow with a Login event; its result arrives through the loginData slice or a
        // LoginFail effect.
        viewModel.sendEvent(ConversationUiEvent.Login)
    }
}
