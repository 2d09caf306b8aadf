/*
 * Drives a filterable article list: it builds filter rows from a conditions request, fetches paged
 * articles, and places ad and filter rows according to a HomeStyle layout. Events enter through
 * handleEvent. InitCategoryId and InitLoadData must come first so that mCategoryId and style are
 * set before any request. The selected filters live in mutable fields that getList reads when its
 * flow is collected, so switch_ and loadDataMore change those fields and then launch a new
 * collection. Results go to ClassifyCombinedFlow or SwitchCombineFlow along with this view model,
 * and dealFilter, dataTransfer and hasMore are public members.
 */
package com.at.video.novel.ui.classify

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.novel.entity.ConditionsInfo
import com.at.video.novel.http.ApiService
import com.at.video.novel.ui.classify.binder.ClassifyFreeBinder.Free
import com.at.video.novel.ui.classify.binder.ClassifyPayBinder.Pay
import com.at.video.novel.ui.classify.binder.ConditionsBinder.Conditions
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClassifyViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<ClassifyUiState, ClassifyUiEvent, ClassifyUiEffect>(application) {
    //分类标识
    var mCategoryId: String? = null
    /**
     * The selected filter values; null or empty means no filter, and getList then leaves the
     * matching request parameter out.
     */
    private var mType: String? = null
    private var mSort: String? = null
    private var mCost: String? = null
    private var mSubcategory: String? = null
    //sum offset
    private var mOffset = 0
    /**
     * Page size sent as "limit"; each initial load or refresh replaces it with the value of limit.
     */
    private var mLimit = 9

    /**
     * Layout set by InitLoadData; while it is null, dataTransfer adds only the article rows and
     * limit returns 9.
     */
    private var style: HomeStyle? = null

    /**
     * Overwritten by getList on every successful response, including pages loaded by loadDataMore.
     */
    var hasMore = false

    override fun providerInitialState(): ClassifyUiState {
        return ClassifyUiState()
    }

    override fun handleEvent(event: ClassifyUiEvent) {
        when (event) {
            is ClassifyUiEvent.RefreshData -> initLoadData(true)
            is ClassifyUiEvent.LoadDataMore -> loadDataMore()
            is ClassifyUiEvent.Switch -> switch_(event.info, event.position)
            is ClassifyUiEvent.InitCategoryId -> mCategoryId = event.categoryId
            is ClassifyUiEvent.InitLoadData -> {
                style = event.style
                initLoadData(false)
            }
        }
    }

    private fun initLoadData(isRefresh: Boolean) {
        // Only a refresh resets the offset; a plain initial load keeps whatever offset is already
        // set.
        if (isRefresh) {
            mOffset = 0
            hasMore = false
        }
        mLimit = limit
        viewModelScope.launch(Dispatchers.IO) {
            val flows = ArrayList<Flow<List<Any>?>>()
            flows.add(getFilter())
            // With no category, a flow that emits null takes this slot, so the array always holds
            // three flows in the order filter, subcategory, list.
            flows.add(if (!mCategoryId.isNullOrEmpty()) getSubCategory(mCategoryId!!) else flow<List<Any>?> { emit(null) })
            flows.add(getList())
            ClassifyCombinedFlow(flows.toTypedArray(), this@ClassifyViewModel, isRefresh)
                .onStart(RefreshStateUpdater(isRefresh, this@ClassifyViewModel))
                .catch(RefreshErrorHandler(isRefresh, this@ClassifyViewModel))
                .collect()
        }
    }

    /**
     * Output order follows style.content; entry types other than the three handled ones add
     * nothing, and data always comes last. Example: content [swiperAdv, condition] gives
     * [BannerInfo, filter rows..., article rows].
     */
    fun dataTransfer(condition: List<Any>, data: List<Any>): List<Any> {
        val list = ArrayList<Any>()
        style?.content?.forEach {
            when (it!!.type) {
                "swiperAdv" -> {
                    //轮播
                    val adv = CacheHelper.getInstance()
                        .getString("carouselAdv", "")
                    val type = Types.newParameterizedType(List::class.java, AdvertisingBean::class.java)
                    // An empty cached string makes takeIf return null, so no banner row is added.
                    JsonUtils.moshi.adapter<List<AdvertisingBean>>(type).takeIf { !adv.isNullOrEmpty() }?.fromJson(adv)?.let { advList ->
                        val carousel = DataUtils.filterAdvPosition(advList, "1012")
                        val display = mutableListOf<Any>()
                        if (carousel != null) {
                            display.add(BannerBinder.BannerInfo(carousel))
                        }
                        list.addAll(display)
                    }
                }
                "bannerAdv" -> {
                    //广告位
                    val adv = CacheHelper.getInstance()
                        .getString("bannerAdv", "")
                    val type = Types.newParameterizedType(List::class.java, AdvertisingBean::class.java)
                    JsonUtils.moshi.adapter<List<AdvertisingBean>>(type).takeIf { !adv.isNullOrEmpty() }?.fromJson(adv)?.let { advList ->
                        val carousel = DataUtils.filterAdvPosition(advList, "1012")
                        val display = mutableListOf<Any>()
                        carousel?.let { te ->
                            for (bean in te) {
                                // Ads with image_type 3 become text rows and all others become
                                // image rows, keeping the cached order.
                                if (bean.image_type == 3) {
                                    display.add(AdTextBinder.Data(bean))
                                } else {
                                    display.add(AdImageBinder.Data(bean))
                                }
                            }
                        }
                        list.addAll(display)
                    }
                }
                "condition" -> {
                    //条件筛选
                    list.addAll(condition)
                }
            }
        }
        list.addAll(data)
        return list
    }

    /**
     * 加载限制
     */
    private val limit: Int
        get() {
            style?.let {
                // Falls back to 9 when there is no "result" content entry or when its config,
                // layout or limit is null.
                return StyleUtils.getHomeContentStyle(it, "result")?.config?.layout?.limit ?: 9
            }
            return 9
        }

    /**
     * With a category set, type-1 rows from filter1 are dropped because filter2 supplies the
     * subcategory row.
     */
    fun dealFilter(filter1: List<Any>?, filter2: List<Any>?): List<Any> {
        val filter = ArrayList<Any>()
        if (!filter1.isNullOrEmpty()) {
            if (mCategoryId.isNullOrEmpty()) {
                filter.addAll(filter1)
            } else {
                // 去掉二级分类，由 filter2 提供
                filter1.forEach { v ->
                    if (v is Conditions && v.type != 1) {
                        filter.add(v)
                    }
                }
            }
        }
        // 二级分类
        if (!filter2.isNullOrEmpty()) {
            // Each type-1 row from filter2 is inserted at index 1, after the category row.
            // Example: [category, types, sort, cost] becomes [category, sub, types, sort, cost].
            // When filter has one row or none, filter2 is ignored.
            if (filter.size > 1) {
                filter2.forEach { v ->
                    if (v is Conditions && v.type == 1) {
                        filter.add(1, v)
                    }
                }
            }
        }
        return filter
    }

    private fun loadDataMore() {
        // Adds limit, which is recomputed from style, not mLimit. Example: with limit 9 the offset
        // goes from 0 to 9, then to 18.
        mOffset += limit
        viewModelScope.launch(Dispatchers.IO) {
            getList()
                .onStart(LoadMoreStartCollector(this@ClassifyViewModel))
                .catch(LoadMoreErrorCollector(this@ClassifyViewModel)).collect(LoadMoreCollector(this@ClassifyViewModel))
        }
    }

    private fun getFilter(): Flow<List<Any>> = flow {
        val conditions = mutableMapOf<String, Any>()
        // The request is sent with an empty parameter map.
        val condition = ApiFactory.getInstance().create(ApiService::class.java).getConditions(conditions)
        if (condition.success()) {
            val list = ArrayList<Any>()
            val categoryList = condition.category_list!!
            val size = categoryList.list?.size ?: 0
            //填充分类
            if (size > 0) {
                val conditionInfo = ArrayList<ConditionsInfo>()
                categoryList.list?.let {
                    for (bean in it) {
                        // A category is preselected when its id equals mCategoryId.
                        conditionInfo.add(ConditionsInfo(bean.name!!, bean.id, mCategoryId == bean.id))
                    }
                }
                if (conditionInfo.size > 0) {
                    // The leading "全部" entry has a null value, and switch_ copies that null into
                    // mCategoryId when it is chosen.
                    conditionInfo.add(0, ConditionsInfo("全部", null, true))
                    // Row type codes: 0 category, 1 subcategory, 2 types, 3 sort, 4 cost, the same
                    // codes switch_ branches on.
                    list.add(Conditions(conditionInfo, 0))
                }
            }

            condition.sub_category_list?.let { subCategoryList ->
                if (subCategoryList.list?.size!! > 0) {
                    val info = ArrayList<ConditionsInfo>()
                    subCategoryList.list?.let { list1 ->
                        for (bean in list1) {
                            info.add(ConditionsInfo(bean.name!!, bean.id, mSubcategory == bean.id))
                        }
                    }
                    if (info.size > 0) {
                        info.add(0, ConditionsInfo("全部", isSelected = mSubcategory == null))
                        list.add(Conditions(info, 1))
                    }
                }
            }

            condition.types_list?.let { typesList ->
                if (typesList.list?.size!! > 0) {
                    val info = ArrayList<ConditionsInfo>()
                    typesList.list?.let { list2 ->
                        for (bean in list2) {
                            info.add(ConditionsInfo(bean.name!!, bean.id, mType == bean.id))
                        }
                    }
                    if (info.size > 0) {
                        info.add(0, ConditionsInfo("全部", isSelected = mType == null))
                        list.add(Conditions(info, 2))
                    }
                }

            }

            // The sort and cost rows are built locally whatever the response holds; their values
            // go into the sort and price_type parameters.
            val sort = ArrayList<ConditionsInfo>()
            //全部，最新，最热
            sort.add(0, ConditionsInfo("全部", null))
            // With no sort chosen, getList sends "updated_at".
            sort.add(1, ConditionsInfo("最新", "created_at"))
            sort.add(2, ConditionsInfo("最热", "popularity"))
            list.add(Conditions(sort, 3))

            val cost = ArrayList<ConditionsInfo>()
            //全部，金币，免费
            cost.add(0, ConditionsInfo("全部", null))
            // These strings are parsed with toInt in getList to form price_type.
            cost.add(1, ConditionsInfo("金币", "2"))
            cost.add(2, ConditionsInfo("免费", "1"))
            list.add(Conditions(cost, 4))
            emit(list)
        } else {
            // A failed response becomes a thrown Error with the server message, which the catch
            // stage of the calling chain receives.
            throw Error(condition.message)
        }

    }

    /**
     * The flow is cold, so the parameters are read from the fields when it is collected, not when
     * getList is called.
     */
    private fun getList(): Flow<List<Any>?> = flow {
        val param = mutableMapOf<String, Any>()
        param["offset"] = mOffset
        param["limit"] = mLimit
        if (!mCategoryId.isNullOrEmpty()) {
            param["category_id"] = mCategoryId!!
        }
        if (!mCost.isNullOrEmpty()) {
            param["price_type"] = mCost!!.toInt()
        }
        if (!mSort.isNullOrEmpty()) {
            param["sort"] = mSort!!
        } else {
            param["sort"] = "updated_at"
        }
        if (!mSubcategory.isNullOrEmpty()) {
            param["sub_category_id"] = mSubcategory!!
        }
        if (!mType.isNullOrEmpty()) {
            param["types"] = mType!!
        }
        val articleList =
            ApiFactory.getInstance().create(ApiService::class.java).getArticles(param)
        if (articleList.success()) {
            val articles = articleList.list
            if (articles.isNullOrEmpty()) {
                hasMore = false
                emit(null)
            } else {
                val list = ArrayList<Any>()
                // Example: total 20, offset 9, 9 items gives 20 > 18, so more pages remain. Offset
                // 18 with 2 items gives 20 > 20, which is false.
                hasMore = articleList.total!!.toInt() > mOffset + articles.size
                for (article in articles) {
                    // price_type 1 matches the "免费" cost value "1" and gives a Free row; every
                    // other value gives a Pay row.
                    if (article.price_type == 1) {
                        list.add(Free(article))
                    } else {
                        list.add(Pay(article))
                    }
                }
                emit(list)
            }
        } else {
            throw Error(articleList.msg())
        }
    }

    private fun switch_(info: Conditions, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = state.value.data.toMutableList()
            // The row is found by equality in the current state; if it is no longer there, the
            // switch is dropped without changing any field.
            val index = data.indexOf(info)
            if (index < 0) return@launch
            when (info.type) {
                0 -> {
                    // A new category clears the subcategory, because the old subcategory may not
                    // belong to the new parent.
                    mCategoryId = info.list[position].`val`
                    mSubcategory = null
                }
                1 -> mSubcategory = info.list[position].`val`
                2 -> mType = info.list[position].`val`
                3 -> mSort = info.list[position].`val`
                4 -> mCost = info.list[position].`val`
            }
            // The updated row is written to state before the reload, so the new selection shows
            // while data loads.
            val item = info.copy(index = position, isSwitch = true)
            data[index] = item
            setState { copy(data = data) }
            // Any filter change restarts paging from the first page; mLimit is kept.
            mOffset = 0
            // Only a category switch fetches subcategories again; other switches pass null in that
            // slot.
            val flows = listOf<Flow<List<Any>?>>(if (info.type == 0) getSubCategory(mCategoryId) else flow<List<Any>?> { emit(null) }, getList())
            SwitchCombineFlow(flows.toTypedArray(), item, this@ClassifyViewModel)
                .onStart(SwitchIdleCollector(this@ClassifyViewModel))
                .catch(SwitchErrorCollector(this@ClassifyViewModel))
                .collect()
        }
    }

    /**
     * The parameter hides the field of the same name, so the value passed in decides parent_id.
     * The rows come from the current state with the old subcategory row removed.
     */
    private fun getSubCategory(mCategoryId: String?): Flow<List<Any>?> = flow {
        val data = state.value.data.toMutableList()
        val list = ArrayList<Any>()
        data.forEach { v ->
            if (v is Conditions && v.type != 1)
                list.add(v)
        }
        val param = mutableMapOf<String, Any>()
        // These fixed values are sent on every subcategory request.
        param["type"] = 2
        param["module"] = 3
        if (!mCategoryId.isNullOrEmpty()) {
            param["parent_id"] = mCategoryId!!
        }
        val subCategoryList =
            ApiFactory.getInstance().create(ApiService::class.java).getSubCondition(param)
        // Unlike getFilter and getList, a failed response does not throw; the rows already kept
        // are emitted without a subcategory row.
        if (subCategoryList.success()) {
            subCategoryList.list.let { sub ->
                val conditionInfo = ArrayList<ConditionsInfo>()
                if (sub?.isNotEmpty() == true) {
                    for (bean in sub) {
                        conditionInfo.add(ConditionsInfo(bean.name!!, bean.id, mSubcategory == bean.id))
                    }
                }
                if (conditionInfo.size > 0) {
                    conditionInfo.add(0, ConditionsInfo("全部", isSelected = mSubcategory == null))
                    // The new row goes at index 1, after the category row, when more than one row
                    // is kept, and at the front otherwise.
                    list.add(if (list.size > 1) 1 else 0, Conditions(conditionInfo, 1))
                }
            }
        }
        // This emits even when the list is empty, for example when the state had no filter rows
        // and the request failed.
        emit(list as List<Any>?)
    }
}
