/*
 * Draws a horizontal row of rounded rectangles, one per page, with the rectangle at the current
 * index drawn in its own size, radius and color. Sizes, radii, spacing, count, index and colors
 * are read from styled attributes at construction and can be changed later through setters, which
 * redraw only when the value differs. setupWithViewPager binds it to a ViewPager or a ViewPager2:
 * page selection callbacks move the index, and an optional adapter observer re-reads count and
 * current item on every data change. onMeasure sizes the view to the row on non-exact axes, and
 * onDraw centers the row inside the padding.
 */
package com.altemex.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.altemex.widget.utils.Utils

import kotlin.math.max

/**
 * 作用说明:矩形指示器 比如viewPager2 下方 表明 一共几页 然后指向当前哪一页
 */
class RectIndicatorView : View, ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {

    /**
     * 普通状态RECT WIDTH
     */
    private var mNormalWidth: Int = 0

    /**
     * 选中状态RECT WIDTH
     */
    private var mSelectedWidth: Int = 0

    /**
     * 普通状态RECT HEIGHT
     */
    private var mNormalHeight: Int = 0

    /**
     * 选中状态RECT HEIGHT
     */
    private var mSelectedHeight: Int = 0

    /**
     * CheckedState时 RECT 的圆角大小
     */
    private var mSelectedFilletedCorner: Int = 0

    /**
     * NormalState时 RECT 的圆角大小
     */
    private var mNormalFilletedCorner: Int = 0

    /**
     * RECT 间隔
     */
    private var mInterval: Int = 0

    /**
     * Anti-aliased so rounded corners draw smoothly; its color is switched between the normal and
     * selected color before each rectangle is drawn.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * 数据Count 生成几个点
     */
    private var mCount: Int = 3

    /**
     * 当前选中index位置
     */
    private var mIndex: Int = 0

    /**
     * normal状态的颜色
     */
    private var mNormalColor: Int = Color.GRAY

    /**
     * 选中的颜色
     */
    private var mSelectColor: Int = Color.RED

    /**
     * JvmOverloads gives Java callers the one-, two- and three-argument forms; this path passes 0
     * as defStyleRes.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initView(context, attrs, defStyleAttr, defStyleRes)

    }


    /**
     * Reads every styled attribute once into the fields, falling back to the current field values
     * or the 10f-based default when an attribute is absent.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val obtainStyleAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.RectIndicatorView, defStyleAttr, defStyleRes)
        // Result of Utils.dp2px for 10f, used as the fallback for all four sizes and the interval.
        val interv = Utils.dp2px(context, 10f)

        mNormalWidth = obtainStyleAttrs.getDimensionPixelSize(R.styleable.RectIndicatorView_normalWidth, interv)
        mSelectedWidth = obtainStyleAttrs.getDimensionPixelSize(R.styleable.RectIndicatorView_selectedWidth, interv)
        mNormalHeight = obtainStyleAttrs.getDimensionPixelSize(R.styleable.RectIndicatorView_normalHeight, interv)
        mSelectedHeight = obtainStyleAttrs.getDimensionPixelSize(R.styleable.RectIndicatorView_selectedHeight, interv)

        // The radii go through the setters only after the four sizes are read, because the setters
        // check each radius against those sizes; a radius over half a size throws during
        // inflation.
        setNormalFilletedCorner(
            obtainStyleAttrs.getDimensionPixelSize(
                R.styleable.RectIndicatorView_normalFilletedCorner, 0
            )
        )
        setSelectedFilletedCorner(
            obtainStyleAttrs.getDimensionPixelSize(
                R.styleable.RectIndicatorView_selectedFilletedCorner, 0
            )
        )


        mInterval = obtainStyleAttrs.getDimensionPixelSize(R.styleable.RectIndicatorView_interval, interv)

        // When the attributes are absent, count keeps 3 and index keeps 0.
        mCount = obtainStyleAttrs.getInt(R.styleable.RectIndicatorView_count, mCount)
        mIndex = obtainStyleAttrs.getInt(R.styleable.RectIndicatorView_index, mIndex)
        mNormalColor = obtainStyleAttrs.getColor(R.styleable.RectIndicatorView_normalColor, mNormalColor)
        mSelectColor = obtainStyleAttrs.getColor(R.styleable.RectIndicatorView_selectedColor, mSelectColor)
        // Every value has been copied into fields, so the TypedArray can be returned to the pool
        // here.
        obtainStyleAttrs.recycle()

    }



    /**
     * 设置 NormalState时的圆角
     */
    fun setNormalFilletedCorner(normalFilletedCorner: Int) {
        // Rejects a radius whose double exceeds either normal dimension: with width and height of
        // 10 px, 5 is the largest accepted radius and 6 throws IllegalArgumentException.
        if (normalFilletedCorner != mNormalFilletedCorner) {
            @Suppress("UNNECESSARY_SAFE_CALL")
            normalFilletedCorner?.let {
                if (it * 2 > mNormalWidth || it * 2 > mNormalHeight) {
                    throw IllegalArgumentException("normalFilletedCorner twice cannot be greater than normalWidth and normalHeight")
                }
            }
            mNormalFilletedCorner = normalFilletedCorner
            invalidate()
        }

    }

