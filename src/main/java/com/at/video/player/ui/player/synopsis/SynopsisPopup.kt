/*
 * Shows a bottom sheet with a video's synopsis: title, play count, an area/year/subcategory line,
 * the introduction, the score as text and as a star bar, and a cast list. A style description
 * stored as cached JSON is parsed once in the constructor. onCreate fills the views from the
 * VideoBean and Extra and then applies that style, if present, to the background, the score colour
 * and star icons, and the visibility of the play count. Tapping a cast member opens the detail
 * screen for that person, and the close icon dismisses the sheet.
 */
package com.at.video.player.ui.player.synopsis

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.common.global.CacheHelper
import com.at.video.player.R
import com.at.video.player.entity.Extra
import com.at.video.player.entity.RoleBean
import com.at.video.player.entity.VideoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.altemex.router.api.launcher.Router
import com.altemex.widget.decoration.DefaultDecoration
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.strToInt
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.toArgb
import com.willy.ratingbar.ScaleRatingBar

class SynopsisPopup(context: Context, val data: VideoBean, private val person: List<RoleBean>?,val extra: Extra?) :
    BottomPopupView(context), View.OnClickListener, OnItemClickListener {
    private var homeStyle : HomeStyle? = null
    /**
     * Any exception while reading or parsing the cached style, including a null parse result
     * rejected by !!, is caught and leaves homeStyle null, so every view keeps its layout
     * defaults.
     */
    init {
        homeStyle = try {
            val target = CacheHelper.getInstance().getString("videoSynopsis", "")
            JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(target)!!
        } catch (e: Exception) {
            null
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.player_popup_sysnopsis
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val title = findViewById<TextView>(R.id.tv_title)
        val heat = findViewById<TextView>(R.id.tv_heat)
        val area = findViewById<TextView>(R.id.tv_area)
        val info = findViewById<TextView>(R.id.tv_info)
        val intro = findViewById<TextView>(R.id.tv_intro_title)
        val score = findViewById<TextView>(R.id.tv_score)
        val srb = findViewById<ScaleRatingBar>(R.id.srb_score)
        val llBg = findViewById<LinearLayout>(R.id.ll_bg)
        title.text = data.name
        // The play count is the converted pop_view raised by one. For example, a count that
        // converts to 41 is shown as 42.
        val pop = extra?.pop_view?.strToInt()?.plus(1)
        heat.text = "${pop}次播放"
        // Builds the line from whichever of area, year and subcategory are non-empty, each of the
        // first two followed by a space. For example, an area A and a subcategory B with no year
        // give "A B".
        val style = StringBuilder()
        if (!data.area.isNullOrEmpty()) {
            style.append("${data.area} ")
        }

        if (!data.year.isNullOrEmpty()) {
            style.append("${data.year} ")
        }

        if (!data.subcateg_name.isNullOrEmpty()) {
            style.append(data.subcateg_name)
        }
        area.text = style.toString()

        info.text = data.introduction
        // The introduction heading is hidden when there is no introduction text, so it never
        // appears above an empty body.
        intro.visibility = if(data.introduction.isNullOrEmpty())View.GONE else View.VISIBLE
        // The score is halved for the star bar, so 8.4 fills 4.2 stars, and a null score shows an
        // empty bar.
        srb.rating = (data.score?.toFloat() ?: 0f) / 2
        score.text = data.score.toString()
        // This filled-star drawable is used only when the score style is 1. Styles 2 and others
        // create their own drawable inside the when.
        val vectorDrawableCompat1 =
            VectorDrawableCompat.create(
                resources,
                com.video.module_widget.R.drawable.vector_drawable_icon_rating1,
                null
            )
        if(homeStyle!=null) {
            if(homeStyle!!.background!=null) {
                llBg.setBackgroundColor(homeStyle!!.background!!.toArgb())
            }
            // The style entries for the score and for the view count are looked up by key, and
            // either one may be absent; each branch below is skipped when its entry or its config
            // is null.
            val targetScore = JsonUtils.getHomeContentStyle(homeStyle, "score")
            val targetViewCounts = JsonUtils.getHomeContentStyle(homeStyle, "viewCounts")
            if(targetScore!=null) {
                val config = targetScore.config
                if(config!=null){
                    config.color?.let {
                        score.setTextColor(it.toArgb())
                    }
                    // Style 1 and style 2 pick their own star icon set, and any other value falls
                    // to set 3. The filled star is tinted only when a fill colour is given. If the
                    // vector cannot be created, the filled drawable is left as it was, but the
                    // empty drawable is still replaced.
                    when(config.style){
                        1->{
                            vectorDrawableCompat1?.let {
                                config.fill?.let { it1 -> it.setTint(it1.toArgb()) }
                                srb.filledDrawable = it
                            }
                            srb.setEmptyDrawableRes(com.video.module_widget.R.drawable.vector_drawable_icon_normal_rating1)
                        }
                        2->{
                            VectorDrawableCompat.create(
                                resources,
                                com.video.module_widget.R.drawable.vector_drawable_icon_rating2,
                                null
                            )?.let {
                                config.fill?.let { it1 -> it.setTint(it1.toArgb()) }
                                srb.filledDrawable = it
                            }
                            srb.setEmptyDrawableRes(com.video.module_widget.R.drawable.vector_drawable_icon_normal_rating2)
                        }
                        else->{
                            VectorDrawableCompat.create(
                                resources,
                                com.video.module_widget.R.drawable.vector_drawable_icon_rating3,
                                null
                            )?.let {
                                config.fill?.let { it1 -> it.setTint(it1.toArgb()) }
                                srb.filledDrawable = it
                            }
                            srb.setEmptyDrawableRes(com.video.module_widget.R.drawable.vector_drawable_icon_normal_rating3)
                        }
                    }
                }
            }
            if(targetViewCounts!=null){
                val config = targetViewCounts.config
                if(config!=null){
                    // The play count is hidden only when a viewCounts config exists and is
                    // disabled. With no config it stays visible.
                    heat.visibility = if(config.enable) View.VISIBLE else View.GONE
                }
            }
        }


        // With no cast the list and its divider line are hidden. Otherwise a StarAdapter with
        // spacing built from the 16dp and 8dp sizes is installed, and item animations are turned
        // off.
        if (!person.isNullOrEmpty()) {
            val adapter = StarAdapter()
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            val left = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16)
            val right = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_8)
            val decoration = DefaultDecoration.create(left, 0, 0, 0, right)
            recyclerView.addItemDecoration(decoration)
            adapter.addData(person)
        } else {
            recyclerView.visibility = View.GONE
            findViewById<View>(R.id.v_line).visibility = View.GONE
        }

    }

    override fun onClick(view: View?) {
        dismiss()
    }

    /**
     * The cast is the only adapter given this listener, so the item is a RoleBean. Both
     * person_name and id must be non-null, because !! throws otherwise; they are passed under
     * key_data_1 and key_data to the detail route.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val star = adapter.getItem(position) as RoleBean
        Router.getInstance().build("/player/DetailActivity")
            .withString("key_data_1", star.person_name!!)
            .withString("key_data", star.id!!)
            .navigation()
    }
}
