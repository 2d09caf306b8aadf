/*
 * Drives a paged, filterable picture listing. handleEvent routes screen events to loaders that
 * build filter rows, sub-category rows and one page of pictures as cold flows, then hands them to
 * combining helpers that publish UI state. Filter selections, the paging offset and the page size
 * live in mutable fields that these flows read only when collected, so whatever a field holds at
 * collection time is what gets sent. Switching a filter stores the chosen value, marks it in a
 * copy of the current rows, resets paging and reloads; loading more advances the offset and rolls
 * it back on failure.
 */
package com.at.video.atlas.ui.classify

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.atlas.entity.ConditionsInfo
import com.at.video.atlas.http.ApiService
import com.at.video.atlas.ui.classify.binder.ClassifyFreeBinder
import com.at.video.atlas.ui.classify.binder.ClassifyPayBinder
import com.at.video.atlas.ui.classify.binder.ConditionsBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ClassifyViewModel(application: Application) :
    BaseAndroidViewModel<ClassifyUiState, ClassifyUiEvent, ClassifyUiEffect>(application) {

    override fun providerInitialState(): ClassifyUiState {
        return ClassifyUiState()
    }

    /**
     * 限制
     */
    private var mLimit = 9

    /**
     * offset
     */
    private var mOffset = 0

    /**
     * 是否有更多数据
     * 默认初始化无更多
     */
    internal var hasMore = false

    /**
     * 用于区分数据位置
     */
    private var dataPosition = 0

    /**
     * 首页的DIY配置
     */
    private var style: HomeStyle? = null

    /**
     * InitCategoryId and InitStyle only store values, so they must arrive before InitLoadData. The
     * category id decides whether sub-categories are fetched and is sent as category_id. The style
     * supplies the page size and the row layout used by dataTransfer.
     */
    override fun handleEvent(event: ClassifyUiEvent) {
        when (event) {
            is ClassifyUiEvent.InitLoadData -> {
                initLoadData()
            }

            is ClassifyUiEvent.RefreshData -> {
                initLoadData(true)
            }

            is ClassifyUiEvent.LoadDataMore -> {
                loadDataMore()
            }

            is ClassifyUiEvent.Switch -> {
                switch(event.info, event.position)
            }

            is ClassifyUiEvent.InitCategoryId -> {
                mCategoryId = event.categoryId
            }

            is ClassifyUiEvent.InitStyle -> {
                style = event.style
            }
        }
    }

    /**
     * 初始化加载数据
     *
     * 拆分为多个接口
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        // A refresh restarts paging from the first page, while a plain initial load keeps the
        // current offset.
        if (isRefresh) {
            mOffset = 0
            hasMore = false
        }
        // The page size is re-read from the style on each initial load, so a style received later
        // changes the next load's limit.
        mLimit = getLimit()
        viewModelScope.launch(Dispatchers.IO) {
            // The three flows go in a fixed order: filter rows, sub-category rows, picture page.
            // They are passed with this view model and the refresh flag. Without a category id,
            // the second slot is a flow that calls emitEmptyList instead of the sub-category
            // request.
            ClassifyViewModelInitLoadCombine(
                arrayOf(
                    getFilter(),
                    if (!mCategoryId.isNullOrEmpty()) getSubCategory(categoryId = mCategoryId!!) else flow {
                        emitEmptyList()
                    },
                    getList()
                ), this@ClassifyViewModel, isRefresh
            )
                .onStart {
                    // hasMore is cleared before any request runs, so a load in progress or a
                    // failed one never reports a further page; getList sets it again from the
                    // response.
                    hasMore = false
                    setLoadingState(isRefresh)
                }
                .catch {
                    hasMore = false
                    setErrorState(isRefresh, it)
                }
                .collect()
        }
    }

    /**
     * Current filter selections, each set by switch from the chosen option's val and read by
     * getList when building the request. The 全部 options of the category, sort and cost rows carry
     * a null val. mCategoryId can also be preset by the InitCategoryId event.
     */
    private var mCost: String? = null
    internal var mCategoryId: String? = null
    private var mSubcategory: String? = null
    private var mType: String? = null
    private var mSort: String? = null

    /**
     * 单独获取筛选条件
     */
    private fun getFilter(): Flow<List<Any>> {
        // Builds the filter rows from one condition request sent with no parameters. A response
        // that is not successful throws, which ends the flow and reaches the caller's catch.
        return flow {
            val requestParam = mutableMapOf<String, Any>()
            val service = ApiFactory.instance.create(ApiService::class.java)
            val conditionBean = service.getCondition(requestParam)
            if (!conditionBean.success()) {
                throw Error(conditionBean.message)
            }

            // Rows are appended in a fixed order, and their type tags 0 to 4 are what switch uses
            // to decide which filter field a selection updates.
            val list = arrayListOf<ConditionsBinder.Conditions>()
            // 判断分类的列表是不是空的
            // 如果为空就不需要把List加入筛选条件列表中
            conditionBean.category_list!!.let { categoryBean ->
                if (categoryBean.list.isNotEmpty()) {
                    val categoryList = arrayListOf<ConditionsInfo>()
                    var condition: ConditionsInfo
                    categoryBean.list.forEach { category ->
                        condition = ConditionsInfo(
                            name = category.name!!, `val` = category.id, isSelected = mCategoryId == category.id
                        )
                        categoryList.add(condition)
                    }
                    // 如果列表里面有数据 就需要加入一个全部的判定
                    if (categoryList.isNotEmpty()) {
                        // Prepending 全部 with a null val means that choosing it in switch clears
                        // mCategoryId.
                        categoryList.add(
                            0,
                            ConditionsInfo(name = "全部", `val` = null, isSelected = true)
                        )
                        list.add(
                            ConditionsBinder.Conditions(
                                list = categoryList,
                                type = 0
                            )
                        )
                    }
                }
            }
            // The sub-category row (type 1) is added only when the response carries at least one
            // entry; its 全部 option is selected exactly when no sub-category is chosen.
            conditionBean.sub_category_list?.let { categoryBean ->
                val categoryList = arrayListOf<ConditionsInfo>()
                var condition: ConditionsInfo
                categoryBean.list?.forEach { category ->
                    condition = ConditionsInfo(
                        name = category.name!!, `val` = category.id, isSelected = mSubcategory == category.id
                    )
                    categoryList.add(condition)
                }
                // 如果列表里面有数据 就需要加入一个全部的判定
                if (categoryList.isNotEmpty()) {
                    categoryList.add(
                        0,
                        ConditionsInfo(
                            name = "全部",
                            isSelected = mSubcategory == null
                        )
                    )
                    //用于区分分类的筛选项
                    list.add(
                        ConditionsBinder.Conditions(
                            list = categoryList,
                            type = 1
                        )
                    )
                }
            }
            // Builds the type 2 row the same way; switch stores a selection from this row in
            // mType.
            conditionBean.types_list?.let { categoryBean ->
                val categoryList = arrayListOf<ConditionsInfo>()
                var condition: ConditionsInfo
                categoryBean.list?.forEach { category ->
                    condition = ConditionsInfo(
                        name = category.name!!, `val` = category.id, isSelected = mSubcategory == category.id
                    )
                    categoryList.add(condition)
                }
                // 如果列表里面有数据 就需要加入一个全部的判定
                if (categoryList.isNotEmpty()) {
                    categoryList.add(
                        0,
                        ConditionsInfo(
                            name = "全部",
                            isSelected = mSubcategory == null
                        )
                    )
                    //用于区分分类的筛选项
                    list.add(
                        ConditionsBinder.Conditions(
                            list = categoryList,
                            type = 2
                        )
                    )
                }
            }
            // 分类的条件都构建完了，接下来是排序和资费等功能
            val sortList = arrayListOf<ConditionsInfo>()
            // Sort and cost rows are built on the client and always present. getList sends their
            // vals as sort and, after toInt, as price_type.
            sortList.add(0, ConditionsInfo(name = "全部", `val` = null))
            sortList.add(1, ConditionsInfo(name = "最新", `val` = "created_at"))
            sortList.add(2, ConditionsInfo(name = "最热", `val` = "popularity"))
            list.add(
                ConditionsBinder.Conditions(
                    list = sortList,
                    type = 3
                )
            )
            val costList = arrayListOf<ConditionsInfo>()
            costList.add(0, ConditionsInfo(name = "全部", `val` = null))
            costList.add(1, ConditionsInfo(name = "金币", `val` = "2"))
            costList.add(2, ConditionsInfo(name = "免费", `val` = "1"))
            list.add(
                ConditionsBinder.Conditions(
                    list = costList,
                    type = 4
                )
            )
            // One emission carries every row. For example, a response with categories and
            // sub-categories but no types yields rows of types 0, 1, 3, 4 in that order.
            emit(list)
        }
    }

    private fun getList(): Flow<List<Any>?> {
        // Every parameter is read from the fields when the flow is collected, not when getList is
        // called. That is why loadDataMore can move mOffset before launching the request.
        return flow {
            val requestParam = mutableMapOf<String, Any>()
            requestParam["offset"] = mOffset
            requestParam["limit"] = mLimit
            if (!mCategoryId.isNullOrEmpty()) {
                requestParam["category_id"] = mCategoryId!!
            }
            if (!mCost.isNullOrEmpty()) {
                // mCost is set only from the cost row, whose non-null vals are numeric strings, so
                // the conversion to Int holds for values chosen through switch.
                requestParam["price_type"] = mCost!!.toInt()
            }
            if (!mSort.isNullOrEmpty()) {
                requestParam["sort"] = mSort!!
            } else {
                // With no sort chosen, including the 全部 option whose val is null, the request
                // still sorts by updated_at.
                requestParam["sort"] = "updated_at"
            }
            // Empty sub-category and type values are skipped just like null ones, so neither
            // parameter is sent.
            mSubcategory?.let {
                if (it.isNotEmpty()) {
                    requestParam["sub_category_id"] = it
                }
            }
            mType?.let {
                if (it.isNotEmpty()) {
                    requestParam["types"] = it
                }
            }

            val service = ApiFactory.instance.create(ApiService::class.java)
            val pictureList = service.getPictureList(requestParam)
            if (!pictureList.success()) {
                // A failed response throws and ends the flow, so the caller's catch runs: error
                // state on an initial load, offset rollback on load more.
                throw Error(pictureList.msg())
            }
            val data: List<Any>?

            val original = pictureList.list
            // An empty or missing page emits null and ends paging.
            data = if (original.isNullOrEmpty()) {
                hasMore = false
                null
            } else {
                val dataList = arrayListOf<Any>()
                // More pages exist while the reported total exceeds the items fetched so far. With
                // total 20 and limit 9, offset 9 returning 9 items gives 20 > 18, so hasMore is
                // true. Offset 18 returning 2 items gives 20 > 20, which is false.
                hasMore = pictureList.total!!.toInt() > mOffset + original.size
                // price_type 1 is wrapped for the free item layout; any other value uses the pay
                // layout.
                original.forEach { picture ->
                    if (picture.price_type == 1) {
                        dataList.add(ClassifyFreeBinder.Free(info = picture))
                    } else {
                        dataList.add(ClassifyPayBinder.Pay(info = picture))
                    }
                }
                dataList
            }
            emit(data)
        }
    }

    /**
     * 加载数据更多
     */
    private fun loadDataMore() {
        // The offset moves forward before the request, so the page fetched is the next one; it is
        // rolled back if the request fails.
        val limit = getLimit()
        // limit is captured once, so the rollback in catch subtracts the same amount even if the
        // style changes in between.
        mOffset += limit
        viewModelScope.launch(Dispatchers.IO) {
            getList()
                .onStart {
                    hasMore = false
                    setLoadMoreIdle(this)
                }
                .catch {
                    hasMore = false
                    mOffset -= limit
                    setLoadMoreFail(this, it)
                }
                .collect(LoadMoreCollector(this@ClassifyViewModel))
        }
    }

    /**
     * position must be a valid index into info.list; it picks the option whose val becomes the new
     * filter value. Field update, state snapshot and reload all run in this order inside one IO
     * coroutine.
     */
    private fun switch(info: ConditionsBinder.Conditions, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val copy = state.value.data.toMutableList()
            // indexOf relies on equality of the Conditions row. If the row is no longer in the
            // current state, the switch is ignored before any filter field changes.
            val index = copy.indexOf(info)
            if (index < 0) return@launch
            // Type tags match those assigned in getFilter and getSubCategory: 0 category, 1
            // sub-category, 2 types, 3 sort, 4 cost. Any other tag changes no field but still
            // reloads.
            when (info.type) {
                0 -> {
                    mCategoryId = info.list[position].`val`
                }

                1 -> {
                    mSubcategory = info.list[position].`val`
                }

                2 -> {
                    mType = info.list[position].`val`
                }

                3 -> {
                    mSort = info.list[position].`val`
                }

                4 -> {
                    mCost = info.list[position].`val`
                }
            }
            // The row is replaced by a copy carrying the chosen position and isSwitch = true. It
            // is published at once, so the selection shows before the requests finish.
            copy[index] = info.copy(index = position, isSwitch = true)
            setState(SnapshotDataReducer(copy))
            // Paging restarts at offset 0 because the result set under the new filter starts over.
            mOffset = 0
            ClassifyViewModelCombinedFlow(
                arrayOf(
                    if (info.type == 0) getSubCategory(mCategoryId) else flow {
                        emit(arrayListOf<Any>())
                    },
                    getList()
                ), info, this@ClassifyViewModel
            )
                .onStart {
                    hasMore = false
                    setSwitchLoadMoreIdle(this)
                }
                .catch {
                    hasMore = false
                    setPageError(this, it)
                }
                .collect()
        }
    }

    /**
     * Rebuilds the filter rows from the current UI state with a freshly fetched sub-category row.
     * Existing rows other than type 1 are kept, so an old sub-category row is always dropped.
     * State is read at collection time, which in switch comes after the setState call.
     */
    private fun getSubCategory(categoryId: String?): Flow<List<Any>> {
        return flow {
            val item = state.value.data.toMutableList()
            val originData = arrayListOf<ConditionsBinder.Conditions>()
            item.forEach {
                if (it is ConditionsBinder.Conditions && it.type != 1) {
                    originData.add(it)
                }
            }
            val requestParam = mutableMapOf<String, Any>()
            // type and module are fixed request values; parent_id is sent only for a non-empty
            // category id.
            requestParam["type"] = 2
            requestParam["module"] = 2
            if (categoryId.isNullOrEmpty().not()) {
                requestParam["parent_id"] = categoryId!!
            }
            val service = ApiFactory.instance.create(ApiService::class.java)
            val subCategory = service.getSubCondition(requestParam)
            // A failed sub-category response does not throw: the kept rows are emitted without a
            // type 1 row.
            if (subCategory.success()) {
                val categoryList = arrayListOf<ConditionsInfo>()
                var condition: ConditionsInfo
                subCategory.list?.forEach { category ->
                    condition = ConditionsInfo(
                        name = category.name!!,
                        `val` = category.id,
                        isSelected = mSubcategory == category.id
                    )
                    categoryList.add(condition)
                }
                //如果列表里面有数据 就需要加入一个全部的判定
                if (categoryList.isNotEmpty()) {
                    // After 全部 is prepended, the new row goes at index 1 when more than one row
                    // was kept, else at index 0. Index 1 is right after the category row, which
                    // getFilter puts first when present. For example, kept rows of types 0, 2, 3,
                    // 4 become 0, 1, 2, 3, 4.
                    categoryList.add(
                        0,
                        ConditionsInfo(
                            name = "全部",
                            isSelected = mSubcategory == null
                        )
                    )
                    //用于区分分类的筛选项
                    originData.add(
                        if (originData.size > 1) 1 else 0,
                        ConditionsBinder.Conditions(
                            list = categoryList,
                            type = 1
                        )
                    )

                }
            }
            // Emits even when nothing was fetched, so the combining helper always receives a value
            // from this slot.
            emit(originData)
        }
    }


    /**
     * 获取每次请求数量
     */
    private fun getLimit(): Int {
        // Falls back to 9 items per page when there is no style, no result entry in it, or no
        // configured limit.
        return style?.let {
            StyleUtils.getHomeContentStyle(it, "result")?.config?.layout?.limit
        } ?: 9
    }

    /**
     * DIY 配置
     */
    internal fun dataTransfer(condition: List<Any>, data: List<Any>): List<Any> {
        // Rows follow the order of style.content: each bannerAdv, swiperAdv or condition entry
        // appends its rows, and unknown types add nothing. Without a style, only the gap line and
        // the list data are returned.
        val dataList = arrayListOf<Any>()
        style?.content?.forEach {
            // Entries are force-unwrapped, so style.content must not contain null items.
            when (it!!.type) {
                "bannerAdv" -> {
                    val type = Types.newParameterizedType(
                        List::class.java,
                        AdvertisingBean::class.java
                    )
                    val jsonAdapter = JsonUtils.moshi.adapter<List<AdvertisingBean>>(type)
                    // Banner ads are read from the cached JSON, parsed with Moshi into
                    // AdvertisingBean items and filtered by position. When nothing is cached, no
                    // ads are added.
                    val bannerAdvList = CacheHelper.getInstance().getString("bannerAdv", "")
                        ?.takeIf { json -> json.isNotEmpty() }
                        ?.let { json -> jsonAdapter.fromJson(json) }
                        ?.let { list ->
                        DataUtils.filterAdvPosition(list, "1009")
                    }
                    val bannerList = arrayListOf<Any>()
                    // Each ad is preceded by a gap line; image_type 3 uses the text ad row, any
                    // other value the image row.
                    bannerAdvList?.forEach { bean ->
                        bannerList.add(GapLineBinder.Data(color = ""))
                        if (bean.image_type != 3) {
                            bannerList.add(AdImageBinder.Data(data = bean))
                        } else {
                            bannerList.add(AdTextBinder.Data(data = bean))
                        }
                    }
                    // dataPosition grows by every row added here, gap lines included, so two ads
                    // add 4.
                    dataPosition += bannerList.size
                    dataList.addAll(bannerList)
                }
                "swiperAdv" -> {
                    val type = Types.newParameterizedType(
                        List::class.java,
                        AdvertisingBean::class.java
                    )
                    val jsonAdapter = JsonUtils.moshi.adapter<List<AdvertisingBean>>(type)
                    val bannerAdvList = CacheHelper.getInstance().getString("carouselAdv", "")
                        ?.takeIf { json -> json.isNotEmpty() }
                        ?.let { json -> jsonAdapter.fromJson(json) }
                        ?.let { list ->
                        DataUtils.filterAdvPosition(list, "1009")
                    }
                    // A carousel is added only when the cached list parses; it contributes a gap
                    // line and one banner row, and dataPosition rises by 1.
                    bannerAdvList?.let {
                        dataList.add(GapLineBinder.Data(color = ""))
                        dataList.add(BannerBinder.BannerInfo(list = it))
                        dataPosition += 1
                    }
                }
                "condition" -> {
                    // Filter rows are placed where the style's condition entry sits, so a style
                    // without one shows no filter rows.
                    dataList.addAll(condition)
                }
            }
        }

        //列表数据走占位
        dataList.add(GapLineBinder.Data(color = ""))
        // The list data always follows one gap line, after all rows driven by the style.
        dataList.addAll(data)

        return dataList
    }

    /**
     * Merges base filter rows with sub-category rows. With no category selected, the base rows
     * pass through unchanged. Otherwise only Conditions rows whose type is not 1 are kept,
     * dropping any sub-category row and every non-Conditions item.
     */
    internal fun dealFilter(
        originList: List<Any>?,
        plateList: List<Any>?
    ): List<Any> {
        val dataList = arrayListOf<Any>()
        originList?.let { list ->
            if (mCategoryId.isNullOrEmpty()) {
                dataList.addAll(list)
            } else {
                list.forEach {
                    if (it is ConditionsBinder.Conditions) {
                        if (it.type != 1) {
                            dataList.add(it)
                        }
                    }
                }
            }
        }
        plateList?.let { item ->
            if (item.isNotEmpty()) {
                // Sub-category rows are inserted only when at least two base rows remain, each one
                // at index 1, so several type 1 rows end up in reverse order. For example, base
                // rows of types 0, 3, 4 with one type 1 row give 0, 1, 3, 4.
                if (dataList.size > 1) {
                    item.forEach {
                        if (it is ConditionsBinder.Conditions) {
                            if (it.type == 1) {
                                dataList.add(1, it)
                            }
                        }
                    }
                }
            }
        }
        return dataList
    }
}
