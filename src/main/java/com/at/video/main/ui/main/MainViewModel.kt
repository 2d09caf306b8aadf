/*
 * Turns the two UI events into network loads run in viewModelScope. InitData starts both the
 * bottom ad request and the tracker request, while GetTrackInfo only reruns the tracker request.
 * The ad result reaches the UI as a one-off BottomAd effect carrying the first list item. The
 * tracker result is handed to TrackersUtil, and its emitted value is ignored.
 */
package com.at.video.main.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.export.mine.IMineService
import com.at.video.main.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvType
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.utils.TrackersUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<MainUiState, MainUiEvent, MainUiEffect>(application) {

    override fun providerInitialState(): MainUiState {
        return MainUiState()
    }

    override fun handleEvent(event: MainUiEvent) {
        when(event) {
            is MainUiEvent.InitData -> {
                getBottomAd()
                viewModelScope.launch {
                    // collect() with no body runs the flow only for its side effect of registering
                    // trackers; the emitted list is discarded.
                    getVideoTrackInfo().collect()
                }
            }
            is MainUiEvent.GetTrackInfo -> {
                viewModelScope.launch {
                    getVideoTrackInfo().collect()
                }
            }
        }
    }

    /**
     * 获取底部广告
     */
    private fun getBottomAd() {
        viewModelScope.launch {
            this@MainViewModel.getAd()
                .catch { }.collect { list ->
                if (list.isNullOrEmpty().not()) {
                    setEffect {
                        MainUiEffect.BottomAd(list!![0])
                    }
                }
            }
        }
    }

    private fun getAd(): Flow<List<AdvertisingBean>?> = kotlinx.coroutines.flow.flow {
        val map = mutableMapOf<String, Any>()
        // The request type is the enum position plus one, as a string; an ordinal of 1 would send
        // "2".
        map["type"] = (AdvType.BottomAdv.ordinal + 1).toString()
        map["library_id"] = GlobalConsts.LIBRARY_ID

        val response = ApiFactory.getInstance().create(com.video.module_widget.api.ApiService::class.java).getAdvertisingList(map)
        if (response.list.isNullOrEmpty().not()) {
            emit(response.list!!)
        } else {
            emit(null)
        }
    }

    private fun getVideoTrackInfo() = flow<List<String>?> {
        try {
            val user = IMineService.mineService.user.value
            // With no logged-in user, no tracker request is made.
            if (user == null) {
                emit(null)
                return@flow
            }

            val tracker = ApiFactory.getInstance().create(ApiService::class.java).getTrackerList()

            // Trackers are registered only when the call succeeds and returns at least one entry.
            if (tracker.success() && tracker.trackers.orEmpty().isNotEmpty()) {
                TrackersUtil.addTracker(tracker.trackers)

                emit(tracker.trackers)
                return@flow
            }
            emit(null)
        } catch (e: Exception) {
            emit(null)
        }
    }
}
