/*
 * A positioned popup whose RecyclerView lists subtitle names, shown under a header row built in
 * code. The adapter is created with the popup and attached in onCreate, which also adds the
 * header. Callers supply the rows through setData.
 */
package com.at.video.player.custom

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.at.video.player.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PositionPopupView

class SubtitlesPopup(context: Context) : PositionPopupView(context), OnItemClickListener {
    private lateinit var mRecyclerView: RecyclerView

    private val mAdapter = SubtitlesAdapter()

    override fun getImplLayoutId(): Int = R.layout.player_custom_subtitles

    override fun onCreate() {
        super.onCreate()

        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            .apply {
                setHasFixedSize(true)
                adapter = mAdapter
            }

        mAdapter.setOnItemClickListener(this)

        // The header's size and padding come from dimension resources. getDimensionPixelSize
        // already returns pixels, so the text size is set in COMPLEX_UNIT_PX to avoid scaling it
        // twice.
        val header =  TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.at.common.R.dimen.sp_12).toFloat())
            setTextColor(Color.WHITE)
            text = "字幕设置"
            gravity = Gravity.CENTER_VERTICAL
            setPadding(resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16), 0, 0, 0)
            // Full width, with a fixed height from the 44dp resource.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(com.at.common.R.dimen.dp_44))
        }
        mAdapter.addHeaderView(header)
    }

    /**
     * setNewInstance makes the passed list the adapter's data and refreshes the rows, so later
     * changes to that list affect what is shown.
     */
    fun setData(data: MutableList<String>) {
        mAdapter.setNewInstance(data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    class SubtitlesAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.player_custom_item_subtitles) {
        /**
         * Every row hides its check icon, so no subtitle is shown as selected.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_subtitles, item)
                .setGone(R.id.iv_checked, true)
        }

        override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {

        }
    }

}
