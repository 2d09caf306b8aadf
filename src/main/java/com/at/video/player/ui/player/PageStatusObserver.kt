/*
 * Maps each page status from the view model onto the multi-state view and the refresh layout.
 * Pull-to-refresh is switched off for loading, error and empty, and switched back on only on
 * success. The error state also writes the error message into the error layout's hint text.
 */
package com.at.video.player.ui.player

import android.util.Log
import android.widget.TextView
import com.at.common.mvi.collectState
import com.at.common.status.PageStatus
import com.at.common.utils.ToastUtils
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal suspend fun PlayerActivity.observePageStatus() {
    viewModel.state.collectState(PlayerUiState::pageStatus) {
        val srlRefresh = findViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
        val binding = requireBinding()

        when (it) {
            is PageStatus.Loading -> {
                srlRefresh.setEnableRefresh(false)
                binding.msvView.setViewState(MultiStateView.ViewState.LOADING)
            }

            is PageStatus.Error -> {
                srlRefresh.setEnableRefresh(false)
                val view = binding.msvView.getView(MultiStateView.ViewState.ERROR)
                // This assumes msvView has an error layout containing tv_hint, and the !! fails
                // otherwise.
                val tvHint = view!!.findViewById<TextView>(com.at.common.R.id.tv_hint)
                tvHint.text = it.error.message
                binding.msvView.setViewState(MultiStateView.ViewState.ERROR)
                Log.d("TAG", "observerssserror: ${it.error.message}")
                // A null message makes this check false, so no toast is shown.
                if (it.error.message?.contains("不存在") == true) {
                    ToastUtils.show("资源不存在")
                }
            }

            is PageStatus.Empty -> {
                srlRefresh.setEnableRefresh(false)
                binding.msvView.setViewState(MultiStateView.ViewState.EMPTY)
            }

            is PageStatus.Success -> {
                srlRefresh.setEnableRefresh(true)
                // Success also closes a pull-refresh that is still running, and this check skips
                // the call when none is running.
                if (srlRefresh.isRefreshing) {
                    srlRefresh.finishRefresh()
                }
                binding.msvView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }
}
