/*
 * Multi-type list adapter for search results that picks one of four item layouts from each
 * VideoBean's itemType. It highlights the current keyword in titles and styles the price or tag
 * badge from StyleUtils. For teleplay types 2 and 3, it fills a nested list of episode numbers
 * parsed from the play_url JSON. Nested lists are configured once when their holder is created and
 * share one view pool, so convert only replaces their data.
 */
package com.at.video.home.ui.search.result

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.at.video.home.R
import com.at.video.home.entity.LineBean
import com.at.video.home.entity.VideoBean
import com.at.video.home.ui.search.stringToHighLight
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.decoration.DefaultDecoration
import com.altemex.widget.shape.view.ShapeMaterialButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference
import java.lang.reflect.Type

class SearchResultAdapter : BaseMultiItemQuickAdapter<VideoBean, BaseViewHolder>(null) {

    /**
     * One pool shared by every nested episode list, so item views can move between rows instead of
     * each row inflating its own.
     */
    private val mPool = RecyclerView.RecycledViewPool()

    init {
        // Raises the pool's cache for view type 0 to 30 views.
        mPool.setMaxRecycledViews(0, 30)

        // 0免费电影，1付费电影，2免费电视剧，3付费电视剧
        addItemType(0, R.layout.home_item_movie_free_view)

        addItemType(1, R.layout.home_item_movie_pay_view)

        addItemType(2, R.layout.home_item_teleplay_free_view)

        addItemType(3, R.layout.home_item_teleplay_pay_view)
    }


    /**
     * Backing field for keyword, read directly by convert when highlighting titles.
     */
    private var mKeyword:String = ""

    /**
     * Setting a new keyword rebinds every visible row so each title is highlighted again with it.
     */
    var keyword:String
        set(value){
            mKeyword = value
            this.notifyDataSetChanged()
        }
        get() = mKeyword

    /**
     * Setup for the nested list runs here, once per holder, rather than on every bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val holder = super.onCreateDefViewHolder(parent, viewType)

        // Only teleplay layouts (types 2 and 3) contain rv_level_list.
        if (viewType == 2 || viewType == 3){
            holder.itemView.findViewById<RecyclerView>(R.id.rv_level_list).apply {
                // Turned off so that replacing the episode list with setNewInstance does not
                // animate.
                itemAnimator = null

                setHasFixedSize(true)

                // Shares mPool across rows, as set up in the constructor.
                setRecycledViewPool(mPool)

                val space = parent.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_8)

                addItemDecoration(DefaultDecoration.create(space))

                adapter = TeleplayLevelAdapter()
            }
        }

        return holder
    }


    // 修改“标签”的样式
    private fun changeTagStyle(tagView: ShapeTextViewExt){
        // 修改标签样式
        val layoutParams = tagView.layoutParams as FrameLayout.LayoutParams

        // tagView must sit directly in a FrameLayout, or the cast above throws. Any tagStyle other
        // than 2 or 3 leaves the view as it is.
        when (StyleUtils.tagStyle) {
            2 -> {
                // 圆角，偏右侧
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))

                layoutParams.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                layoutParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)

                // Applies the new radius to the drawn shape. The margins changed above take effect
                // on the view's next layout pass.
                tagView.reBuilder()
            }
            3 -> {
                // 只设置前两个圆角，上边距更大
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10), StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))

                layoutParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)

                tagView.reBuilder()
            }
        }
    }

    // 修改“标签”的样式
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt){
        // 修改标签样式
        val layoutParams = tagView.layoutParams as FrameLayout.LayoutParams

        // Same rules as the ShapeTextViewExt version, applied to the paid price button through
        // setShapeRadius.
        when (StyleUtils.tagStyle) {
            2 -> {
                // 圆角，偏右侧
                tagView.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))

                layoutParams.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                layoutParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)

                tagView.reBuilder()
            }
            3 -> {
                // 只设置前两个圆角，上边距更大
                tagView.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10), StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))

                layoutParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)

                tagView.reBuilder()
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: VideoBean) {

        // Builds the category line from up to three parts, skipping any that are null or empty.
        // For example, "Movie", "Action" and "EN" give "Movie /Action /EN", and an empty category
        // with the same others gives " /Action /EN".
        val movieCategory:String = if (item.categ_name.isNullOrEmpty())  "" else item.categ_name
        val movieTag:String = if (item.subcateg_name.isNullOrEmpty())  "" else " /"+item.subcateg_name
        val lang:String = if (item.lang.isNullOrEmpty())  "" else " /"+item.lang
        /**
         * 一级菜单  /   二级菜单 /语言
         */
        val showCategoryMsg = "$movieCategory$movieTag$lang"

        // Comma-separated actors become slash-separated, so "A,B" becomes "A/B". A null value
        // shows as an empty string.
        val actorText = item.actors?.split(",")?.joinToString("/")

        // name must not be null, or the assertion throws.
        holder.setText(R.id.tv_title, item.name!!.stringToHighLight(mKeyword))
            .setText(R.id.tv_categoryName, showCategoryMsg)
            .setText(R.id.tv_actor, actorText?:"")
            .getView<ImageView>(R.id.div_img).loadByGlide(
                GlideImageConfig(
                    url = item.cover_vertical.imageUrl(), placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                    error = com.video.module_widget.R.drawable.common_ic_image_video_default
                ),
                WeakReference(context)
            )

        // Paid types 1 and 3 show the price badge. Free types 0 and 2 show the stv_tag label
        // instead.
        if (item.itemType == 1 || item.itemType == 3)
        {
            holder.setText(R.id.sb_pay_money, item.price)

            changeTagStyle(holder.getView<ShapeMaterialButtonExt>(R.id.sb_pay_money))

            // Both badges are hidden entirely when StyleUtils.tagEnable is false.
            holder.setGone(R.id.sb_pay_money, !StyleUtils.tagEnable)
        }else{
            changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_tag))

            holder.setGone(R.id.stv_tag, !StyleUtils.tagEnable)
        }

        // When play_url is null, the nested list is left as it is.
        if (item.itemType == 2 || item.itemType == 3)
        {
            // 刷新分集子列表
            item.play_url?.let { playUrl ->
                val type: Type = Types.newParameterizedType(List::class.java, LineBean::class.java)
                // play_url is parsed as a JSON array of LineBean.
                val jsonAdapter: JsonAdapter<List<LineBean>> = JsonUtils.moshi.adapter(type)
                val list = jsonAdapter.fromJson(playUrl)

                // The cast depends on onCreateDefViewHolder having installed a
                // TeleplayLevelAdapter on this view.
                holder.getView<RecyclerView>(R.id.rv_level_list).adapter.let { adapter->
                    (adapter as TeleplayLevelAdapter).run {
                        val newList = mutableListOf<String>()
                        list?.let{
                            if (it.isNotEmpty()){
                                // Only the first line's urls count toward the episode total.
                                val realList = it[0].run {
                                    this.urls?.toMutableList()
                                }
                                if (!realList.isNullOrEmpty()){
                                    // Labels are 1-based, so three urls give "1", "2" and "3".
                                    for (currentIndex in 1..realList.size) {
                                        newList.add(currentIndex.toString())
                                    }
                                }
                            }
                        }
                        // An empty or null parse result still replaces the list, leaving it empty.
                        setNewInstance(newList)
                    }
                }
            }
        }

        // Sends taps on the browse button to the whole row, so the row's click listener handles
        // both.
        holder.getView<ShapeMaterialButton>(R.id.smb_browser).setOnClickListener {
            /**
             * 交给整个条目的点击统一处理
             */

            holder.itemView.performClick()
        }

    }
}
