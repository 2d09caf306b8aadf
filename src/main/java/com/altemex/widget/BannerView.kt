/*
 * Shows a list of arbitrary items as swipeable pages in a full-size ViewPager2. View creation,
 * view-type choice and binding are all handed to an OnBannerListener, so the banner itself knows
 * nothing about item layouts. Callers set the listener before items are laid out, then pass data
 * through setData, which replaces the adapter's contents and refreshes the pager.
 */
package com.altemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class BannerView : FrameLayout {

    /**
     * Read by the adapter on every create, bind and view-type call; it must be set before the
     * pager lays out items, since reading an unset lateinit throws.
     */
    private lateinit var mOnBannerListener: OnBannerListener
    private var mCarousel = true
    private lateinit var mViewPager: ViewPager2
    private lateinit var mAdapter: BannerAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors chain here, so every construction path builds the
     * pager exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Creates the pager with its single adapter and adds it so it fills this layout.
     */
    private fun initView(context: Context) {
        mViewPager = ViewPager2(context)
        mAdapter = BannerAdapter()
        mViewPager.adapter = mAdapter
        addView(mViewPager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setData(list: List<Any>) {
        mAdapter.setData(list)
    }

    fun setOnBannerListener(listener: OnBannerListener) {
        mOnBannerListener = listener
    }

    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private lateinit var mInflater: LayoutInflater
        private val mData: MutableList<Any> = ArrayList()
        private var mContext: Context? = null

        /**
         * Copies the given list, so later changes to the caller's list do not reach the pager
         * until setData is called again.
         */
        fun setData(data: List<Any>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // The inflater is built once from the first parent's context and reused for every
            // later view.
            if (mContext == null) {
                mContext = parent.context
                mInflater = LayoutInflater.from(mContext)
            }
            val view = mOnBannerListener.onCreateView(parent, mInflater, viewType)
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Covers a bind that arrives before any create; super then calls the two-argument
         * overload.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
        ) {
            if (mContext == null) {
                mContext = holder.itemView.context
                mInflater = LayoutInflater.from(mContext)
            }
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Because getItemCount equals the list size, position is always below it and the index
            // equals the position; for example, position 2 of 3 items gives 2. An empty list
            // yields no items, so the modulo never runs with a zero divisor.
            val index = position % mData.size
            mOnBannerListener.onBindingView(holder.itemView, mData[index])
        }

        override fun getItemViewType(position: Int): Int {
            // Receives the adapter position, not a data index.
            return mOnBannerListener.getItemViewType(position)
        }

        override fun getItemCount(): Int {
            return mData.size
        }
    }

    interface OnBannerListener {
        fun onCreateView(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): View
        fun onBindingView(view: View, data: Any)
        fun getItemViewType(position: Int): Int
    }
}
