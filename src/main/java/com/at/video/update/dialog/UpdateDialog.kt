/*
 * Shows an update prompt from the arguments set by showDialog and runs the APK download through
 * UpdateViewModel. initialize fills in the texts and hides the skip and close controls when the
 * update is forced. Tapping update works out the target file, sends a DownloadApk event and
 * replaces the button with the progress bar. observer collects the view model's effects to move
 * the bar and, on the final result, either starts installing the stored file or shows the update
 * button again so the user can retry.
 */
package com.at.video.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.at.common.binding.BaseBindingDialogFragment
import com.at.common.utils.ToastUtils
import com.at.video.update.R
import com.at.video.update.databinding.UpdateDialogBinding
import com.at.video.update.dialog.UpdateUiEffect.DownloadSuccess
import com.at.video.update.dialog.UpdateUiEffect.Progress
import com.at.video.update.utils.ApkInstallUtils
import com.altemex.utils.FileUtils
import java.io.File

class UpdateDialog : BaseBindingDialogFragment<UpdateDialogBinding>(), View.OnClickListener {

    /**
     * Created on first access and scoped to this dialog fragment, so observer and onClick share
     * one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UpdateViewModel::class.java]
    }

    /**
     * Set from the "key_data" argument in initialize; the file name is later taken from its last
     * path segment.
     */
    private var url: String = ""

    /**
     * Assigned when update is tapped and passed to ApkInstallUtils.install on success; the file
     * carried by DownloadSuccess is not read here.
     */
    var file: File? = null

    override fun getCancelable(): Boolean = false

    override fun getCustomTheme(): Int = com.at.common.R.style.CommonDialogStyle

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UpdateDialogBinding {
        return UpdateDialogBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Each !! throws if the key is absent; showDialog always puts all five keys.
        url = requireArguments().getString("key_data")!!
        requireBinding().apply {
            ivClose.setOnClickListener(this@UpdateDialog)
            tvTitle.text = requireArguments().getString("key_data_2")!!
            tvUpdateInfo.text =
                "新版本大小：${requireArguments().getString("key_data_1")!!}\n" +
                        "${requireArguments().getString("key_data_3")!!}"
            tvIgnore.setOnClickListener(this@UpdateDialog)
            // For a forced update both skip and close are hidden, so no control on the dialog can
            // dismiss it before installation.
            tvIgnore.isVisible = !requireArguments().getBoolean("key_data_4")
            ivClose.isVisible = !requireArguments().getBoolean("key_data_4")
            btnUpdate.setBackgroundColor(resources.getColor(R.color.color_FF2167FF))
            btnUpdate.setOnClickListener(this@UpdateDialog)
        }
    }

    override fun loadData() {}

    override fun getWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(com.at.common.R.dimen.dp_343)
    }

    override fun getHeight(): Int {
        return requireContext().resources.getDimensionPixelSize(com.at.common.R.dimen.dp_400)
    }

    override fun observer() {
        // Tied to the view lifecycle, and collection pauses while the dialog is not resumed, so
        // binding access here happens only while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is Progress -> {
                        requireBinding().npbProgress.progress = it.progress
                    }
                    else -> {}
                }
                // Checked apart from the when above, so a DownloadSuccess effect is handled only
                // here.
                if (it is DownloadSuccess) {
                    if (it.result) {
                        ToastUtils.show("下载完成!")
                        // 未允许安装时去了设置页，对话框留着，返回后可再点更新
                        if (ApkInstallUtils.install(requireContext(), file)) dismissAllowingStateLoss()
                        else requireBinding().btnUpdate.isVisible = true
                    } else {
                        ToastUtils.show("下载失败!")
                        // 下载失败可再次点击更新重试（强制更新时没有别的出路）
                        requireBinding().btnUpdate.isVisible = true
                    }
                }

            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_ignore, R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
            R.id.btn_update -> {
                // The name is the text after the last slash, for example "a/b/app.apk" gives
                // "app.apk"; with no slash lastIndexOf returns -1, so the whole url is used.
                val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
                val file = FileUtils.getExternalCacheDirs(requireContext())?.get(0)
                    ?: requireContext().cacheDir
                // Falls back to the app's internal cache directory when the external lookup
                // returns null.
                val downloadPath = FileUtils.getExternalCacheDirs(requireContext())?.get(0)
                    ?: requireContext().cacheDir
                // Stored before the download starts, because the success handler installs from
                // this field.
                this.file = File(downloadPath, fileName)
                // Sends the directory path and the file name separately; they resolve to the same
                // location as this.file.
                viewModel.sendEvent(UpdateUiEvent.DownloadApk(url, file.absolutePath, fileName))
                // The close icon stays visible when the update is not forced, so the user can
                // still leave during a download.
                requireBinding().btnUpdate.isVisible = false
                requireBinding().npbProgress.isVisible = true
                requireBinding().tvIgnore.isVisible = false
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            url: String,
            size: String,
            title: String,
            content: String,
            isForceUpdate: Boolean
        ) {
            // The texts and the force flag travel as fragment arguments, which initialize reads
            // back by the same keys.
            val fragment = UpdateDialog()
            fragment.arguments = bundleOf(
                "key_data" to url,
                "key_data_1" to size,
                "key_data_2" to title,
                "key_data_3" to content,
                "key_data_4" to isForceUpdate,
            )
            fragment.show(manager, null)
        }
    }

}