    /**
     * 设置选中状态时 的圆角
     */
    fun setSelectedFilletedCorner(selectedFilletedCorner: Int) {
        if (selectedFilletedCorner != mSelectedFilletedCorner) {
            @Suppress("UNNECESSARY_SAFE_CALL")
            selectedFilletedCorner?.let {
                // Same rule for the selected state, checked against the selected width and height
                // set at that moment.
                if (it * 2 > mSelectedWidth || it * 2 > mSelectedHeight) {
                    throw IllegalArgumentException("selectedFilletedCorner twice cannot be greater than selectedWidth and selectedHeight")
                }
            }
            mSelectedFilletedCorner = selectedFilletedCorner
            invalidate()
        }
    }

    /**
     * 点之间的间隔
     */
    fun setInterval(interval: Int) {
        if (interval != mInterval) {
            mInterval = interval
            invalidate()
        }
    }

    /**
     * 数据量 也是 几个点
     */
    fun setCount(count: Int) {
        // Count is the only setter that also calls requestLayout, since the content width in
        // onMeasure grows with mCount.
        if (count != mCount) {
            mCount = count
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置当前选中的位置
     */
    fun setIndex(index: Int) {
        // No range check: an index outside 0 until mCount leaves every rectangle in the normal
        // style.
        if (index != mIndex) {
            mIndex = index
            invalidate()
        }
    }

    fun setDefaultColor(color: Int) {
        if (color != mNormalColor) {
            mNormalColor = color
            invalidate()
        }
    }

    fun setSelectColor(color: Int) {
        if (color != mSelectColor) {
            mSelectColor = color
            invalidate()
        }
    }

    /**
     * Swaps the watched ViewPager2 adapter, optionally subscribing to its item changes, then
     * re-reads count and index from it.
     */
    private fun setViewPager2Adapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, addObserver: Boolean) {

        // The observer is removed from the previous adapter before replacing it, otherwise the old
        // adapter would keep refreshing this view. It is then dropped, so it is only kept while an
        // adapter holds it.
        mViewPager2Adapter?.let { adapter ->
            mViewPagerAdapterDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        }
        mViewPagerAdapterDataObserver = null



        this.mViewPager2Adapter = adapter

        if (addObserver && adapter != null) {
            // Dropped above, so each adapter it watches gets a new observer, and only an adapter
            // that holds one is asked to drop it.
            if (mViewPagerAdapterDataObserver == null) {
                mViewPagerAdapterDataObserver = ViewPagerAdapterDataObserver()
            }
            adapter.registerAdapterDataObserver(mViewPagerAdapterDataObserver!!)
        }

        populateFromViewPagerAdapter()
    }

    private fun populateFromViewPagerAdapter() {
        // Resets to an empty indicator first, so a null adapter leaves count 0 and index 0. With 5
        // items and currentItem 2 the result is mCount 5 and mIndex 2; with 0 items the current
        // item is not read.
        setCount(0)
        setIndex(0)
        mViewPager2Adapter?.let { adapter ->
            var count = adapter.itemCount
            setCount(count)
            mViewPager2?.let { viewPager2 ->
                if (count > 0 ) {
                    count = viewPager2.currentItem
                    if (count != mIndex) {
                        setIndex(count)
                    }
                }
            }
        }
    }

    /**
     * Keeps the autoRefresh choice from setupWithViewPager(ViewPager), so adapters that arrive
     * later through onAdapterChanged get the same observer choice.
     */
    private var mAutoRefresh: Boolean = false
    private var mViewPager: ViewPager? = null
    /**
     * Same swap as setViewPager2Adapter for a PagerAdapter: unregisters the old DataSetObserver,
     * drops it, and registers a new one only when addObserver is true and an adapter is given.
     */
    private fun setPagerAdapter(adapter: PagerAdapter?, addObserver: Boolean) {
        mPagerAdapter?.let { adapter ->
            mPagerAdapterObserver?.let { adapter.unregisterDataSetObserver(it) }
        }
        mPagerAdapterObserver = null
        this.mPagerAdapter = adapter
        if (addObserver && adapter != null) {
            if (mPagerAdapterObserver == null) {
                mPagerAdapterObserver = PagerAdapterObserver()
            }
            adapter.registerDataSetObserver(mPagerAdapterObserver!!)
        }

        populateFromPagerAdapter()
    }

    private fun populateFromPagerAdapter() {
        // Same reset-then-read order as populateFromViewPagerAdapter, using PagerAdapter.count and
        // ViewPager.currentItem.
        setCount(0)
        setIndex(0)
        mPagerAdapter?.let { adapter ->
            var count = adapter.count
            setCount(count)
            mViewPager?.let { viewPager ->
                if (count > 0 ) {
                    count = viewPager.currentItem
                    if (count != mIndex) {
                        setIndex(count)
                    }
                }
            }

        }
    }

    /**
     * AT_MOST and UNSPECIFIED both take the content size. Content width is padding plus mCount - 1
     * normal widths, one selected width and mCount - 1 intervals: count 3, every size 10 px and no
     * padding give 10*2 + 10 + 10*2 = 50. Content height is padding plus the taller of the two
     * rectangle heights.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //确定模式 以模式测量大小
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)


        //测量大小
        val width: Int
        val height: Int
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            //全部精确的时候，直接按照用户定义的值来设置大小
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else if (widthMode == MeasureSpec.EXACTLY) {
            //如果宽度是精确的，那么我们就让宽度撑满
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = paddingTop + paddingBottom + max(mNormalHeight, mSelectedHeight)
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //如果高是精确的，同样让高撑满
            width =
                paddingLeft + paddingRight + mNormalWidth * (mCount - 1) + mSelectedWidth + mInterval * (mCount - 1)
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            //都不是精确的，按内容计算宽高
            width =
                paddingLeft + paddingRight + mNormalWidth * (mCount - 1) + mSelectedWidth + mInterval * (mCount - 1)
            height = paddingTop + paddingBottom + max(mNormalHeight, mSelectedHeight)
        }

        setMeasuredDimension(width, height)
    }


    /**
     * The row's total width is centered on the padded center, and each rectangle is centered
     * vertically on centerY by its own height. With measured width 100, no padding and the 50 px
     * row, offsetX starts at 50 - 25 = 25 and the rectangles start at 25, 45 and 65.
     */
    override fun onDraw(canvas: Canvas) {

        //绘制点的中心位置
        val centerX: Float = paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 2f
        val centerY: Float = paddingTop + (height - paddingTop - paddingBottom) / 2f

        //这个是 normal offsetY
        var offsetNormalY = centerY - mNormalHeight / 2f

        //这个是 checked offsetY
        var offsetCheckedY = centerY- mSelectedHeight / 2f

        //绘制起始的位置 offsetX
        var offsetX: Float

        //将偏移位置去掉就是 第一个左上角起始的offsetX
        offsetX =
            centerX - (mNormalWidth * (mCount - 1) + mSelectedWidth + mInterval * (mCount - 1)) / 2f

        if ( mCount > 0) {
            // The interval is added before every rectangle except the first, and each rectangle's
            // own width is added after its bounds are set, so a wider selected rectangle pushes
            // the later ones right.
            for (index in 0 until mCount) {
                // 累加每一个 rect的偏移位置
                offsetX += if (index != 0) mInterval else 0;

                //选中状态点
                if (mIndex == index) {

                    mRectF.left = offsetX
                    mRectF.top = offsetCheckedY
                    mRectF.right = offsetX + mSelectedWidth
                    mRectF.bottom = offsetCheckedY + mSelectedHeight

                    //加上当前CheckedState RectF的偏移距离
                    offsetX += mSelectedWidth

                    mPaint.color = mSelectColor
                    // The same radius is used for both corner axes, giving circular corners.
                    canvas.drawRoundRect(mRectF, mSelectedFilletedCorner.toFloat(), mSelectedFilletedCorner.toFloat(), mPaint)

                } else {
                    //普通状态点
                    mRectF.left = offsetX
                    mRectF.top = offsetNormalY
                    mRectF.right = offsetX + mNormalWidth
                    mRectF.bottom = offsetNormalY + mNormalHeight

                    //加上当前NormalState Rect的偏移距离
                    offsetX += mNormalWidth

                    mPaint.color = mNormalColor
                    canvas.drawRoundRect(mRectF, mNormalFilletedCorner.toFloat(), mNormalFilletedCorner.toFloat(), mPaint)

                }
            }

        }
    }

    /**
     * Removes both listeners from the previously tracked pager before adding them to the new one,
     * so this view never listens to two pagers. Only an adapter already set on the pager is bound
     * here; a later one comes through onAdapterChanged. Passing null unbinds the adapter and adds
     * no observer.
     */
    @JvmOverloads
    fun setupWithViewPager(pager: ViewPager?, autoRefresh: Boolean = true) {
        mViewPager?.let { vp ->
            vp.removeOnPageChangeListener(this)
            vp.removeOnAdapterChangeListener(this)
        }

        mViewPager = pager
        pager?.let { vp ->
            vp.addOnPageChangeListener(this)
            vp.addOnAdapterChangeListener(this)
            vp.adapter?.let { adapter ->
                setPagerAdapter(adapter, autoRefresh)
            }
            // Stored after the first setPagerAdapter call, which receives autoRefresh directly;
            // later adapter changes read this field.
            mAutoRefresh = autoRefresh
        }?:setPagerAdapter(null, false)

    }

    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // Ignores adapter changes from any ViewPager other than the one set up last.
        if (mViewPager == viewPager) {
            setPagerAdapter(newAdapter, mAutoRefresh)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The index follows page selection only; the scroll callbacks are empty, so the indicator
     * jumps between pages and does not animate.
     */
    override fun onPageSelected(position: Int) {
        setIndex(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Unregisters the shared callback from the previous ViewPager2, then registers it on the new
     * one, creating it only once. The pager must already have an adapter, or IllegalStateException
     * is thrown after the callback has been registered.
     */
    @JvmOverloads
    fun setupWithViewPager(viewPager2: ViewPager2, autoRefresh: Boolean = true) {
        mViewPager2?.let { vp ->
            vp.unregisterOnPageChangeCallback(mOnPageChangeCallback!!)
        }

        mViewPager2 = viewPager2
        viewPager2?.let { vp ->

            if (mOnPageChangeCallback == null) {
                mOnPageChangeCallback = OnPageChangeCallback()
            }
            vp.registerOnPageChangeCallback(mOnPageChangeCallback!!)

            val adapter = vp.adapter
                ?: throw IllegalStateException("setupWithViewPager before ViewPager2 has an adapter")


            // Through type erasure the cast only changes the compile-time type parameter, letting
            // any adapter be stored in mViewPager2Adapter.
            @Suppress("UNCHECKED_CAST")
            setViewPager2Adapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, autoRefresh)
        } ?: setViewPager2Adapter(null, false)
    }



    /**
     * Passes ViewPager2 page selection to setIndex; one instance is kept in mOnPageChangeCallback
     * so it can be unregistered from the pager later.
     */
    inner class OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setIndex(position)
        }
    }

    /**
     * Every notification, whatever its range, move or payload, re-reads the whole item count and
     * current item instead of updating in steps.
     */
    inner class ViewPagerAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateFromViewPagerAdapter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateFromViewPagerAdapter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateFromViewPagerAdapter()
        }

