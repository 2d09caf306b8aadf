/*
 * Drives the gold package list in MVI form: events arrive through handleEvent, every change is
 * published as a new GoldUiState copy through setState, and row redraws go out as GoldUiEffect.
 * The page offset is kept in the view model, reset by the initial load and by refresh and advanced
 * only after a full page. The selected index lives both in state.pos and in each item's isSelected
 * flag, which the adapter reads.
 */
package com.at.video.member.ui.gold

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.altemex.network.ApiFactory
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.member.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The gold packages (plans of type 2), paged like the membership plans; buying the selected one is a
 * payment in money, which the backend answers.
 */
class GoldViewModel(application: Application) :
    BaseAndroidViewModel<GoldUiState, GoldUiEvent, GoldUiEffect>(application) {
    /**
     * Offset the next load-more asks for; only a full page advances it.
     */
    private var mOffset = 0
    private val mLimit = 9

    override fun providerInitialState() = GoldUiState()

    override fun handleEvent(event: GoldUiEvent) {
        when (event) {
            is GoldUiEvent.InitLoadData -> load(isRefresh = false, isMore = false)
            is GoldUiEvent.RefreshData -> load(isRefresh = true, isMore = false)
            is GoldUiEvent.LoadDataMore -> load(isRefresh = false, isMore = true)
            is GoldUiEvent.SelPos -> selPos(event.pos)
            is GoldUiEvent.GoBuy -> goBuy()
        }
    }

    private fun load(isRefresh: Boolean, isMore: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            when {
                isMore -> setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) }
                // A refresh also sets load-more back to idle, so the footer can fetch again once
                // the list is replaced.
                isRefresh -> setState { copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
                else -> setState { copy(pageStatus = PageStatus.Loading) }
            }
            // The initial load and refresh always start from offset 0.
            if (!isMore) mOffset = 0
            // enable 1 and type 2 pick the active gold packages out of all plans.
            val map = mapOf<String, Any>("enable" to 1, "type" to 2, "offset" to mOffset, "limit" to mLimit)
            val result = ApiFactory.getInstance().create(ApiService::class.java).getComboList(map)
            if (!result.success()) {
                val error = Error(result.msg)
                // On failure the list, selection and offset stay as they were; only the status of
                // the failed kind of load changes.
                return@launch setState {
                    when {
                        isMore -> copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(error))
                        isRefresh -> copy(refreshStatus = RefreshStatus.RefreshFail(error))
                        else -> copy(pageStatus = PageStatus.Error(error))
                    }
                }
            }
            val list = result.data?.list.orEmpty()
            // A page shorter than mLimit ends paging: 9 items move the offset from 0 to 9, while 4
            // items leave it unchanged and report no more.
            val hasMore = list.size == mLimit
            if (hasMore) mOffset += mLimit
            setState {
                // A load-more keeps the page at Success even when it brings nothing, while an
                // empty fresh load shows Empty. Fresh loads replace the data and clear the
                // selection; appended pages keep both.
                copy(
                    pageStatus = if (isMore || list.isNotEmpty()) PageStatus.Success else PageStatus.Empty,
                    refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else refreshStatus,
                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                    data = (if (isMore) data + list else list).toMutableList(),
                    pos = if (isMore) pos else -1
                )
            }
        }
    }

    private fun selPos(pos: Int) {
        val old = state.value.pos
        // Flags change on the existing item objects before the state copy, so the adapter's items
        // see them at once; an index outside the list clears every flag.
        state.value.data.forEachIndexed { i, item -> item.isSelected = i == pos }
        setState { copy(pos = pos) }
        // The old row is redrawn only when it differs from the new one, then the new one always
        // is, so a repeated tap redraws a single row.
        if (old != -1 && old != pos) setEffect { GoldUiEffect.RefreshPos(old) }
        setEffect { GoldUiEffect.RefreshPos(pos) }
    }

    /** Pays for the selected package; the gold comes only with the backend's confirmation. */
    private fun goBuy() {
        // Nothing happens without a selection, since getOrNull(-1) is null.
        val item = state.value.data.getOrNull(state.value.pos) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiFactory.getInstance().create(ApiService::class.java).pay(item.id)
            // Shows the backend's message, or an empty text when it is null; the list and the
            // selection stay as they are.
            ToastUtils.show(result.msg ?: "")
        }
    }
}
