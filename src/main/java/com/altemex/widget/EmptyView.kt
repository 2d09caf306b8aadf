/*
 * A ViewGroup that shows one of three placeholder states (empty, error or loading) as a vertical,
 * horizontally centered stack of up to five optional children: title, loading indicator, image,
 * description and button. Defaults for each state are read from XML attributes in init and can be
 * replaced through the setters. showEmpty, showError and showLoading resolve those defaults and
 * pass them to show, which adds or removes each child depending on whether it has content.
 * onMeasure stacks the shown children with mInnerPadding between them and stores the content
 * height in mViewHeight, which onLayout then uses to center the stack vertically. The child order
 * is fixed by the order of checks in onMeasure and onLayout, not by the order in which children
 * were added.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.math.max

class EmptyView : ViewGroup {

    /**
     * Child views are created lazily on first use and kept after they are removed, so a non-null
     * field does not mean the view is attached; isChildShow checks that by comparing the parent.
     */
    private var mTitleView: TextView? = null
    private var mImageView: ImageView? = null
    private var mDescriptionView: TextView? = null
    private var mLoadingView: LoadingView? = null
    private var mButton: Button? = null

    // preference
    @StyleRes
    private var mEmptyTitleAppearance = 0
    private var mEmptyTitle: CharSequence? = null
    private var mEmptyImageWidth = LayoutParams.WRAP_CONTENT
    private var mEmptyImageHeight = LayoutParams.WRAP_CONTENT
    private var mEmptyDrawable: Drawable? = null
    @StyleRes
    private var mEmptyDescAppearance = 0
    private var mEmptyDesc: CharSequence? = null
    private var mEmptyButtonWidth = LayoutParams.WRAP_CONTENT
    private var mEmptyButtonHeight = LayoutParams.WRAP_CONTENT
    @StyleRes
    private var mEmptyButtonAppearance = 0

    @StyleRes
    private var mErrorTitleAppearance = 0
    private var mErrorTitle: CharSequence? = null
    private var mErrorImageWidth = LayoutParams.WRAP_CONTENT
    private var mErrorImageHeight = LayoutParams.WRAP_CONTENT
    private var mErrorDrawable: Drawable? = null
    @StyleRes
    private var mErrorDescAppearance = 0
    private var mErrorDesc: CharSequence? = null
    private var mErrorButtonWidth = LayoutParams.WRAP_CONTENT
    private var mErrorButtonHeight = LayoutParams.WRAP_CONTENT
    @StyleRes
    private var mErrorButtonAppearance = 0

    @StyleRes
    private var mLoadingTitleAppearance = 0
    private var mLoadingTitle: CharSequence? = null
    @StyleRes
    private var mLoadingDescAppearance = 0
    private var mLoadingDesc: CharSequence? = null
    private var mLoadingSize = LayoutParams.WRAP_CONTENT  // px
    @ColorInt
    private var mLoadingColor: Int = 0

    /**
     * Vertical gap added only between two consecutive shown children, never above the first or
     * below the last.
     */
    private var mInnerPadding = 0

    /**
     * Height of the stacked children including their margins but excluding this view's padding;
     * onMeasure writes it and onLayout reads it to find the starting top.
     */
    private var mViewHeight = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Each attribute falls back to the default given in its call: 0 for appearances (meaning
        // "do not apply"), WRAP_CONTENT for sizes, null for texts and drawables, and black for the
        // loading color.
        val attr =
            context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, defStyleRes)
        mEmptyTitleAppearance =
                attr.getResourceId(R.styleable.EmptyView_emptyTitleAppearance, 0)
        mEmptyTitle = attr.getString(R.styleable.EmptyView_emptyTitle)
        mEmptyImageWidth = attr.getDimensionPixelSize(
            R.styleable.EmptyView_emptyImageWidth,
            LayoutParams.WRAP_CONTENT
        )
        mEmptyImageHeight = attr.getDimensionPixelSize(
            R.styleable.EmptyView_emptyImageHeight,
            LayoutParams.WRAP_CONTENT
        )
        mEmptyDrawable = attr.getDrawable(R.styleable.EmptyView_emptyDrawable)
        mEmptyDescAppearance =
                attr.getResourceId(R.styleable.EmptyView_emptyDescAppearance, 0)
        mEmptyDesc = attr.getString(R.styleable.EmptyView_emptyDesc)
        mEmptyButtonWidth = attr.getDimensionPixelSize(
            R.styleable.EmptyView_emptyButtonWidth,
            LayoutParams.WRAP_CONTENT
        )
        mEmptyButtonHeight = attr.getDimensionPixelSize(
            R.styleable.EmptyView_emptyButtonHeight,
            LayoutParams.WRAP_CONTENT
        )
        mEmptyButtonAppearance =
                attr.getResourceId(R.styleable.EmptyView_emptyButtonAppearance, 0)

        mErrorTitleAppearance =
                attr.getResourceId(R.styleable.EmptyView_errorTitleAppearance, 0)
        mErrorTitle = attr.getString(R.styleable.EmptyView_errorTitle)
        mErrorImageWidth = attr.getDimensionPixelSize(
            R.styleable.EmptyView_errorImageWidth,
            LayoutParams.WRAP_CONTENT
        )
        mErrorImageHeight = attr.getDimensionPixelSize(
            R.styleable.EmptyView_errorImageHeight,
            LayoutParams.WRAP_CONTENT
        )
        mErrorDrawable = attr.getDrawable(R.styleable.EmptyView_errorDrawable)
        mErrorDescAppearance =
                attr.getResourceId(R.styleable.EmptyView_errorDescAppearance, 0)
        mErrorDesc = attr.getString(R.styleable.EmptyView_errorDesc)
        mErrorButtonWidth = attr.getDimensionPixelSize(
            R.styleable.EmptyView_errorButtonWidth,
            LayoutParams.WRAP_CONTENT
        )
        mErrorButtonHeight = attr.getDimensionPixelSize(
            R.styleable.EmptyView_errorButtonHeight,
            LayoutParams.WRAP_CONTENT
        )
        mErrorButtonAppearance =
                attr.getResourceId(R.styleable.EmptyView_errorButtonAppearance, 0)

        mLoadingTitleAppearance =
                attr.getResourceId(R.styleable.EmptyView_loadingTitleAppearance, 0)
        mLoadingTitle = attr.getString(R.styleable.EmptyView_loadingTitle)
        mLoadingDescAppearance =
                attr.getResourceId(R.styleable.EmptyView_loadingDescAppearance, 0)
        mLoadingDesc = attr.getString(R.styleable.EmptyView_loadingDesc)
        mLoadingSize = attr.getDimensionPixelSize(
            R.styleable.EmptyView_loadingSize,
            LayoutParams.WRAP_CONTENT
        )
        mLoadingColor = attr.getColor(R.styleable.EmptyView_loadingColor, Color.BLACK)

        mInnerPadding = attr.getDimensionPixelSize(R.styleable.EmptyView_innerPadding, 0)

        // The TypedArray must be recycled after all reads, so every attribute has to be fetched
        // before this point.
        attr.recycle()
    }

    fun setEmptyTitle(@StringRes resId: Int) {
        setEmptyTitle(context.getString(resId))
    }

    /**
     * Only stores the default; a view that is already showing keeps its text until the next
     * showEmpty call that passes a null title.
     */
    fun setEmptyTitle(title: CharSequence?) {
        mEmptyTitle = title
    }

    fun setEmptyDesc(@StringRes resId: Int) {
        setEmptyDesc(context.getString(resId))
    }

    fun setEmptyDesc(desc: CharSequence?) {
        mEmptyDesc = desc
    }

    fun setErrorTitle(@StringRes resId: Int) {
        setErrorTitle(context.getString(resId))
    }

    fun setErrorTitle(title: CharSequence?) {
        mErrorTitle = title
    }

    fun setErrorDesc(@StringRes resId: Int) {
        setErrorDesc(context.getString(resId))
    }

    fun setErrorDesc(desc: CharSequence?) {
        mErrorDesc = desc
    }

    fun setLoadingTitle(@StringRes resId: Int) {
        setLoadingTitle(context.getString(resId))
    }

    fun setLoadingTitle(title: CharSequence?) {
        mLoadingTitle = title
    }

    fun setLoadingDesc(@StringRes resId: Int) {
        setLoadingDesc(context.getString(resId))
    }

    fun setLoadingDesc(desc: CharSequence?) {
        mLoadingDesc = desc
    }

    ///////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////

    fun hide() {
        // Removing all children detaches them but keeps their fields, so a later show call re-adds
        // the same view instances through addSystemView.
        visibility = View.GONE
        removeAllViews()
    }

    fun show(
        title: CharSequence?,
        @StyleRes
        titleAppearance: Int,
        isLoading: Boolean,
        imageDrawable: Drawable?,
        imageWidth: Int,
        imageHeight: Int,
        desc: CharSequence?,
        @StyleRes
        descAppearance: Int,
        button: String?,
        buttonWidth: Int,
        buttonHeight: Int,
        l: OnClickListener?
    ) {
        // Each setter below decides on its own whether its child is attached, so calling show
        // again switches from one state to another without hide in between.
        visibility = View.VISIBLE
        setTitle(title, titleAppearance)
        setLoading(isLoading)
        setImage(imageDrawable, imageWidth, imageHeight)
        setDescription(desc, descAppearance)
        setButton(button, buttonWidth, buttonHeight, l)
    }

    @JvmOverloads
    fun showEmpty(
        title: CharSequence? = null,
        desc: CharSequence? = null,
        button: String? = null,
        l: OnClickListener? = null
    ) {
        // Only null falls back to the stored default; an empty string is kept and then makes
        // setTitle or setDescription remove that child, so showEmpty("") shows no title even when
        // mEmptyTitle is set.
        show(
            title ?: mEmptyTitle,
            mEmptyTitleAppearance,
            false,
            mEmptyDrawable,
            mEmptyImageWidth,
            mEmptyImageHeight,
            desc ?: mEmptyDesc,
            mEmptyDescAppearance,
            button,
            mEmptyButtonWidth,
            mEmptyButtonHeight,
            l
        )
    }

    @JvmOverloads
    fun showError(
        title: CharSequence? = null,
        desc: CharSequence? = null,
        button: String? = null,
        l: OnClickListener? = null
    ) {
        show(
            title ?: mErrorTitle,
            mErrorTitleAppearance,
            false,
            mErrorDrawable,
            mErrorImageWidth,
            mErrorImageHeight,
            desc ?: mErrorDesc,
            mErrorDescAppearance,
            button,
            mErrorButtonWidth,
            mErrorButtonHeight,
            l
        )
    }

    @JvmOverloads
    fun showLoading(title: CharSequence? = null, desc: CharSequence? = null) {
        // The loading state always passes a null drawable and a null button, which removes any
        // image or button left over from an empty or error state; their zero sizes are written
        // only to the detached views.
        show(
            title ?: mLoadingTitle,
            mLoadingTitleAppearance,
            true,
            null,
            0,
            0,
            desc ?: mLoadingDesc,
            mLoadingDescAppearance,
            null,
            0,
            0,
            null
        )
    }

    /**
     * loading setting
     */
    fun setLoadingSize(px: Int) {
        // Updates the live indicator if one exists; otherwise the value is applied when setLoading
        // first creates the LoadingView.
        if (mLoadingSize != px) {
            mLoadingSize = px
            mLoadingView?.setSize(px)
        }
    }

    fun setLoadingColor(@ColorInt color: Int) {
        if (color != mLoadingColor) {
            mLoadingColor = color
            mLoadingView?.setColor(color)
        }
    }

    /**
     * custom image drawable
     */
    fun setErrorDrawable(@DrawableRes res: Int) {
        setErrorDrawable(ContextCompat.getDrawable(context, res))
    }

    fun setErrorDrawable(drawable: Drawable?) {
        if (mErrorDrawable != drawable) {
            mErrorDrawable = drawable
        }
    }

    fun setEmptyDrawable(@DrawableRes res: Int) {
        setEmptyDrawable(ContextCompat.getDrawable(context, res))
    }

    fun setEmptyDrawable(drawable: Drawable?) {
        if (mEmptyDrawable != drawable) {
            mEmptyDrawable = drawable
        }
    }

    /**
     * inner padding
     */
    fun setInnerPadding(px: Int) {
        if (mInnerPadding != px) {
            mInnerPadding = px
            // With no children attached there is nothing laid out yet, so the new gap is simply
            // used by the next measure pass.
            if (childCount > 0) {
                requestLayout()
            }
        }
    }

    private fun setTitle(title: CharSequence?, @StyleRes titleAppearance: Int) {
        // Both null and "" count as no title, and the view is detached rather than hidden.
        if (title.isNullOrEmpty()) {
            if (isChildShow(mTitleView)) {
                super.removeView(mTitleView)
            }
        } else {
            if (mTitleView == null) {
                mTitleView = ensureTitle()
            }
            if (!isChildShow(mTitleView)) {
                addSystemView(mTitleView!!)
            }
        }

        // Runs even when the title view was just removed, so the detached view still receives the
        // empty text and is reset before any later reuse.
        mTitleView?.let { view ->
            if (titleAppearance != 0) {
                // The one-argument setTextAppearance exists from API 23; older versions need the
                // Context overload. An appearance of 0 skips this, so the reused view keeps the
                // appearance it was given last.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setTextAppearance(titleAppearance)
                } else {
                    view.setTextAppearance(context, titleAppearance)
                }
            }
            view.text = title
        }
    }

    private fun ensureTitle(): TextView {
        // Shared factory for the title and the description: centered text without font padding, so
        // the text height matches the gaps set by mInnerPadding.
        return AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            includeFontPadding = false
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (mLoadingView == null) {
                // The indicator is created once with the size and color current at that moment;
                // later changes reach it through setLoadingSize and setLoadingColor.
                mLoadingView = LoadingView(context).apply {
                    setSize(mLoadingSize)
                    setColor(mLoadingColor)
                }
            }
            if (!isChildShow(mLoadingView)) {
                addSystemView(mLoadingView!!)
            }
        } else {
            if (isChildShow(mLoadingView)) {
                super.removeView(mLoadingView)
            }
        }
    }

    private fun setImage(drawable: Drawable?, imageWidth: Int, imageHeight: Int) {
        if (drawable == null) {
            if (isChildShow(mImageView)) {
                super.removeView(mImageView)
            }
        } else {
            if (mImageView == null) {
                mImageView = ImageView(context)
            }
            if (!isChildShow(mImageView)) {
                addSystemView(mImageView!!)
            }
        }

        // The cast relies on the view having been added at least once through addSystemView, which
        // converts its params to EmptyView.LayoutParams; assigning layoutParams back makes the new
        // width and height take effect.
        mImageView?.let { view ->
            val lp = view.layoutParams as LayoutParams
            lp.width = imageWidth
            lp.height = imageHeight
            view.layoutParams = lp
            view.setImageDrawable(drawable)
        }
    }

    private fun setDescription(desc: CharSequence?, @StyleRes descAppearance: Int) {
        if (desc.isNullOrEmpty()) {
            if (isChildShow(mDescriptionView)) {
                super.removeView(mDescriptionView)
            }
        } else {
            if (mDescriptionView == null) {
                // The description reuses the title factory, so it has the same centering and no
                // font padding; it differs only in the appearance applied below.
                mDescriptionView = ensureTitle()
            }
            if (!isChildShow(mDescriptionView)) {
                addSystemView(mDescriptionView!!)
            }
        }

        mDescriptionView?.let { view ->
            if (descAppearance != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setTextAppearance(descAppearance)
                } else {
                    view.setTextAppearance(context, descAppearance)
                }
            }
            view.text = desc
        }
    }

    private fun setButton(
        button: String?,
        buttonWidth: Int,
        buttonHeight: Int,
        l: OnClickListener?
    ) {
        if (button.isNullOrEmpty()) {
            if (isChildShow(mButton)) {
                super.removeView(mButton)
            }
        } else {
            if (mButton == null) {
                mButton = AppCompatButton(context)
            }
            if (!isChildShow(mButton)) {
                addSystemView(mButton!!)
            }
        }

        mButton?.let { view ->
            val lp = view.layoutParams as LayoutParams
            lp.width = buttonWidth
            lp.height = buttonHeight
            view.layoutParams = lp
            view.text = button
            // A null listener is set as well, which clears a listener left over from a previous
            // show call.
            view.setOnClickListener(l)
        }
    }

    private fun isChildShow(child: View?): Boolean {
        // Identity check: a view that was created but removed, or never added, counts as not
        // shown.
        return child != null && child.parent === this
    }

    private fun addSystemView(view: View) {
        val lp = view.layoutParams
        // Makes sure every child carries EmptyView.LayoutParams, because getChildWidth,
        // getChildHeight, layoutChild and the setters cast to that type.
        val layoutParams = when (lp) {
            null -> generateDefaultLayoutParams()
            !is LayoutParams -> generateLayoutParams(lp)
            else -> lp
        }

        super.addView(view, layoutParams)
    }


    ///////////////////////////////////////////////////////////////////////////
    // measure
    ///////////////////////////////////////////////////////////////////////////

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width becomes the widest child plus its margins, and height the sum of the children's
        // heights plus the gaps between them.
        var height = 0
        var width = 0
        var childState = 0
        var childTotalCount = 0

        if (isChildShow(this.mTitleView)) {
            mTitleView!!.let { v ->
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0)
                width = max(width, getChildWidth(v))
                height += getChildHeight(v)
                childState = View.combineMeasuredStates(childState, v.measuredState)
                childTotalCount++
            }
        }

        if (isChildShow(this.mLoadingView)) {
            mLoadingView!!.let { v ->
                if (childTotalCount >= 1) {
                    height += mInnerPadding
                }
                childTotalCount++
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, height)
                width = max(width, getChildWidth(v))
                height += getChildHeight(v)
                childState = View.combineMeasuredStates(childState, v.measuredState)
            }
        }

        if (isChildShow(this.mImageView)) {
            mImageView!!.let { v ->
                if (childTotalCount >= 1) {
                    height += mInnerPadding
                }
                childTotalCount++
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, height)
                width = max(width, getChildWidth(v))
                height += getChildHeight(v)
                childState = View.combineMeasuredStates(childState, v.measuredState)
            }
        }

        if (isChildShow(this.mDescriptionView)) {
            mDescriptionView!!.let { v ->
                if (childTotalCount >= 1) {
                    height += mInnerPadding
                }
                childTotalCount++
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, height)
                width = max(width, getChildWidth(v))
                height += getChildHeight(v)
                childState = View.combineMeasuredStates(childState, v.measuredState)
            }
        }

        if (isChildShow(this.mButton)) {
            mButton!!.let { v ->
                if (childTotalCount >= 1) {
                    height += mInnerPadding
                }
                childTotalCount++
                measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, height)
                width = max(width, getChildWidth(v))
                height += getChildHeight(v)
                childState = View.combineMeasuredStates(childState, v.measuredState)
            }
        }

        width += paddingLeft + paddingRight

        // Stored before the padding is added, because onLayout centers only the content inside the
        // full measured height.
        mViewHeight = height
        height += paddingTop + paddingBottom
        // measuredState keeps the width state in its high bits and the height state shifted down;
        // the mask keeps only the width bits, and the left shift moves the height bits back, so
        // each resolveSizeAndState can report MEASURED_STATE_TOO_SMALL.
        setMeasuredDimension(
            resolveSizeAndState(
                max(width, suggestedMinimumWidth),
                widthMeasureSpec,
                childState and View.MEASURED_STATE_MASK
            ),
            resolveSizeAndState(
                max(height, suggestedMinimumHeight),
                heightMeasureSpec,
                childState shl View.MEASURED_HEIGHT_STATE_SHIFT
            )
        )
    }

    private fun getChildWidth(child: View): Int {
        val lp = child.layoutParams as LayoutParams
        // Horizontal margins count toward the width the parent must provide, even though
        // layoutChild centers on measuredWidth alone.
        return lp.leftMargin + child.measuredWidth + lp.rightMargin
    }

    private fun getChildHeight(child: View): Int {
        val lp = child.layoutParams as LayoutParams
        return lp.topMargin + child.measuredHeight + lp.bottomMargin
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // x center of ViewGroup
        val wCenter = measuredWidth / 2

        // top start position
        var top = (measuredHeight - mViewHeight) / 2

        // Counts the children placed so far so the gap is inserted only between children,
        // following the same rule as onMeasure so the positions match the measured mViewHeight.
        // For example, with a 40px title, a 100px image, a 48px button and a 16px gap, mViewHeight
        // is 220; at a measured height of 500 the stack starts at top (500 - 220) / 2 = 140.
        var childCount = 0

        if (isChildShow(this.mTitleView)) {
            top = layoutChild(mTitleView!!, wCenter, top)
            childCount++
        }

        if (isChildShow(this.mLoadingView)) {
            if (childCount >= 1) {
                top += mInnerPadding
            }
            childCount++
            top = layoutChild(mLoadingView!!, wCenter, top)
        }

        if (isChildShow(this.mImageView)) {
            if (childCount >= 1) {
                top += mInnerPadding
            }
            childCount++
            top = layoutChild(mImageView!!, wCenter, top)
        }

        if (isChildShow(this.mDescriptionView)) {
            if (childCount >= 1) {
                top += mInnerPadding
            }
            childCount++
            top = layoutChild(mDescriptionView!!, wCenter, top)
        }

        if (isChildShow(this.mButton)) {
            if (childCount >= 1) {
                top += mInnerPadding
            }
            // The button is always last, so its return value and the counter are not needed.
            layoutChild(mButton!!, wCenter, top)
        }
    }

    /**
     * @param child ViewGroup 的子 view
     * @param wCenter x 中点的位置
     * @param top 当前布局的起始 y 位置
     * @return 布局后，下一个 view 开始布局的 y 值
     */
    private fun layoutChild(child: View, wCenter: Int, top: Int): Int {
        val childWidth = child.measuredWidth

        val lp = child.layoutParams as LayoutParams
        // Centers on the child's measured width, ignoring left and right margins: a 120px-wide
        // child in a 360px-wide view gets left = 180 - 60 = 120.
        val left = wCenter - childWidth / 2
        val totalTop = top + lp.topMargin
        val totalBottom = totalTop + child.measuredHeight

        child.layout(left, totalTop, left + childWidth, totalBottom)

        // The bottom margin is added after the child so the next gap starts below it, matching how
        // getChildHeight counted it during measuring.
        return totalBottom + lp.bottomMargin
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Params that are not EmptyView.LayoutParams fail this check, and the framework then converts
     * them through generateLayoutParams(ViewGroup.LayoutParams).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return super.checkLayoutParams(p) && p is LayoutParams
    }


    class LayoutParams : ViewGroup.MarginLayoutParams {

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

        constructor(w: Int, h: Int) : super(w, h)

        /**
         * The cast picks the MarginLayoutParams copy constructor, so the margins are copied along
         * with width and height.
         */
        constructor(source: LayoutParams) : super(source as MarginLayoutParams)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * Lets the outer class use LayoutParams.WRAP_CONTENT for its defaults even though the
         * nested LayoutParams class shadows ViewGroup.LayoutParams.
         */
        companion object { const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}
