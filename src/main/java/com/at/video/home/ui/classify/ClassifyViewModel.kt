/*
 * Drives the classify screen: handleEvent stores the category id, style and page size from a
 * HeaderData event, then starts first loads, refreshes, paging, filter switches or collect
 * actions. Filter rows come from getConditions and film rows from getList, which are cold flows
 * calling ApiService. getList reads the shared mOffset, mLimit, mId and mArgs only when collected,
 * and it sets hasMore from the reply's total. Results are collected in viewModelScope and turned
 * into ClassifyUiState through setState, so HeaderData should arrive before any load.
 */
package com.at.video.home.ui.classify

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.home.entity.ConditionsInfo
import com.at.video.home.http.ApiService
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder
import com.at.video.home.ui.classify.binder.ClassifyPayBinder
import com.at.video.home.ui.classify.binder.ConditionsBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ClassifyViewModel(application: Application) :
    BaseAndroidViewModel<ClassifyUiState, ClassifyUiEvent, ClassifyUiEffect>(application) {

    /**
     * Filter choices keyed by request parameter name, filled by switch_ and merged into every list
     * request; a null value marks the leading option of a row.
     */
    private var mArgs = mutableMapOf<String, Any?>()
    private var mId: String = ""
    private var mReType: Int = -1
    /**
     * Page size sent as "limit"; set from the style's "result" layout on HeaderData and recomputed
     * by getLimit before each first page and each next page.
     */
    private var mLimit: Int = 9
    private var mIsFirst: Boolean = true
    private var style: HomeStyle? = null
    override fun providerInitialState(): ClassifyUiState {
        return ClassifyUiState()
    }

    /**
     * Index of the first requested item; reset to 0 on refresh and on a filter switch, advanced by
     * one page for each load-more.
     */
    private var mOffset = 0

    /**
     * Set only by getList after a successful reply; true while the server total exceeds the items
     * fetched through the current page.
     */
    var hasMore = false

    override fun handleEvent(event: ClassifyUiEvent) {
        when (event) {
            is ClassifyUiEvent.HeaderData -> {
                mId = event.id
                mReType = event.reType
                style = event.style
                // Only a "result" style that has a config overrides the page size; otherwise the
                // previous mLimit stays.
                val homeContentStyle = JsonUtils.getHomeContentStyle(style, "result")
                homeContentStyle?.config?.let {
                    mLimit = it.layout!!.limit
                }
            }
            is ClassifyUiEvent.InitLoadData -> {
                initLoadData()
            }
            is ClassifyUiEvent.RefreshData -> {
                initLoadData(true)
            }
            is ClassifyUiEvent.LoadDataMore -> {
                loadDataMore()
            }
            is ClassifyUiEvent.Switch -> switch_(event.info, event.position)
            is ClassifyUiEvent.Collect -> collect(event.info, event.position)
        }
    }

    /**
     * getList reads mOffset and mLimit when the combined flow collects it, so the reset and the
     * recomputed limit below both apply to this request.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        if (isRefresh) {
            /*重置偏移量*/
            mOffset = 0
            hasMore = false
        }
        mLimit = getLimit()
        viewModelScope.launch {
            // 合并筛选条件与列表数据
            ClassifyViewModelInitLoadFlow(arrayOf(getConditions(), getList()), this@ClassifyViewModel, isRefresh)
                .onStart { initRefreshCollector(isRefresh) }
                .catch { e -> initErrorCollector(e, isRefresh) }
                .collect()
        }
    }


    /**
     * The offset moves before the request, so with a limit of 9 successive pages ask for offsets
     * 9, 18, 27; rows go to ClassifyViewModelLoadMoreCollector on the IO dispatcher.
     */
    private fun loadDataMore() {
        mOffset += getLimit()
        viewModelScope.launch(Dispatchers.IO) {
            getList()
                .onStart { ClassifyViewModelLoadMoreIdleFlow(this@ClassifyViewModel)(this) }
                .catch { e -> ClassifyViewModelLoadMoreFailFlow(this@ClassifyViewModel)(this, e) }
                .collect(ClassifyViewModelLoadMoreCollector(this@ClassifyViewModel))
        }
    }

    /**
     * Adds the condition rows once per content entry of type "condition", then one gap line, then
     * the data rows; one such entry with 3 conditions and 9 films gives 13 items.
     */
    @SuppressLint("SuspiciousIndentation")
    fun dataTransfer(condition: List<Any>, data: List<Any>): List<Any> {
        val list = mutableListOf<Any>()
        style?.content?.forEach {
           it!!.let { s->
              if (s.type == "condition"){
                  list.addAll(condition)
              }
           }
        }
        list.add(GapLineBinder.Data(""))
        list.addAll(data)
        return list
    }

    /**
     * Falls back to 9 when style is null or any step down to the result layout's limit is missing.
     */
    private fun getLimit(): Int {
        if (style != null){
            return StyleUtils.getHomeContentStyle(style!!, "result")?.config?.layout?.limit ?: 9
        }
        return 9
    }

    /**
     * Emits one ConditionsBinder.Conditions row per filter, each keyed by the request parameter it
     * sets. The sort and price rows are always built with fixed options, and the server-driven
     * rows are added only when their list or value is non-empty. An unsuccessful reply throws
     * Error with the server message, which the collecting flow's catch receives.
     */
    private fun getConditions(): Flow<List<Any>> = flow {
        val map = mutableMapOf<String, Any>("category_id" to mId)
        val bean = ApiFactory.getInstance().create(ApiService::class.java).getVideoConditions(map)
        if (!bean.success()) {
            throw Error(bean.message)
        }
        val conditions = mutableListOf<Any>()
        val sortList = mutableListOf<ConditionsInfo>()
        // The first option of each row has a null value, so choosing it in switch_ drops that
        // parameter from the next list request.
        sortList.add(0, ConditionsInfo("全部", null))
        sortList.add(1, ConditionsInfo("最新", "created_at"))
        sortList.add(2, ConditionsInfo("最热", "popularity"))
        sortList.add(3, ConditionsInfo("好评", "score"))
        conditions.add(ConditionsBinder.Conditions(sortList, "sort"))

        if (!bean.area_list?.list.isNullOrEmpty()) {
            val areaList = mutableListOf<ConditionsInfo>()
            areaList.add(ConditionsInfo("全部", null))
            bean.area_list?.list?.forEach {
                areaList.add(ConditionsInfo(it.name!!, it.id))
            }
            conditions.add(ConditionsBinder.Conditions(areaList, "area_id"))
        }
        if (!bean.sub_category_list?.list.isNullOrEmpty()) {
            val subCategoryList = mutableListOf<ConditionsInfo>()
            subCategoryList.add(ConditionsInfo("全部", null))
            bean.sub_category_list?.list?.forEach {
                subCategoryList.add(ConditionsInfo(it.name!!, it.id))
            }
            conditions.add(ConditionsBinder.Conditions(subCategoryList, "sub_category_id"))
        }

        if (bean.types_list != null && bean.types_list.list?.size!! > 0) {
            val typesList = mutableListOf<ConditionsInfo>()
            bean.types_list.list.forEach {
                typesList.add(ConditionsInfo(it.name!!, it.id))
            }
            if (typesList.size > 0) {
                // Unlike the other rows, the leading option is inserted after the server entries
                // are filled, so it still ends up first.
                typesList.add(0, ConditionsInfo("全部", null))
                conditions.add(ConditionsBinder.Conditions(typesList, "types"))
            }
        }

        if (!bean.year?.value.isNullOrEmpty()) {
            val yearList = mutableListOf<ConditionsInfo>()
            // The value is a comma-separated string; each piece is both label and value, so "a,b"
            // yields the leading option, a, b.
            val years = bean.year?.value?.split(",") ?: mutableListOf()
            yearList.add(ConditionsInfo("全部", null))
            years.forEach {
                yearList.add(ConditionsInfo(it, it))
            }
            conditions.add(ConditionsBinder.Conditions(yearList, "year"))
        }

        if (!bean.lang?.value.isNullOrEmpty()) {
            val langList = mutableListOf<ConditionsInfo>()
            val langs = bean.lang?.value?.split(",") ?: mutableListOf()
            langList.add(ConditionsInfo("全部", null))
            langs.forEach {
                langList.add(ConditionsInfo(it, it))
            }
            conditions.add(ConditionsBinder.Conditions(langList, "lang"))
        }

        val moneyList = mutableListOf<ConditionsInfo>()
        moneyList.add(0, ConditionsInfo("全部", null))
        // These values match getList, which shows items with price_type 1 through the free binder.
        moneyList.add(1, ConditionsInfo("金币", "2"))
        moneyList.add(2, ConditionsInfo("免费", "1"))
        conditions.add(ConditionsBinder.Conditions(moneyList, "price_type"))
        emit(conditions)
    }

    private fun getList(): Flow<List<Any>?> = flow {
        val temp = mutableMapOf<String, Any>(
            "offset" to mOffset,
            "limit" to mLimit,
            "category_id" to mId,
        )
        // Before any filter is chosen, the list is sorted by "updated_at".
        if (mArgs.isEmpty()) {
            temp["sort"] = "updated_at"
        } else {
            // Non-null choices become parameters; a null sort falls back to "updated_at", while
            // other null choices are simply left out.
            mArgs.forEach { (t, u) ->
                if (u != null) {
                    temp[t] = u
                }

                if (t == "sort" && u == null) {
                    temp["sort"] = "updated_at"
                }
            }
        }
        val list =
            ApiFactory.getInstance().create(ApiService::class.java).getFilmList(temp)
        if (!list.success()) {
            throw Error(list.msg())
        }
        // An empty page emits null and ends paging.
        if (list.list.isNullOrEmpty()) {
            hasMore = false
            emit(null)
        } else {
            val data = mutableListOf<Any>()
            // With total 20: offset 9 and 9 items gives 20 > 18, so more remain; offset 18 and 2
            // items gives 20 > 20, so paging stops.
            hasMore = list.total!!.toInt() > (mOffset + list.list.size)
            list.list?.forEach {
                // Items with price_type 1 use the free binder; all others, including a null
                // price_type, use the pay binder.
                if (it.price_type != null && it.price_type?.toInt() == 1) {
                    data.add(ClassifyFreeBinder.Free(it))
                } else {
                    data.add(ClassifyPayBinder.Pay(it))
                }
            }
            emit(data)
        }
    }

    /**
     * Finds the tapped row in the current state by equality; if it is absent nothing happens.
     * Otherwise the row's key gets the chosen option's value, the row is replaced by a copy
     * marking the chosen position, and the first page is reloaded with the new filters.
     */
    private fun switch_(info: ConditionsBinder.Conditions, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = state.value.data.toMutableList()
            val indexOf = list.indexOf(info)
            if (indexOf >= 0) {
                mArgs[info.key] = (info.list[position] as ConditionsInfo).`val`
                list[indexOf] = info.copy(index = position)
                setState { copy(data = list) }
                // The offset is reset after the filter changes, so the reload starts from the
                // first page.
                mOffset = 0
                // The condition rows at the head of the list are kept; the rows after them are
                // replaced by the new result.
                val size = Ref.IntRef().apply { element = list.indexOfFirst { it !is ConditionsBinder.Conditions }.let { if (it == -1) list.size else it } }
                getList()
                    .onStart { ClassifyViewModelSwitchIdleFlow(this@ClassifyViewModel)(this) }
                    .catch { e -> ClassifyViewModelSwitchFailure()(this, e) }
                    .collect {
                        // Null or empty and non-empty results go to different state reducers, both
                        // given the count of leading condition rows.
                        if (it.isNullOrEmpty()) {
                            setState(ClassifyViewModelSwitchNoData(this@ClassifyViewModel, size))
                        } else {
                            setState(ClassifyViewModelSwitchRetained(this@ClassifyViewModel, size, it))
                        }
                    }
            }
        }
    }

    /**
     * Launches updateCollectStatus in viewModelScope with the tapped item and its position, so it
     * is cancelled along with the view model.
     */
    private fun collect(data: Any, position: Int) {
        viewModelScope.launch {
            updateCollectStatus(data, position)
        }
    }


}
