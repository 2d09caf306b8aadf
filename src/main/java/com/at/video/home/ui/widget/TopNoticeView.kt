/*
 * A notice bar that slides short notice titles vertically through an AdapterViewFlipper, with a
 * notice icon on one side and a close icon that removes the bar. Setup runs in init from both
 * constructors: it inflates the layout, wires the inner adapter, and builds the slide animators
 * after layout. changeStyle can then apply a NoticeBarConfig to the icons, the text adapter, the
 * flip interval and the background. setData fills the adapter, whose single-line TextViews carry
 * their NoticeBean as a tag so that taps reach the registered OnItemClickListener.
 */
package com.at.video.home.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.at.video.home.R
import com.at.video.home.entity.NoticeBean
import com.video.module_widget.entity.ButtonTextConfig
import com.video.module_widget.entity.home.NoticeBarConfig
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeLinearLayoutExt

class TopNoticeView : ShapeLinearLayoutExt, View.OnClickListener {

    private lateinit var mAdapter: NoticeAdapter
    private lateinit var ivNotice: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var avfNotice: AdapterViewFlipper
    private var style: NoticeBarConfig? = null

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Needs init to have run, since it uses the lateinit views and adapter. Passing null only
     * resets the background resource, so icons, text style and interval keep whatever an earlier
     * call set.
     */
    fun changeStyle(noticeStyle: NoticeBarConfig? = null) {
        style = noticeStyle
        if (null != style) {
            changeIconByType(ivNotice, 1, style!!.iconStyle)
            changeIconByType(ivClose, 2, style!!.closeStyle)
            mAdapter.changeStyle(style!!.text)
            // flipInterval is in milliseconds, and toInt drops any fraction of the configured
            // duration.
            avfNotice.flipInterval = style!!.duration.toInt()

            setBgStyle()
            reBuilder()
        }
        else {
            setBackgroundResource(R.color.color_FFFFF6EA)
        }
    }

    private fun setBgStyle() {
        // Style 2 gives a radius of 2 with no border, and style 3 adds a 1-wide opaque border to
        // that radius. Any other value sets the border width to 0 and leaves the radius as it was.
        // Every branch throws if background is null.
        when (style!!.style) {
            2 -> {
                setBorderRadius(2)
                setBackgroundColor(style!!.background!!.toArgb())
                setBorderWidth(0)
            }
            3 -> {
                setBackgroundColor(style!!.background!!.toArgb())
                setBorderRadius(2)
                setBorderColor("rgba(255,97,63,1)".toArgb())
                setBorderWidth(1)
            }
            else -> {
                setBorderWidth(0)
                setBackgroundColor(style!!.background!!.toArgb())
            }
        }
    }

    private fun init(context: Context) {
        // The layout is attached to this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.home_home_top_notice, this, true)
        ivNotice = findViewById(R.id.iv_notice)
        ivClose = findViewById(R.id.iv_close)
        mAdapter = NoticeAdapter()

        gravity = Gravity.CENTER_VERTICAL
        val dimen = context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16)
        // Only the left and right padding become 16dp, and the top and bottom padding from
        // attributes are kept.
        setPadding(dimen, paddingTop, dimen, paddingBottom)
        ivClose.setOnClickListener(this)