        override fun onStateRestorationPolicyChanged() {
            populateFromViewPagerAdapter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateFromViewPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateFromViewPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateFromViewPagerAdapter()
        }
    }


    /**
     * onChanged and onInvalidated both rebuild from the PagerAdapter, so notifyDataSetChanged on
     * the adapter refreshes count and index.
     */
    inner class PagerAdapterObserver : DataSetObserver() {
        override fun onChanged() {
            populateFromPagerAdapter()
        }

        override fun onInvalidated() {
            populateFromPagerAdapter()
        }
    }


    /**
     * Reused for every rectangle in onDraw, so drawing creates no RectF per frame.
     */
    private val mRectF = RectF()
    private var mPagerAdapter: PagerAdapter? = null
    private var mViewPager2Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Set only while registered on mViewPager2Adapter, and cleared on every adapter swap.
     */
    private var mViewPagerAdapterDataObserver: ViewPagerAdapterDataObserver? = null
    private var mViewPager2: ViewPager2? = null
    /**
     * Created at the first ViewPager2 setup and reused for each later pager.
     */
    private var mOnPageChangeCallback: OnPageChangeCallback? = null

    /**
     * Set only while registered on mPagerAdapter, and cleared by setPagerAdapter before any new
     * registration.
     */
    private var mPagerAdapterObserver: PagerAdapterObserver? = null


}
