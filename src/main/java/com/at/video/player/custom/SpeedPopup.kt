/*
 * A positioned popup that lists playback speeds from 2.0 down to 0.5 and marks the chosen one with
 * a check icon. The adapter is built with the popup and attached in onCreate. A tap updates the
 * adapter's selected speed and then passes the value to the callback from setCallback. Because the
 * callback is read at click time, setCallback works whether it is called before or after the popup
 * is created.
 */
package com.at.video.player.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.at.video.player.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PositionPopupView

class SpeedPopup(context: Context) : PositionPopupView(context), OnItemClickListener {

    private val mAdapter = SpeedAdapter(getSpeedList())

    private lateinit var mRecyclerView: RecyclerView
    private var mCallback: ((Float) -> Unit)? = null
    /**
     * Each entry is a Float literal, so equality checks against 1.0f and the tapped value match
     * exactly.
     */
    private fun getSpeedList() = mutableListOf(2.0f, 1.75f, 1.5f, 1.25f, 1.0f, 0.75f, 0.5f)

    override fun getImplLayoutId(): Int = R.layout.player_custom_speed

    override fun onCreate() {
        super.onCreate()

        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            .apply {
                setHasFixedSize(true)
                adapter = mAdapter
            }
        // 给RecyclerView添加监听
        mAdapter.setOnItemClickListener(this)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter only holds Float items, so this cast cannot fail.
        val speed = adapter.getItem(position) as Float
        // The check mark moves before the caller is told, so it stays correct even if the callback
        // dismisses the popup.
        mAdapter.setSpeed(speed)
        mCallback?.invoke(speed)
    }

    fun setCallback(callback: (Float) -> Unit) {
        mCallback = callback
    }

    class SpeedAdapter(data: MutableList<Float>) : BaseQuickAdapter<Float, BaseViewHolder>(
        R.layout.player_custom_item_speed, data
    ) {
        /**
         * Starts at 1.0, so the 1.0 row (index 4) shows the check on first display.
         */
        private var mSpeed = 1.0f
        override fun convert(holder: BaseViewHolder, item: Float) {
            holder.setText(R.id.tv_speed, item.toString())
            if (mSpeed == item) {
                holder.setVisible(R.id.iv_checked, true)
            } else {
                holder.setVisible(R.id.iv_checked, false)
            }
        }

        /**
         * Used for payload updates from setSpeed; it only toggles the check and leaves the text as
         * it is.
         */
        override fun convert(holder: BaseViewHolder, item: Float, payloads: List<Any>) {
            if (mSpeed == item) {
                holder.setVisible(R.id.iv_checked, true)
            } else {
                holder.setVisible(R.id.iv_checked, false)
            }
        }

        /**
         * Example: the selected speed is 1.0 and the user taps 1.5. Rows 4 and 2 are marked
         * changed, and they rebind after mSpeed is already 1.5, so row 4 hides its check and row 2
         * shows it. Tapping the current speed does nothing, and a speed not in the list is skipped
         * by the index checks.
         */
        fun setSpeed(speed: Float) {
            if (speed != mSpeed) {
                val oldSpeedIndex = data.indexOf(mSpeed)
                if (oldSpeedIndex >= 0) {
                    notifyItemChanged(oldSpeedIndex, "notify")
                }
                mSpeed = speed
                val newSpeedIndex = data.indexOf(speed)
                if (newSpeedIndex >= 0) {
                    notifyItemChanged(newSpeedIndex, "notify")
                }
            }
        }
    }
}