        avfNotice = findViewById(R.id.avf_notice)
        avfNotice.adapter = mAdapter
        // This is the default 3 s interval, which changeStyle may override.
        avfNotice.flipInterval = 3000
        // The flipper height is only known after layout, so the slide animations are built then
        avfNotice.post {
            val height = avfNotice.height.toFloat()

            // The target is left null because the flipper assigns each animator to the child it
            // animates. For a 40px-high flipper, the incoming view moves from Y=40 to 0 while the
            // outgoing one moves from 0 to -40, each over one second.
            val animIn = ObjectAnimator.ofFloat(null, "Y", height, 0f)
            animIn.duration = 1000L
            val animOut = ObjectAnimator.ofFloat(null, "Y", 0f, -height)
            animOut.duration = 1000L
            avfNotice.inAnimation = animIn
            avfNotice.outAnimation = animOut
        }
    }

    /**
     * Callers pass type 1 for the notice icon and 2 for the close icon. The new params replace any
     * margins from the layout, so the size is 20x20dp except for the notice icon in style 1, which
     * is 32x18dp. Style 2 and any other style share the same close drawable.
     */
    private fun changeIconByType(img: ImageView, type: Int, style: Int) {
        val params = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20),
            resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
        )

        val drawableId: Int

        when (style) {
            1 -> {
                if (type == 1) {
                    params.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_32)
                    params.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_18)
                    drawableId =  com.video.module_widget.R.drawable.vector_drawable_icon_notice1
                }
                else {
                    drawableId = com.video.module_widget.R.drawable.vector_drawable_icon_close1
                }

            }
            2 -> {
                drawableId = if (type == 1) {
                    com.video.module_widget.R.drawable.vector_drawable_icon_notice2
                } else {
                    com.video.module_widget.R.drawable.vector_drawable_icon_close2
                }
            }
            else -> {
                drawableId = if (type == 1) {
                    com.video.module_widget.R.drawable.vector_drawable_icon_notice3
                } else {
                    com.video.module_widget.R.drawable.vector_drawable_icon_close2
                }
            }
        }

        img.layoutParams = params
        img.setImageResource(drawableId)
    }

    override fun onClick(view: View) {
        // The bar is detached from its parent rather than hidden, so the caller must add it again
        // to show it later.
        if (parent != null) (parent as ViewGroup).removeView(this)
    }

    fun setData(list: List<NoticeBean>) {
        mAdapter.setData(list)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        mAdapter.setOnItemClickListener(l)
    }

    private class NoticeAdapter : BaseAdapter(), View.OnClickListener {

        var style: ButtonTextConfig? = null
        private val mData = mutableListOf<NoticeBean>()
        private var mOnItemClickListener: OnItemClickListener? = null;

        /**
         * The list is copied, so later changes to the caller's list do not reach the flipper until
         * setData is called again.
         */
        fun setData(list: List<NoticeBean>) {
            mData.clear()
            mData.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * The style is read only when a new TextView is created, so recycled views keep the text
         * size and colours they were built with.
         */
        fun changeStyle(itemStyle: ButtonTextConfig?) {
            style = itemStyle
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(l: OnItemClickListener) {
            mOnItemClickListener = l
        }

        override fun getCount(): Int = mData.size

        override fun getItem(position: Int): Any? {
            // An out-of-range position throws, as the backing list is indexed directly.
            return mData[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: TextView
            if (convertView == null) {
                view = TextView(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view.gravity = Gravity.CENTER_VERTICAL
                view.setSingleLine()
                if (null != style) {
                    // getSp converts the configured size to pixels, which is why the unit passed
                    // is COMPLEX_UNIT_PX. The colour must be non-null or this throws.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.context.getSp(style!!.size).toFloat())
                    view.setTextColor(style!!.color!!.toArgb())
                    view.letterSpacing = style!!.letterSpacing.toFloat()
                }
                else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.resources.getDimensionPixelSize(com.at.common.R.dimen.sp_14).toFloat())
                    view.setTextColor(ContextCompat.getColor(parent.context, R.color.color_FFDB801A))
                }
                // One listener serves every row, and it finds the clicked item through the view
                // tag set below.
                view.setOnClickListener(this)
            }
            else {
                view = convertView as TextView
            }
            val item = mData[position]
            view.text = item.title
            // The tag is reset on every bind, so a recycled view always reports its current item.
            view.tag = item
            return view
        }

        override fun onClick(view: View) {
            // This is a no-op until setOnItemClickListener has been called.
            mOnItemClickListener?.onItemClick(view.tag as NoticeBean)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: NoticeBean)
    }
}
