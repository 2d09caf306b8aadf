/*
 * Lays out a horizontal bar whose children fall into four groups: buttons on the left, buttons on
 * the right, a title and subtitle created on first use, and one optional center view. Children
 * cannot be added from outside, because both add paths throw. Styled attributes are read once in
 * init and fix the sizes, colors and button dimensions that the view factories use later.
 * onMeasure adds up used width in a fixed order, and onLayout packs the sides first, then hands
 * the gap between them to a centered or a start-aligned routine. With immersion on, the status bar
 * inset from the window inset callbacks becomes the top padding.
 */
package com.altemex.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.altemex.widget.utils.Utils

import kotlin.math.max

/**
 * The bar acts as its own click listener so the back button can be wired to this instance; onClick
 * forwards the click to the OnBackListener. Every add path in this class attaches
 * TitleBar.LayoutParams, and measure and layout cast child params to that type.
 */
class TitleBar : ViewGroup, View.OnClickListener {
    /**
     * Receives onBack from onClick. While it is null, clicks on the back button do nothing.
     */
    private var mOnBackListener: OnBackListener? = null
    /**
     * The single center view, which is also a direct child. setCenterView replaces it and removes
     * the previous view first.
     */
    private var mCenterView: View? = null
    /**
     * Null until titleView is first read. onMeasure and onLayout test it for null and skip the
     * title while it has never been created; the subtitle field works the same way.
     */
    private var mTitleView: TextView? = null
    private var mSubtitleView: TextView? = null
    /**
     * Views added through addLeftView, in insertion order. onLayout places them from the start
     * edge, so the first one added is leftmost.
     */
    private val mLeftViewList = mutableListOf<View>()
    /**
     * Views added through addRightView. onLayout places them from the end edge inward, so the
     * first one added sits at the far right.
     */
    private val mRightViewList = mutableListOf<View>()
    /**
     * Null when the textButtonTextColor attribute is absent; generateTextButton then keeps the
     * Button's own text color.
     */
    private var mTextButtonTextColor: ColorStateList? = null
    /**
     * Zero means no back drawable was configured, which makes addBackButton throw.
     */
    private var mBackDrawableResId = 0
    private var mTitleTextColor = 0
    private var mSubtitleTextColor = 0
    /**
     * Text sizes are held in pixels and applied with COMPLEX_UNIT_PX only when the text views are
     * created. After that, sizes change only through setTitleSize or setSubtitleSize.
     */
    private var mTitleTextSize = 0
    private var mSubtitleTextSize = 0
    /**
     * generateTitleLayoutParams uses mTitleMargin as the left and right margin of both the title
     * and the subtitle. mTitlePadding is the inner horizontal padding of both text views.
     */
    private var mTitleMargin = 0
    private var mTitlePadding = 0
    /**
     * Width and height of every image button built with the default layout params from
     * generateImageButtonLayoutParams.
     */
    private var mImageButtonWidth = 0
    private var mImageButtonHeight = 0
    private var mTextButtonPadding = 0
    private var mTextButtonTextSize = 0
    /**
     * True selects layoutCenterTitleAndCenterView in onLayout, and false selects
     * layoutStartTitleAndCenterView.
     */
    private var mTitleCenter = true
    /**
     * -1 means no fixed height. onMeasure forces an exact height only when this value is positive,
     * so 0 also leaves the height to the parent spec.
     */
    private var mTitleBarHeight = -1
    /**
     * While true, setStatusHeight turns the status bar inset into the top padding and
     * requestInsets may ask for a new inset pass.
     */
    private var mIsImmersion = true

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    /**
     * Exists only from API 21, where ViewGroup accepts a default style resource; that resource is
     * passed on to init.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Reads every TitleBar styleable attribute once. The lazily created text views and the button
     * factories read these fields later, so the values apply to views created after init. The
     * typed array is recycled at the end and must not be read after that.
     */
    private fun init(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, defStyleRes)
        mBackDrawableResId = typedArray.getResourceId(R.styleable.TitleBar_backDrawableResId, 0)
        mTitleCenter = typedArray.getBoolean(R.styleable.TitleBar_titleCenter, true)
        // Fallbacks are 17sp for the title and 11sp for the subtitle, converted to pixels with
        // Utils.sp2px.
        mTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleTextSize, Utils.sp2px(context, 17f))
        mSubtitleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_subtitleTextSize, Utils.sp2px(context, 11f))
        // The fallback colors are ARGB literals converted to Int, because getColor expects a
        // signed color value.
        mTitleTextColor = typedArray.getColor(R.styleable.TitleBar_titleTextColor, 0xffffffff.toInt())
        mSubtitleTextColor = typedArray.getColor(R.styleable.TitleBar_subtitleTextColor, 0xff888888.toInt())
        mTitleMargin = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleMargin, 0)
        mTitlePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titlePadding, 0)
        // Read before the image button sizes, because their fallback depends on it.
        mTitleBarHeight = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarHeight, -1)
        // The fallback width and height follow the bar height when one is set and are 48dp
        // otherwise. For example, a titleBarHeight of 56px gives 56x56 image buttons unless
        // imageButtonWidth or imageButtonHeight override it.
        mImageButtonWidth = typedArray.getDimensionPixelSize(R.styleable.TitleBar_imageButtonWidth, if (mTitleBarHeight < 0) Utils.dp2px(context, 48f) else mTitleBarHeight)
        mImageButtonHeight = typedArray.getDimensionPixelSize(R.styleable.TitleBar_imageButtonHeight, if (mTitleBarHeight < 0) Utils.dp2px(context, 48f) else mTitleBarHeight)
        mTextButtonPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_textButtonPadding, Utils.dp2px(context, 14f))
        mTextButtonTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_textButtonTextSize, Utils.sp2px(context, 16f))
        // getColorStateList returns null when the attribute is absent, and generateTextButton
        // checks for that null.
        mTextButtonTextColor = typedArray.getColorStateList(R.styleable.TitleBar_textButtonTextColor)
        mIsImmersion = typedArray.getBoolean(R.styleable.TitleBar_isImmersion, true)
        typedArray.recycle()
    }

    /**
     * Views can only be added through the methods of TitleBar
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // ViewGroup's other addView overloads end up in this one, including children declared in
        // XML under the bar, so any add from outside fails. Code inside this class calls
        // super.addView to bypass the check.
        throw IllegalArgumentException("Can't add a View")
    }

    /**
     * Views can only be added through the methods of TitleBar
     */
    override fun addViewInLayout(child: View, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean): Boolean {
        // Blocks the second insertion route that ViewGroup offers, so no child can enter except
        // through this class's own methods.
        throw IllegalArgumentException("Can't add a View")
    }

    /**
     * Only views that use this TitleBar as their click listener reach the listener, and
     * addBackButton is what sets that up.
     */
    fun setOnBackListener(onBackListener: OnBackListener?) {
        mOnBackListener = onBackListener
    }

    /**
     * Set whether the status bar height is added as top padding
     */
    fun setImmersion(immersion: Boolean) {
        // Does nothing when the value is unchanged. Turning immersion on asks for insets again.
        // Turning it off resets all four paddings to 0, not only the top one.
        if (immersion != mIsImmersion) {
            mIsImmersion = immersion
            if (immersion) {
                requestInsets()
            } else if (paddingTop != 0) {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Inset path used on older platforms: the top inset is taken as the status bar height.
     * Returning false leaves the insets unconsumed, so other views still receive them.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        setStatusHeight(insets.top)
        return false
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Below API 30 the whole system window top inset is used. From API 30 only the status bar
        // part is used, through WindowInsets.Type.statusBars, which does not exist on older
        // levels. The insets are returned unchanged, so dispatch to other views is not affected.
        setStatusHeight(if (Build.VERSION.SDK_INT<Build.VERSION_CODES.R) insets.systemWindowInsetTop else insets.getInsets(WindowInsets.Type.statusBars()).top)
        return insets
    }

    /**
     * Sets the top padding to the inset only while immersion is on and only on API 19 or later.
     * Left, right and bottom padding are set to 0 at the same time. The equality check skips a
     * setPadding call, and the relayout it would trigger, when nothing changed.
     */
    private fun setStatusHeight(statusHeight: Int) {
        if (paddingTop != statusHeight && mIsImmersion && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setPadding(0, statusHeight, 0, 0)
        }
    }

    /**
     * Insets are dispatched only to attached views, so the request is repeated on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestInsets()
    }

    /**
     * Requests an inset pass only when no top padding is set yet, immersion is on, the API is at
     * least 19 and the view is attached. The result arrives in onApplyWindowInsets or
     * fitSystemWindows, which set the padding.
     */
    private fun requestInsets() {
        if (paddingTop == 0 && mIsImmersion && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ViewCompat.isAttachedToWindow(this)) {
            ViewCompat.requestApplyInsets(this)
        }
    }

    /**
     * Add back button and set TitleBar as its View.OnClickListener
     *
     * @return the ImageButton of back button
     */
    fun addBackButton(): ImageButton {
        // The drawable comes only from the backDrawableResId attribute, so a bar styled without it
        // cannot create a back button.
        if (mBackDrawableResId == 0) {
            throw IllegalArgumentException("You must set up backDrawableResId")
        }
        // Starts from the default image button size and adds a 10dp left margin, which onLayout
        // keeps as a gap before the icon.
        val layoutParams = generateImageButtonLayoutParams()
        layoutParams.leftMargin = Utils.dp2px(context, 10f)
        // Added to the left list with id R.id.backButton. Each call adds another button that
        // carries the same id.
        val backButton = addLeftImageButton(mBackDrawableResId, R.id.backButton, layoutParams)
        // Clicks go to onClick, which calls the OnBackListener.
        backButton.setOnClickListener(this)
        return backButton
    }

    /**
     * Add back button tinted with a color and set TitleBar as its View.OnClickListener
     *
     * @param color The back button's color
     * @return the ImageButton of back button
     */
    fun addBackButton(@ColorInt color: Int): ImageButton {
        val backButton = addBackButton()
        // ImageView.setColorFilter with only a color uses SRC_ATOP, so the icon's shape is kept
        // and its pixels take the given color.
        backButton.setColorFilter(color)
        return backButton

    }

    /**
     * Set title string of TitleBar
     */
    fun setTitle(resid: Int): TextView {
        // Resolves the string and delegates, so the same rule applies: empty text hides the view.
        return setTitle(context.getString(resid))
    }

    /**
     * Set title string of TitleBar, the title is hidden when it is empty
     */
    fun setTitle(title: String?): TextView {
        // Reading titleView creates and attaches the TextView when needed, so even a null title
        // leaves a hidden child behind.
        val titleView = titleView
        titleView.text = title
        // Null or empty text hides the view with GONE. GONE removes it from measuring and from
        // every layout branch that tests visibility.
        if (title == null || title.isEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
        }
        return titleView
    }

    /**
     * The title as a property, so `title = "…"` inside `titleBar.apply { }` sets this bar's title
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) { setTitle(value?.toString()) }

    /**
     * Set title color of TitleBar
     *
     * @param color The title's color
     */
    fun setTitleColor(@ColorInt color: Int) {
        // Reading titleView creates the title view first if it does not exist yet.
        titleView.setTextColor(color)
    }

    /**
     * Set title text size
     */
    @JvmOverloads
    fun setTitleSize(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
        // The unit defaults to sp. Pass COMPLEX_UNIT_PX to work in the same pixel units as the
        // attribute value read in init.
        titleView.setTextSize(unit, size)
    }

    /**
     * Get title TextView, it is created on first use
     */
    val titleView: TextView
        get() {
            // Created once, configured from the fields read in init, and attached through
            // super.addView because this class's own addView throws.
            if (mTitleView == null) {
                mTitleView = TextView(context)
                mTitleView!!.gravity = Gravity.CENTER
                // Single line with an end ellipsis, so a title that is too long is cut within the
                // width that measure or layout gives it.
                mTitleView!!.setSingleLine(true)
                mTitleView!!.ellipsize = TextUtils.TruncateAt.END
                mTitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize.toFloat())
                mTitleView!!.setTextColor(mTitleTextColor)
                mTitleView!!.setPadding(mTitlePadding, 0, mTitlePadding, 0)
                // Index -1 appends the view. Its layout params carry mTitleMargin on both sides.
                super.addView(mTitleView, -1, generateTitleLayoutParams())
            }
            return mTitleView as TextView
        }

    /**
     * Set subtitle string of TitleBar
     */
    fun setSubtitle(resid: Int): TextView {
        // Same as setTitle(Int), with the string resolved through resources.
        return setSubtitle(resources.getString(resid))
    }

    /**
     * Set subtitle string of TitleBar, the subtitle is hidden when it is empty
     */
    fun setSubtitle(subTitle: String?): TextView {
        // Reading subtitleView creates the view on first use. Null or empty text hides it with
        // GONE.
        val subtitleView = subtitleView
        subtitleView.text = subTitle
        if (subTitle == null || subTitle.isEmpty()) {
            subtitleView.visibility = GONE
        } else {
            subtitleView.visibility = VISIBLE
        }
        return subtitleView
    }

    /**
     * Set subtitle color of TitleBar
     *
     * @param color The subtitle's color
     */
    fun setSubtitleColor(@ColorInt color: Int) {
        // Reading subtitleView creates the subtitle view first if it does not exist yet.
        subtitleView.setTextColor(color)
    }

    /**
     * Set subtitle text size
     */
    @JvmOverloads
    fun setSubtitleSize(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
        subtitleView.setTextSize(unit, size)
    }

    /**
     * Get subtitle TextView, it is created on first use
     */
    val subtitleView: TextView
        get() {
            // Built like the title view but with the subtitle size and color. It shares
            // mTitlePadding and the same margin params.
            if (mSubtitleView == null) {
                mSubtitleView = TextView(context)
                mSubtitleView!!.gravity = Gravity.CENTER
                mSubtitleView!!.setSingleLine(true)
                mSubtitleView!!.ellipsize = TextUtils.TruncateAt.END
                mSubtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSubtitleTextSize.toFloat())
                mSubtitleView!!.setTextColor(mSubtitleTextColor)
                mSubtitleView!!.setPadding(mTitlePadding, 0, mTitlePadding, 0)
                super.addView(mSubtitleView, -1, generateTitleLayoutParams())
            }
            return mSubtitleView as TextView
        }

    /**
     * WRAP_CONTENT in both directions, with mTitleMargin on the left and right only; the top and
     * bottom margins stay 0.
     */
    private fun generateTitleLayoutParams(): LayoutParams {
        val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = mTitleMargin
        params.rightMargin = mTitleMargin
        return params
    }

    /**
     * Set the center view, replacing the previous one
     */
    fun setCenterView(view: View?) {
        // Setting the view already held does nothing. Passing null removes the current view and
        // leaves none.
        if (mCenterView != view) {
            if (mCenterView != null) {
                // Removal goes through ViewGroup.removeView, which the add overrides do not block.
                removeView(mCenterView)
            }
            mCenterView = view
            if (mCenterView != null) {
                // Keeps params that are already TitleBar.LayoutParams, converts other params with
                // generateLayoutParams, and uses WRAP_CONTENT defaults when the view has none.
                // Measure and layout cast the center view's params to this class, so a different
                // type would fail there.
                val layoutParams =
                        if (mCenterView!!.layoutParams != null && mCenterView!!.layoutParams is LayoutParams) {
                            mCenterView!!.layoutParams
                        } else if (mCenterView!!.layoutParams != null) {
                            generateLayoutParams(mCenterView!!.layoutParams)
                        } else {
                            generateDefaultLayoutParams()
                        }
                // super.addView is required, because this class's addView throws.
                super.addView(mCenterView, -1, layoutParams)
            }
        }
    }

    /**
     * Add new text button to left
     *
     * @param stringResId The button text's String resource
     * @param viewId The new button view's id
     * @return the Button of text button
     */
    fun addLeftTextButton(
            @StringRes stringResId: Int,
            viewId: Int
    ): Button {
        // Resolves the text and delegates; addLeftView assigns the id.
        val buttonText = resources.getString(stringResId)
        return addLeftTextButton(buttonText, viewId)
    }

    /**
     * Add new text button to left
     *
     * @param buttonText The button text
     * @param viewId The new button view's id
     * @return The Button of text button
     */
    fun addLeftTextButton(
            buttonText: String,
            viewId: Int
    ): Button {
        // Text buttons use WRAP_CONTENT params with no margins, so they are exactly as wide as
        // text plus padding.
        val textButton = generateTextButton(buttonText)
        addLeftView(textButton, viewId, generateTextButtonLayoutParams())
        return textButton
    }

    /**
     * Add new image button to left
     *
     * @param drawableResId The button src of ImageButton
     * @param viewId The new button view's id
     * @param layoutParams The new button view's layoutParams
     * @return The new ImageButton
     */
    fun addLeftImageButton(
            @DrawableRes drawableResId: Int,
            viewId: Int,
            layoutParams: LayoutParams = generateImageButtonLayoutParams()
    ): ImageButton {
        // The drawable from ContextCompat.getDrawable is asserted non-null, so an id that yields
        // no drawable throws NullPointerException here.
        return addLeftImageButton(ContextCompat.getDrawable(context, drawableResId)!!, viewId, layoutParams)
    }

    /**
     * Add new image button to left
     *
     * @param drawable The button src of ImageButton
     * @param viewId The new button view's id
     * @param layoutParams The new button view's layoutParams
     * @return The new ImageButton
     */
    fun addLeftImageButton(
            drawable: Drawable,
            viewId: Int,
            layoutParams: LayoutParams = generateImageButtonLayoutParams()
    ): ImageButton {
        // The caller's layout params are used as given, which is how addBackButton adds its extra
        // left margin.
        val imageButton = generateImageButton(drawable)
        addLeftView(imageButton, viewId, layoutParams)
        return imageButton
    }

    /**
     * Add button to left
     *
     * @param view The button view
     * @param viewId The new button view's id
     * @param layoutParams The new button view's layoutParams
     */
    fun addLeftView(view: View, viewId: Int, layoutParams: LayoutParams) {
        // Sets the id, records the view so measure and layout treat it as a left item, and then
        // attaches it. The order of calls decides the left-to-right order on screen.
        view.id = viewId
        mLeftViewList.add(view)
        super.addView(view, -1, layoutParams)
    }

    /**
     * Add new text button to right
     *
     * @param stringResId The button text's String resource
     * @param viewId The new button view's id
     * @return the Button of text button
     */
    fun addRightTextButton(
            @StringRes stringResId: Int,
            viewId: Int
    ): Button {
        // Resolves the text and delegates to the String form.
        val buttonText = resources.getString(stringResId)
        return addRightTextButton(buttonText, viewId)
    }

    /**
     * Add new text button to right
     *
     * @param buttonText The button text
     * @param viewId The new button view's id
     * @return The Button of text button
     */
    fun addRightTextButton(
            buttonText: String,
            viewId: Int
    ): Button {
        // Text buttons on the right get the same WRAP_CONTENT params as those on the left.
        val textButton = generateTextButton(buttonText)
        addRightView(textButton, viewId, generateTextButtonLayoutParams())
        return textButton
    }

    /**
     * Add new image button to right
     *
     * @param drawableResId The button src of ImageButton
     * @param viewId The new button view's id
     * @return The new ImageButton
     */
    fun addRightImageButton(
            @DrawableRes drawableResId: Int,
            viewId: Int
    ): ImageButton {
        // Unlike the left variant, no layout params can be passed; the default image button size
        // is always used.
        return addRightImageButton(ContextCompat.getDrawable(context, drawableResId)!!, viewId)
    }

    /**
     * Add new image button to right
     *
     * @param drawable The button src of ImageButton
     * @param viewId The new button view's id
     * @return The new ImageButton
     */
    fun addRightImageButton(
            drawable: Drawable,
            viewId: Int
    ): ImageButton {
        // Same construction as on the left, with the default size from
        // generateImageButtonLayoutParams.
        val imageButton = generateImageButton(drawable)
        addRightView(imageButton, viewId, generateImageButtonLayoutParams())
        return imageButton
    }

    /**
     * Add button to right
     *
     * @param view The button view
     * @param viewId The new button view's id
     * @param layoutParams The new button view's layoutParams
     */
    fun addRightView(view: View, viewId: Int, layoutParams: LayoutParams) {
        // Same bookkeeping as addLeftView, except that onLayout places these views from the end
        // edge inward.
        view.id = viewId
        mRightViewList.add(view)
        super.addView(view, -1, layoutParams)
    }

    /**
     * Generate text button
     */
    private fun generateTextButton(text: String): Button {
        // Removes the Button's default background and minimum sizes, so the button measures as its
        // text plus mTextButtonPadding on each side and no vertical padding. The local named
        // padding is 0 and is reused as the resource id, as each minimum and as the vertical
        // padding.
        val textButton = Button(context)
        val padding = 0
        // Resource id 0 removes the background drawable.
        textButton.setBackgroundResource(padding)
        // Both the TextView minimums and the View minimums are cleared, since either would keep
        // the button larger than its text.
        textButton.minWidth = padding
        textButton.minHeight = padding
        textButton.minimumWidth = padding
        textButton.minimumHeight = padding
        textButton.setPadding(
                mTextButtonPadding, padding, mTextButtonPadding,
                padding
        )
        // Without the attribute, the Button keeps the text color from its theme.
        if (mTextButtonTextColor != null) {
            textButton.setTextColor(mTextButtonTextColor)
        }
        // The size read in init is in pixels, hence COMPLEX_UNIT_PX.
        textButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextButtonTextSize.toFloat())
        textButton.gravity = Gravity.CENTER
        textButton.text = text
        // Finishes with a transparent color background, so no themed button background is drawn.
        textButton.setBackgroundColor(Color.TRANSPARENT)
        return textButton
    }

    /**
     * Generate text button's layout params
     */
    private fun generateTextButtonLayoutParams(): LayoutParams {
        // No margins are set; spacing between text buttons comes only from their horizontal
        // padding.
        return LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Generate image button
     */
    private fun generateImageButton(drawable: Drawable): ImageButton {
        // A transparent background removes the default ImageButton frame. The size comes from the
        // layout params the caller attaches.
        val imageButton = ImageButton(context)
        imageButton.setBackgroundColor(Color.TRANSPARENT)
        imageButton.setImageDrawable(drawable)
        return imageButton
    }

    /**
     * Generate image button's layout params
     */
    private fun generateImageButtonLayoutParams(): LayoutParams {
        // Built fresh on each call, so a caller such as addBackButton can change the margins
        // without affecting other buttons.
        return LayoutParams(mImageButtonWidth, mImageButtonHeight)
    }

    /**
     * Measures children in a fixed order with growing used width: left views, right views, then
     * the title and subtitle in the width left over, then the center view in what remains after
     * the wider title line. The title block is as wide as its wider line and as tall as both lines
     * together. The bar's size is the accumulated width plus horizontal padding and the tallest
     * child or title block plus vertical padding, resolved against the specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredHeight = heightMeasureSpec
        // With a positive titleBarHeight and a parent spec that is not exact, the height becomes
        // exact. For example, paddingTop 24 from the status inset, plus 56, plus paddingBottom 0
        // gives an EXACTLY 80 spec, which is used for the children and for the bar's own height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mTitleBarHeight > 0) {
            measuredHeight =
                    MeasureSpec.makeMeasureSpec(paddingTop + mTitleBarHeight + paddingBottom, MeasureSpec.EXACTLY)
        }
        var childState = 0

        // Measure the left's child view and calculate the left view's width
        var usedLeftWidth = 0
        // Tallest margin-box height among the side views, later compared with the title block and
        // the center view.
        var maxChildHeight = 0
        for (view in mLeftViewList) {
            // Each left view's width, margins included, is added to usedLeftWidth before the next
            // view is measured, so later views get less room. GONE views take no space.
            if (view.visibility != GONE) {
                val result = measureChildConstrained(
                        view, widthMeasureSpec, usedLeftWidth,
                        measuredHeight, 0
                )
                usedLeftWidth += result[0]
                maxChildHeight = max(maxChildHeight, result[1])
                childState = combineMeasuredStates(childState, view.measuredState)
            }
        }

        // Measure the right's child view and calculate the right view's width
        for (view in mRightViewList) {
            if (view.visibility != GONE) {
                // Right views add to the same counter, so afterward usedLeftWidth holds the width
                // of both sides.
                val result = measureChildConstrained(
                        view, widthMeasureSpec, usedLeftWidth,
                        measuredHeight, 0
                )
                usedLeftWidth += result[0]
                maxChildHeight = max(maxChildHeight, result[1])
                childState = combineMeasuredStates(childState, view.measuredState)
            }
        }

        // Measure the title TextView and calculate his width
        var titleViewHeight = 0
        var titleViewWidth = 0
        // A title that was never created is skipped, and the title block then has width and height
        // 0.
        if (mTitleView != null) {
            if (mTitleView!!.visibility != GONE) {
                // The title gets whatever width both sides left. For example, an exact 1080px spec
                // with 168px of side views offers the title at most 912px minus its own margins,
                // as AT_MOST when it is WRAP_CONTENT.
                val result = measureChildConstrained(
                        mTitleView!!,
                        widthMeasureSpec,
                        usedLeftWidth,
                        measuredHeight,
                        0
                )
                titleViewWidth = result[0]
                titleViewHeight = result[1]
                childState = combineMeasuredStates(childState, mTitleView!!.measuredState)
            }
        }

        // Measure the subtitle TextView and calculate his width
        if (mSubtitleView != null) {
            if (mSubtitleView!!.visibility != GONE) {
                // Measured against the same used width as the title rather than after it, because
                // the two lines stack vertically instead of sitting side by side.
                val result = measureChildConstrained(
                        mSubtitleView!!,
                        widthMeasureSpec,
                        usedLeftWidth,
                        measuredHeight,
                        0
                )
                // The block is as wide as its wider line; the heights add because the lines stack.
                titleViewWidth = max(titleViewWidth, result[0])
                titleViewHeight += result[1]
                childState = combineMeasuredStates(childState, mSubtitleView!!.measuredState)
            }
        }
        // Both sides plus the title block; the center view is offered only the remaining width.
        var wantedWidth = usedLeftWidth + titleViewWidth
        maxChildHeight = max(maxChildHeight, titleViewHeight)

        // Measure the center view
        if (mCenterView != null) {
            if (mCenterView!!.visibility != GONE) {
                // The center view is measured last, so it gets only the space the sides and the
                // wider title line did not use.
                val result = measureChildConstrained(
                        mCenterView!!,
                        widthMeasureSpec,
                        wantedWidth,
                        measuredHeight,
                        0
                )
                wantedWidth += result[0]
                maxChildHeight = max(maxChildHeight, result[1])
            }
        }
        // Padding is added only now, because measureChildConstrained already subtracts padding
        // from each child's available space.
        wantedWidth += paddingLeft + paddingRight
        val wantedHeight = maxChildHeight + paddingTop + paddingBottom
        // The width state keeps only the width bits. The height state is shifted into the height
        // position, so resolveSizeAndState can report MEASURED_STATE_TOO_SMALL for each direction.
        setMeasuredDimension(
                resolveSizeAndState(
                        max(wantedWidth, suggestedMinimumWidth),
                        widthMeasureSpec, childState and MEASURED_STATE_MASK
                ),
                resolveSizeAndState(
                        max(wantedHeight, suggestedMinimumHeight),
                        measuredHeight, childState shl MEASURED_HEIGHT_STATE_SHIFT
                )
        )
    }

    /**
     * Measure a child view within the space left after the used width and height
     *
     * @return the child's width and height including its margins
     */
    private fun measureChildConstrained(
            child: View,
            parentWidthMeasureSpec: Int,
            widthUsed: Int,
            parentHeightMeasureSpec: Int,
            heightUsed: Int
    ): IntArray {
        // The cast relies on TitleBar.LayoutParams, which every add path in this class attaches.
        val layoutParams = child.layoutParams as LayoutParams
        // getChildMeasureSpec subtracts padding, margins and the used width from the parent size
        // and combines the rest with the child's requested width. heightUsed is 0 at every call
        // site, so each child may use the full inner height.
        val childWidthMeasureSpec = getChildMeasureSpec(
                parentWidthMeasureSpec,
                paddingLeft + paddingRight + layoutParams.leftMargin + layoutParams.rightMargin + widthUsed,
                layoutParams.width
        )
        val childHeightMeasureSpec = getChildMeasureSpec(
                parentHeightMeasureSpec,
                paddingTop + paddingBottom + layoutParams.topMargin + layoutParams.bottomMargin + heightUsed,
                layoutParams.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        // Returns [width, height] of the child's margin box, which onMeasure adds to its running
        // totals.
        return intArrayOf(
                layoutParams.leftMargin + child.measuredWidth + layoutParams.rightMargin,
                layoutParams.topMargin + child.measuredHeight + layoutParams.bottomMargin
        )
    }

    /**
     * Places the left views, then the right views, then calls one of the two title routines for
     * the free gap between layoutMaxRight and layoutMinLeft. Each child is centered on centerY by
     * its margin-box height. Ordinary children placed from the left or right lists get their
     * measured size unless space runs out.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var layoutMaxRight = paddingLeft
        // centerY is the midpoint of the area inside the vertical padding. For example,
        // measuredHeight 80, paddingTop 24 and paddingBottom 0 give 28 + 24 = 52.
        val centerY = ((measuredHeight - paddingTop - paddingBottom) / 2f).toInt() + paddingTop

        // Left
        for (view in mLeftViewList) {
            // GONE left views take no space and receive no layout call.
            if (view.visibility != GONE) {
                val layoutParams = view.layoutParams as LayoutParams
                val childLeft = layoutMaxRight + layoutParams.leftMargin
                // Half the child's margin-box height. A 48px view with no margins gives 24, so the
                // view spans 28..76 around a centerY of 52.
                val childCenterY = ((layoutParams.topMargin
                + view.measuredHeight + layoutParams.bottomMargin) / 2f).toInt()
                val childTop = centerY - childCenterY + layoutParams.topMargin
                val childRight = childLeft + view.measuredWidth
                val childBottom = centerY + childCenterY
                view.layout(childLeft, childTop, childRight, childBottom)
                // Moves past the right margin; this becomes the start of the next left view and
                // finally the left bound of the free gap.
                layoutMaxRight = childRight + layoutParams.rightMargin
            }
        }

        // Right
        var layoutMinLeft = measuredWidth - paddingRight
        // Right views are placed only when the left views have not reached the inner right edge.
        if (layoutMaxRight < layoutMinLeft) {
            for (view in mRightViewList) {
                if (view.visibility != GONE) {
                    val layoutParams = view.layoutParams as LayoutParams
                    val childCenterY = ((layoutParams.topMargin
                    + view.measuredHeight + layoutParams.bottomMargin) / 2f).toInt()
                    // Each right view is placed against layoutMinLeft and moves it left. A view
                    // that would start before layoutMaxRight is cut to begin there. For example,
                    // with layoutMaxRight 200, layoutMinLeft 260 and a 100px view, the view spans
                    // 200..260.
                    val childRight = layoutMinLeft - layoutParams.rightMargin
                    if (layoutMaxRight < childRight) {
                        var childLeft = childRight - view.measuredWidth
                        if (layoutMaxRight >= childLeft) {
                            childLeft = layoutMaxRight
                        }
                        val childTop = centerY - childCenterY + layoutParams.topMargin
                        val childBottom = centerY + childCenterY
                        view.layout(childLeft, childTop, childRight, childBottom)
                        layoutMinLeft = childLeft - layoutParams.leftMargin
                    } else {
                        // When no width is left for a right view, onLayout returns at once. The
                        // remaining right views, the title views and the center view get no layout
                        // call in this pass.
                        return
                    }
                }
            }
            // The title routines run only when a gap is left between the two sides.
            if (layoutMaxRight < layoutMinLeft) {
                if (mTitleCenter) { // Center
                    layoutCenterTitleAndCenterView(centerY, layoutMaxRight, layoutMinLeft)
                } else {    // Left
                    layoutStartTitleAndCenterView(centerY, layoutMaxRight, layoutMinLeft)
                }
            }
        }
    }

    /**
     * Layout the title views and center view around the horizontal center, between layoutMaxRight and layoutMinLeft
     */
    private fun layoutCenterTitleAndCenterView(centerY: Int, layoutMaxRight: Int, layoutMinLeft: Int) {
        // A view counts as shown only if it exists and is not GONE. The branches below cover a
        // title block with a center view, both lines, the title only, the subtitle only and the
        // center view only. Nothing is placed when none of them is shown.
        val isTitleShown = mTitleView != null && mTitleView!!.visibility != GONE
        val isSubtitleShown = mSubtitleView != null && mSubtitleView!!.visibility != GONE
        val isCenterViewShown = mCenterView != null && mCenterView!!.visibility != GONE
        // The midpoint inside the horizontal padding. For example, width 1080 with no padding
        // gives 540. Everything here is centered on the bar, not on the gap between the side
        // views.
        val centerX = ((measuredWidth - paddingLeft - paddingRight) / 2f).toInt() + paddingLeft
        // The title block and the center view form one group whose width is both margin boxes
        // together. The group is centered when it fits; otherwise it is moved to the side with
        // less overflow or started at the gap's left edge. The center view is then placed after
        // the title block.
        if ((isTitleShown || isSubtitleShown) && isCenterViewShown) {
            // The title and the center view behind it are centered as a whole
            val centerViewLayoutParams = mCenterView!!.layoutParams as LayoutParams
            // The center view's margin-box width, added to the leading line's width to size the
            // group.
            val centerViewWidth = mCenterView!!.measuredWidth + centerViewLayoutParams.leftMargin + centerViewLayoutParams.rightMargin
            // The right edge, margin included, that the center view must follow. It is set to
            // layoutMinLeft when the title block fills the gap, which leaves the center view
            // without a layout call.
            val titleMaxRight: Int
            if (isTitleShown && isSubtitleShown) {  // Show double line title and have center view
                val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
                val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
                val titleViewWidth = mTitleView!!.measuredWidth + titleViewLayoutParams.leftMargin + titleViewLayoutParams.rightMargin
                val subtitleViewWidth = mSubtitleView!!.measuredWidth + subtitleViewLayoutParams.leftMargin + subtitleViewLayoutParams.rightMargin
                val centerHeight = titleViewLayoutParams.topMargin + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin +
                subtitleViewLayoutParams.topMargin + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin
                // Half the height of the stacked two-line block, so the pair as a whole is
                // centered on centerY.
                val childCenterY = ((centerHeight / 2f).toInt())
                val maxWidth = layoutMinLeft - layoutMaxRight
                // The wider line decides the group's horizontal placement and is placed first. The
                // narrower line is then centered on centerX and kept between the gap's left edge
                // and titleMaxRight.
                if (titleViewWidth > subtitleViewWidth) {   // The title is wider, lay out from the top
                    val titleViewTop = centerY - childCenterY + titleViewLayoutParams.topMargin
                    val totalWidth = titleViewWidth + centerViewWidth
                    // The group fits, so centering is tried first. With zero margins, centerX 540
                    // and totalWidth 400, the group spans 340..740. If layoutMaxRight is 400, the
                    // left slack of -60 is smaller than the right slack, so the group is moved to
                    // start at 400.
                    if (totalWidth < maxWidth) {
                        val totalCenterX = (totalWidth / 2f).toInt()
                        var titleViewLeft = centerX - totalCenterX + titleViewLayoutParams.leftMargin
                        val totalRight = totalCenterX + centerX - centerViewLayoutParams.rightMargin
                        val maxLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        val maxRight = layoutMinLeft - centerViewLayoutParams.rightMargin
                        val titleViewRight: Int
                        // The centered group lies within maxLeft and maxRight, so the centered
                        // position is kept.
                        if (titleViewLeft >= maxLeft && totalRight <= maxRight) {
                            titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        } else if (titleViewLeft - maxLeft >= maxRight - totalRight) {
                            // Left slack at least as large as right slack means the right side
                            // overflows. The group is moved to end at layoutMinLeft, and the title
                            // ends just before the center view's margin box.
                            titleViewRight = layoutMinLeft - centerViewWidth - titleViewLayoutParams.rightMargin
                            titleViewLeft = titleViewRight - mTitleView!!.measuredWidth
                        } else {
                            // Otherwise the left side overflows, and the group starts at the gap's
                            // left edge.
                            titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                            titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        }
                        val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        titleMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
                        val subtitleViewTop = titleViewBottom + titleViewLayoutParams.bottomMargin + subtitleViewLayoutParams.topMargin
                        val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                        // The subtitle is centered on centerX by its margin-box width. If it
                        // crosses subtitleMaxLeft or titleMaxRight, it is aligned to one of those
                        // edges, chosen by comparing the slack on each side, so it does not reach
                        // under the center view.
                        var subtitleViewLeft = centerX - (subtitleViewWidth / 2f).toInt() + subtitleViewLayoutParams.leftMargin
                        var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        val subtitleMaxLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        if (subtitleViewLeft < subtitleMaxLeft || subtitleViewRight > titleMaxRight) {
                            if (subtitleViewLeft - subtitleMaxLeft < titleMaxRight - subtitleViewRight) {
                                subtitleViewRight = subtitleMaxLeft + mSubtitleView!!.measuredWidth
                                subtitleViewLeft = subtitleMaxLeft
                            } else {
                                subtitleViewRight = titleMaxRight - subtitleViewLayoutParams.rightMargin
                                subtitleViewLeft = subtitleViewRight - mSubtitleView!!.measuredWidth
                            }
                        }
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                    } else if (titleViewWidth >= maxWidth) {
                        // The title alone is at least as wide as the gap. It starts at the left
                        // edge and is cut at layoutMinLeft. The subtitle is centered or stretched
                        // over the gap, and titleMaxRight = layoutMinLeft leaves no room for the
                        // center view.
                        val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        if (titleViewRight + titleViewLayoutParams.rightMargin > layoutMinLeft) {
                            titleViewRight = layoutMinLeft - titleViewLayoutParams.rightMargin
                        }
                        val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        val subtitleViewTop = titleViewBottom + titleViewLayoutParams.bottomMargin + subtitleViewLayoutParams.topMargin
                        var subtitleViewLeft: Int
                        var subtitleViewRight: Int
                        // The subtitle fits: it is centered on centerX, then moved inside the gap
                        // if either edge crosses it.
                        if (subtitleViewWidth <= maxWidth) {
                            val subtitleCenterX = (subtitleViewWidth / 2f).toInt()
                            subtitleViewLeft = centerX - subtitleCenterX
                            subtitleViewRight = centerX + subtitleCenterX
                            val subtitleMaxLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                            val subtitleMaxRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                            if (subtitleViewLeft < subtitleMaxLeft || subtitleViewRight > subtitleMaxRight) {
                                if (subtitleViewLeft - subtitleMaxLeft < subtitleMaxRight - subtitleViewRight) {
                                    subtitleViewRight = subtitleMaxLeft + mSubtitleView!!.measuredWidth
                                    subtitleViewLeft = subtitleMaxLeft
                                } else {
                                    subtitleViewLeft = subtitleMaxRight - mSubtitleView!!.measuredWidth
                                    subtitleViewRight = subtitleMaxRight
                                }
                            }
                        } else {
                            // A subtitle wider than the gap is stretched over the whole gap minus
                            // its margins.
                            subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                            subtitleViewRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                        }
                        val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                        titleMaxRight = layoutMinLeft
                    } else {
                        // The title fits alone but not together with the center view. The title
                        // starts at the left edge, and the center view takes what is left, cut at
                        // layoutMinLeft.
                        val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        val titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        titleMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
                        val subtitleViewTop = titleViewBottom + titleViewLayoutParams.bottomMargin + subtitleViewLayoutParams.topMargin
                        val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                        var subtitleViewLeft = centerX - (subtitleViewWidth / 2f).toInt() + subtitleViewLayoutParams.leftMargin
                        var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        val subtitleMaxLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        if (subtitleViewLeft < subtitleMaxLeft || subtitleViewRight > titleMaxRight) {
                            if (subtitleViewLeft - subtitleMaxLeft < titleMaxRight - subtitleViewRight) {
                                subtitleViewRight = mSubtitleView!!.measuredWidth + subtitleMaxLeft
                                subtitleViewLeft = subtitleMaxLeft
                            } else {
                                subtitleViewRight = titleMaxRight - subtitleViewLayoutParams.rightMargin
                                subtitleViewLeft = subtitleViewRight - mSubtitleView!!.measuredWidth
                            }
                        }
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                    }
                } else {    // The subtitle is wider, lay out from the bottom
                    // The subtitle is wider, so its bottom is fixed at the lower end of the block
                    // and the title is stacked above it. This keeps the block centered on centerY
                    // with the subtitle leading the horizontal placement.
                    val subtitleViewBottom = centerY + childCenterY - subtitleViewLayoutParams.bottomMargin
                    val totalWidth = subtitleViewWidth + centerViewWidth
                    if (totalWidth >= maxWidth) {
                        // The subtitle fits alone but not with the center view. It starts at the
                        // gap's left edge, and the center view follows it.
                        if (subtitleViewWidth < maxWidth) {
                            val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                            val subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                            val subtitleViewTop = subtitleViewBottom - mSubtitleView!!.measuredHeight
                            mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                            titleMaxRight = subtitleViewRight + subtitleViewLayoutParams.rightMargin
                            // The title sits directly above the subtitle, separated by the margins
                            // of both lines.
                            val titleViewBottom = subtitleViewTop - subtitleViewLayoutParams.topMargin - titleViewLayoutParams.bottomMargin
                            val titleViewTop = titleViewBottom - mTitleView!!.measuredHeight
                            var titleViewLeft = centerX - (titleViewWidth / 2f).toInt() + titleViewLayoutParams.leftMargin
                            var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                            val titleMaxLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                            if (titleViewLeft < titleMaxLeft || titleViewRight > titleMaxRight) {
                                if (titleViewLeft - titleMaxLeft < titleMaxRight - titleViewRight) {
                                    titleViewRight = titleMaxLeft + mTitleView!!.measuredWidth
                                    titleViewLeft = titleMaxLeft
                                } else {
                                    titleViewRight = titleMaxRight - titleViewLayoutParams.rightMargin
                                    titleViewLeft = titleViewRight - mTitleView!!.measuredWidth
                                }
                            }
                            mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        } else {
                            // The subtitle is at least as wide as the gap. It is cut at
                            // layoutMinLeft, the title is centered or stretched above it, and
                            // titleMaxRight = layoutMinLeft leaves no room for the center view.
                            val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                            var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                            if (subtitleViewRight + subtitleViewLayoutParams.rightMargin > layoutMinLeft) {
                                subtitleViewRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                            }
                            val subtitleViewTop = subtitleViewBottom - mSubtitleView!!.measuredHeight
                            mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                            val titleViewBottom = subtitleViewTop - subtitleViewLayoutParams.topMargin - titleViewLayoutParams.bottomMargin
                            val titleViewTop = titleViewBottom - mTitleView!!.measuredHeight
                            var titleViewLeft: Int
                            var titleViewRight: Int
                            // A title that fits is centered on centerX and moved inside the gap if
                            // needed; a wider one is stretched over the whole gap.
                            if (titleViewWidth <= maxWidth) {
                                val titleCenterX = (titleViewWidth / 2f).toInt()
                                titleViewLeft = centerX - titleCenterX
                                titleViewRight = centerX + titleCenterX
                                val titleMaxLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                                val titleViewMaxRight = layoutMinLeft - titleViewLayoutParams.rightMargin
                                if (titleViewLeft < titleMaxLeft || titleViewRight > titleViewMaxRight) {
                                    if (titleViewLeft - titleMaxLeft < titleViewMaxRight - titleViewRight) {
                                        titleViewRight = titleMaxLeft + mTitleView!!.measuredWidth
                                        titleViewLeft = titleMaxLeft
                                    } else {
                                        titleViewLeft = titleViewMaxRight - mTitleView!!.measuredWidth
                                        titleViewRight = titleViewMaxRight
                                    }
                                }
                            } else {
                                titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                                titleViewRight = layoutMinLeft - titleViewLayoutParams.rightMargin
                            }
                            mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                            titleMaxRight = layoutMinLeft
                        }
                    } else {
                        // The whole group fits. The same centering and slack comparison as in the
                        // title-wider case applies, with the subtitle leading.
                        val totalCenterX = (totalWidth / 2f).toInt()
                        var subtitleViewLeft = centerX - totalCenterX + subtitleViewLayoutParams.leftMargin
                        val totalRight = totalCenterX + centerX - centerViewLayoutParams.rightMargin
                        val maxLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        val maxRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                        val subtitleViewRight: Int
                        if (subtitleViewLeft >= maxLeft && totalRight <= maxRight) {
                            subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        } else if (subtitleViewLeft - maxLeft >= maxRight - totalRight) {
                            subtitleViewRight = layoutMinLeft - centerViewWidth - subtitleViewLayoutParams.rightMargin
                            subtitleViewLeft = subtitleViewRight - mSubtitleView!!.measuredWidth
                        } else {
                            subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                            subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        }
                        val subtitleViewTop = subtitleViewBottom - mSubtitleView!!.measuredHeight
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                        titleMaxRight = subtitleViewRight + subtitleViewLayoutParams.rightMargin
                        val titleViewBottom = subtitleViewTop - subtitleViewLayoutParams.topMargin - titleViewLayoutParams.bottomMargin
                        val titleViewTop = titleViewBottom - mTitleView!!.measuredHeight
                        // The title is centered on centerX above the subtitle and kept within the
                        // gap's left edge and the subtitle's right edge.
                        var titleViewLeft = centerX - (titleViewWidth / 2f).toInt() + titleViewLayoutParams.leftMargin
                        var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth + titleViewLayoutParams.rightMargin
                        val titleMaxLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        if (titleViewLeft < titleMaxLeft || titleViewRight > titleMaxRight) {
                            if (titleViewLeft - titleMaxLeft < titleMaxRight - titleViewRight) {
                                titleViewRight = titleMaxLeft + mTitleView!!.measuredWidth
                                titleViewLeft = titleMaxLeft
                            } else {
                                titleViewRight = titleMaxRight - titleViewLayoutParams.rightMargin
                                titleViewLeft = titleViewRight - mTitleView!!.measuredWidth
                            }
                        }
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                    }
                }
            } else if (isTitleShown) {   // Show single line title and have center view
                // Single-line title with a center view. The title is centered vertically by its
                // own margin box, and the horizontal group logic matches the two-line case.
                val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
                val titleViewWidth = mTitleView!!.measuredWidth + titleViewLayoutParams.leftMargin + titleViewLayoutParams.rightMargin
                val titleViewTop = centerY - ((titleViewLayoutParams.topMargin
                + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin) / 2f).toInt() + titleViewLayoutParams.topMargin
                val totalWidth = titleViewWidth + centerViewWidth
                val maxWidth = layoutMinLeft - layoutMaxRight
                // The group is too wide for the gap. Whether the title alone fits decides if the
                // center view still gets the rest.
                if (totalWidth >= maxWidth) {
                    if (titleViewWidth < maxWidth) {
                        val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        val titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        titleMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
                    } else {
                        val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                        if (titleViewRight + titleViewLayoutParams.rightMargin > layoutMinLeft) {
                            titleViewRight = layoutMinLeft - titleViewLayoutParams.rightMargin
                        }
                        val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                        mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                        // titleMaxRight is set to layoutMinLeft here since the title is clipped
                        // up to layoutMinLeft, so the check below fails and the center view is
                        // not laid out.
                        titleMaxRight = layoutMinLeft
                    }
                } else {
                    // Example with zero margins: gap 100..980, centerX 540, a 300px title and a
                    // 200px center view give totalWidth 500. The title starts at 540 - 250 = 290,
                    // and the group ends at 790 within the gap. The title spans 290..590, and the
                    // center view follows at 590.
                    val totalCenterX = (totalWidth / 2f).toInt()
                    var titleViewLeft = centerX - totalCenterX + titleViewLayoutParams.leftMargin
                    val totalRight = centerX + totalCenterX - centerViewLayoutParams.rightMargin
                    val maxLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                    val maxRight = layoutMinLeft - titleViewLayoutParams.rightMargin
                    val titleViewRight: Int
                    if (titleViewLeft >= maxLeft && totalRight <= maxRight) {
                        titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                    } else if (titleViewLeft - maxLeft >= maxRight - totalRight) {
                        titleViewRight = layoutMinLeft - centerViewWidth - titleViewLayoutParams.rightMargin
                        titleViewLeft = titleViewRight - mTitleView!!.measuredWidth
                    } else {
                        titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
                        titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
                    }
                    val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
                    mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
                    titleMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
                }
            } else {   // Show single line subtitle and have center view
                // Single-line subtitle with a center view. It mirrors the title-only case, with
                // the subtitle in the leading role.
                val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
                val subtitleViewWidth = mSubtitleView!!.measuredWidth + subtitleViewLayoutParams.leftMargin + subtitleViewLayoutParams.rightMargin
                val subtitleViewTop = centerY - ((subtitleViewLayoutParams.topMargin
                + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin) / 2f).toInt() + subtitleViewLayoutParams.topMargin
                val totalWidth = subtitleViewWidth + centerViewWidth
                val maxWidth = layoutMinLeft - layoutMaxRight
                if (totalWidth >= maxWidth) {
                    if (subtitleViewWidth < maxWidth) {
                        val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        val subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                        titleMaxRight = subtitleViewRight + subtitleViewLayoutParams.rightMargin
                    } else {
                        val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                        if (subtitleViewRight + subtitleViewLayoutParams.rightMargin > layoutMinLeft) {
                            subtitleViewRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                        }
                        val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                        mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                        // Same as the title-only branch: titleMaxRight is set to layoutMinLeft
                        // while the subtitle fills the free space.
                        titleMaxRight = layoutMinLeft
                    }
                } else {
                    val totalCenterX = (totalWidth / 2f).toInt()
                    var subtitleViewLeft = centerX - totalCenterX + subtitleViewLayoutParams.leftMargin
                    val totalRight = centerX + totalCenterX - centerViewLayoutParams.rightMargin
                    val maxLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                    val maxRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
                    val subtitleViewRight: Int
                    if (subtitleViewLeft >= maxLeft && totalRight <= maxRight) {
                        subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                    } else if (subtitleViewLeft - maxLeft >= maxRight - totalRight) {
                        subtitleViewRight = layoutMinLeft - centerViewWidth - subtitleViewLayoutParams.rightMargin
                        subtitleViewLeft = subtitleViewRight - mSubtitleView!!.measuredWidth
                    } else {
                        subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
                        subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
                    }
                    val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
                    mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
                    titleMaxRight = subtitleViewRight + subtitleViewLayoutParams.rightMargin
                }
            }
            // The center view follows the title
            if (titleMaxRight < layoutMinLeft) {
                // The center view starts just after titleMaxRight plus its left margin, is
                // centered vertically by its margin-box height, and is cut at layoutMinLeft. When
                // titleMaxRight has reached layoutMinLeft, the view gets no layout call.
                val centerViewLeft = titleMaxRight + centerViewLayoutParams.leftMargin
                val centerViewTop = centerY - ((centerViewLayoutParams.topMargin
                + mCenterView!!.measuredHeight + centerViewLayoutParams.bottomMargin) / 2f).toInt()
                var centerViewRight = centerViewLeft + mCenterView!!.measuredWidth
                if (centerViewRight + centerViewLayoutParams.rightMargin > layoutMinLeft) {
                    centerViewRight = layoutMinLeft - centerViewLayoutParams.rightMargin
                }
                val centerViewBottom = centerViewTop + mCenterView!!.measuredHeight
                mCenterView!!.layout(centerViewLeft, centerViewTop, centerViewRight, centerViewBottom)
            }
        } else if (isTitleShown && isSubtitleShown) {  // Show double line title
            // Both lines without a center view. Each line is centered on centerX on its own, its
            // width capped at the gap, and layoutTitle or layoutSubtitle moves a line that crosses
            // the gap edges.
            val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
            val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
            val centerHeight = titleViewLayoutParams.topMargin + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin +
            subtitleViewLayoutParams.topMargin + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin
            val childCenterY = ((centerHeight / 2f).toInt())
            val titleView1Left = layoutMaxRight + titleViewLayoutParams.leftMargin
            val titleView1Top = centerY - childCenterY + titleViewLayoutParams.topMargin
            val titleView1Right = layoutMinLeft - titleViewLayoutParams.rightMargin
            val titleView1Bottom = titleView1Top + mTitleView!!.measuredHeight
            val titleView1Width = mTitleView!!.measuredWidth
            // maxWidth is the smaller of the gap and the measured width. For example, a 350px
            // title in a 280px gap gets 280px, and the ellipsis cuts the text.
            var maxWidth = titleView1Right - titleView1Left
            if (titleView1Width <= maxWidth) {
                maxWidth = titleView1Width
            }
            val maxWidthCenterX = (maxWidth / 2f).toInt()
            // Arguments are the gap bounds, then the centered left, top, right and bottom, then
            // the width to use if the line has to be moved to an edge.
            layoutTitle(
                    titleView1Left, titleView1Right, centerX - maxWidthCenterX, titleView1Top,
                    centerX - maxWidthCenterX + maxWidth, titleView1Bottom, maxWidth
            )
            val titleView2Left = layoutMaxRight + subtitleViewLayoutParams.leftMargin
            val titleView2Right = layoutMinLeft - subtitleViewLayoutParams.rightMargin
            val titleView2Width = mSubtitleView!!.measuredWidth
            var maxWidth2 = titleView2Right - titleView2Left
            if (titleView2Width <= maxWidth2) {
                maxWidth2 = titleView2Width
            }
            val maxWidthCenterX2 = (maxWidth2 / 2f).toInt()
            // The subtitle row starts below the title, separated by the margins of both lines.
            val titleView2Top = titleView1Bottom + titleViewLayoutParams.bottomMargin + subtitleViewLayoutParams.topMargin
            layoutSubtitle(
                    titleView2Left, titleView2Right, centerX - maxWidthCenterX2, titleView2Top,
                    centerX - maxWidthCenterX2 + maxWidth2, titleView2Top + mSubtitleView!!.measuredHeight, maxWidth2
            )
        } else if (isTitleShown) {   // Show single line title
            // Single-line title alone: centered on centerX and centerY, with its width capped at
            // the gap.
            val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
            val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
            val titleViewRight = layoutMinLeft - titleViewLayoutParams.rightMargin
            val titleViewWidth = mTitleView!!.measuredWidth
            var maxWidth = titleViewRight - titleViewLeft
            if (titleViewWidth <= maxWidth) {
                maxWidth = titleViewWidth
            }
            val maxWidthCenterX = (maxWidth / 2f).toInt()
            val childCenterY = ((titleViewLayoutParams.topMargin
            + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin) / 2f).toInt()
            val titleViewTop = centerY - childCenterY + titleViewLayoutParams.topMargin
            val titleViewBottom = centerY + childCenterY
            layoutTitle(
                    titleViewLeft, titleViewRight, centerX - maxWidthCenterX, titleViewTop,
                    centerX + maxWidthCenterX, titleViewBottom, maxWidth
            )
        } else if (isSubtitleShown) {   // Show single line subtitle
            // Single-line subtitle alone, handled the same way as the title alone.
            val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
            val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
            val subtitleViewRight = layoutMinLeft - subtitleViewLayoutParams.rightMargin
            val subtitleViewWidth = mSubtitleView!!.measuredWidth
            var maxWidth = subtitleViewRight - subtitleViewLeft
            if (subtitleViewWidth <= maxWidth) {
                maxWidth = subtitleViewWidth
            }
            val maxWidthCenterX = (maxWidth / 2f).toInt()
            val childCenterY = ((subtitleViewLayoutParams.topMargin
            + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin) / 2f).toInt()
            val subtitleViewTop = centerY - childCenterY
            val subtitleViewBottom = centerY + childCenterY
            layoutSubtitle(
                    subtitleViewLeft, subtitleViewRight, centerX - maxWidthCenterX, subtitleViewTop,
                    centerX + maxWidthCenterX, subtitleViewBottom, maxWidth
            )
        } else if (isCenterViewShown) {   // Have center view but not show title
            // The center view alone is centered on centerX with its width capped at the gap. When
            // the centered position crosses the gap, it is moved to the edge with less slack.
            val centerViewLayoutParams = mCenterView!!.layoutParams as LayoutParams
            val maxLeft = layoutMaxRight + centerViewLayoutParams.leftMargin
            val maxRight = layoutMinLeft - centerViewLayoutParams.rightMargin
            var centerViewWidth2 = mCenterView!!.measuredWidth
            val maxWidth = maxRight - maxLeft
            if (centerViewWidth2 > maxWidth) {
                centerViewWidth2 = maxWidth
            }
            val maxWidthCenterX = (centerViewWidth2 / 2f).toInt()
            val centerViewHeight = centerViewLayoutParams.topMargin + mCenterView!!.measuredHeight + centerViewLayoutParams.bottomMargin
            val childCenterY = ((centerViewHeight / 2f).toInt())
            val maxTop = centerY - childCenterY
            val maxBottom = centerY + childCenterY
            // The centered box lies inside the gap, so it is kept.
            if (centerX - maxWidthCenterX >= maxLeft && centerX + maxWidthCenterX <= maxRight) {
                mCenterView!!.layout(
                        centerX - maxWidthCenterX, maxTop, centerX + maxWidthCenterX, maxBottom
                )
            } else if (centerX - maxWidthCenterX - maxLeft < maxRight - (centerX + maxWidthCenterX)) {
                // The left slack is smaller, so the view is aligned to the gap's left bound.
                mCenterView!!.layout(maxLeft, maxTop, maxLeft + centerViewWidth2, maxBottom)
            } else {
                mCenterView!!.layout(maxRight - centerViewWidth2, maxTop, maxRight, maxBottom)
            }
        }
    }

    /**
     * Layout title view at the given position, moving it inside left and right if needed
     */
    private fun layoutTitle(
            left: Int,
            right: Int,
            titleViewLeft: Int,
            titleViewTop: Int,
            titleViewRight: Int,
            titleViewBottom: Int,
            maxWidth: Int
    ) {
        // Uses the proposed position when it lies within left and right. Otherwise it aligns to
        // the edge whose slack is smaller, keeping width maxWidth. For example, with left 200,
        // right 700 and a proposed 340..740 at maxWidth 400, the left slack is 140 and the right
        // slack is -40, so the title goes to 300..700.
        if (titleViewLeft >= left && titleViewRight <= right) {
            mTitleView!!.layout(
                    titleViewLeft, titleViewTop, titleViewRight,
                    titleViewBottom
            )
        } else if (titleViewLeft - left < right - titleViewRight) {
            mTitleView!!.layout(left, titleViewTop, left + maxWidth, titleViewBottom)
        } else {
            mTitleView!!.layout(
                    right - maxWidth, titleViewTop, right,
                    titleViewBottom
            )
        }
    }

    /**
     * Layout subtitle view at the given position, moving it inside left and right if needed
     */
    private fun layoutSubtitle(
            left: Int,
            right: Int,
            titleViewLeft: Int,
            titleViewTop: Int,
            titleViewRight: Int,
            titleViewBottom: Int,
            maxWidth: Int
    ) {
        // Same rule as layoutTitle, applied to the subtitle view.
        if (titleViewLeft >= left && titleViewRight <= right) {
            mSubtitleView!!.layout(
                    titleViewLeft, titleViewTop,
                    titleViewRight, titleViewBottom
            )
        } else if (titleViewLeft - left < right - titleViewRight) {
            mSubtitleView!!.layout(left, titleViewTop, left + maxWidth, titleViewBottom)
        } else {
            mSubtitleView!!.layout(
                    right - maxWidth, titleViewTop,
                    right, titleViewBottom
            )
        }
    }

    /**
     * Layout the title views at the start and the center view in the remaining space
     */
    private fun layoutStartTitleAndCenterView(centerY: Int, layoutMaxRight: Int, maxRight: Int) {
        // Copied into a var because it is moved past the title block before the center view is
        // placed. The maxRight parameter is the gap's right bound from onLayout.
        var layoutMaxRight = layoutMaxRight
        val isTitleShown = mTitleView != null && mTitleView!!.visibility != GONE
        val isSubtitleShown = mSubtitleView != null && mSubtitleView!!.visibility != GONE
        // Both lines start at the gap's left edge and are cut at maxRight. The pair is centered
        // vertically as one block, as in the centered routine.
        if (isTitleShown && isSubtitleShown) {  // Show double line title
            val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
            val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
            val centerHeight = titleViewLayoutParams.topMargin + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin +
            subtitleViewLayoutParams.topMargin + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin
            val childCenterY = ((centerHeight / 2f).toInt())
            val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
            val titleViewTop = centerY - childCenterY + titleViewLayoutParams.topMargin
            var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
            if (titleViewRight + titleViewLayoutParams.rightMargin > maxRight) {
                titleViewRight = maxRight - titleViewLayoutParams.rightMargin
            }
            val titleViewMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
            val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
            mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
            val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
            val subtitleViewTop = titleViewBottom + titleViewLayoutParams.bottomMargin + subtitleViewLayoutParams.topMargin
            var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
            if (subtitleViewRight + subtitleViewLayoutParams.rightMargin > maxRight) {
                subtitleViewRight = maxRight - subtitleViewLayoutParams.rightMargin
            }
            // The next free position is the right edge, margin included, of the wider line.
            layoutMaxRight = max(titleViewMaxRight, subtitleViewRight + subtitleViewLayoutParams.rightMargin)
            val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
            mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
        } else if (isTitleShown) {   // Show single line title
            val titleViewLayoutParams = mTitleView!!.layoutParams as LayoutParams
            val childCenterY = ((titleViewLayoutParams.topMargin
            + mTitleView!!.measuredHeight + titleViewLayoutParams.bottomMargin) / 2f).toInt()
            val titleViewLeft = layoutMaxRight + titleViewLayoutParams.leftMargin
            val titleViewTop = centerY - childCenterY + titleViewLayoutParams.topMargin
            var titleViewRight = titleViewLeft + mTitleView!!.measuredWidth
            if (titleViewRight + titleViewLayoutParams.rightMargin > maxRight) {
                titleViewRight = maxRight - titleViewLayoutParams.rightMargin
            }
            layoutMaxRight = titleViewRight + titleViewLayoutParams.rightMargin
            val titleViewBottom = titleViewTop + mTitleView!!.measuredHeight
            mTitleView!!.layout(titleViewLeft, titleViewTop, titleViewRight, titleViewBottom)
        } else if (isSubtitleShown) {   // Show single subtitle
            val subtitleViewLayoutParams = mSubtitleView!!.layoutParams as LayoutParams
            val childCenterY = ((subtitleViewLayoutParams.topMargin
            + mSubtitleView!!.measuredHeight + subtitleViewLayoutParams.bottomMargin) / 2f).toInt()
            val subtitleViewLeft = layoutMaxRight + subtitleViewLayoutParams.leftMargin
            val subtitleViewTop = centerY - childCenterY + subtitleViewLayoutParams.topMargin
            var subtitleViewRight = subtitleViewLeft + mSubtitleView!!.measuredWidth
            if (subtitleViewRight + subtitleViewLayoutParams.rightMargin > maxRight) {
                subtitleViewRight = maxRight - subtitleViewLayoutParams.rightMargin
            }
            layoutMaxRight = subtitleViewRight + subtitleViewLayoutParams.rightMargin
            val subtitleViewBottom = subtitleViewTop + mSubtitleView!!.measuredHeight
            mSubtitleView!!.layout(subtitleViewLeft, subtitleViewTop, subtitleViewRight, subtitleViewBottom)
        }
        // The center view is placed only when the title block left room before maxRight.
        if (mCenterView != null && mCenterView!!.visibility != GONE) {
            if (layoutMaxRight < maxRight) {
                val layoutParams = mCenterView!!.layoutParams as LayoutParams
                val centerX = ((measuredWidth - paddingLeft - paddingRight) / 2f).toInt()
                val centerViewWidth = layoutParams.leftMargin + mCenterView!!.measuredWidth + layoutParams.rightMargin
                // Half the center view's margin-box width, capped at the free space. For example,
                // a 200px box in 300px of free space gives 100, so the view starts 100px left of
                // centerX.
                val maxShowViewWidth = ((if (centerViewWidth > maxRight - layoutMaxRight) maxRight - layoutMaxRight else centerViewWidth) / 2f).toInt()
                val childCenterY = ((layoutParams.topMargin
                + mCenterView!!.measuredHeight + layoutParams.bottomMargin) / 2f).toInt()
                var centerViewLeft = centerX - maxShowViewWidth
                val centerViewTop = centerY - childCenterY + layoutParams.topMargin
                var centerViewRight = centerViewLeft + mCenterView!!.measuredWidth
                val maxLeft = layoutMaxRight + layoutParams.leftMargin
                val maxRight2 = maxRight - layoutParams.rightMargin
                // If the centered box crosses the free range, it is aligned to the range's left or
                // right end, with the side chosen by comparing slack as in layoutTitle.
                if (centerViewLeft < maxLeft || centerViewRight > maxRight2) {
                    if (centerViewLeft - maxLeft < maxRight2 - centerViewRight) {
                        centerViewLeft = layoutMaxRight + layoutParams.leftMargin
                        centerViewRight = centerViewLeft + mCenterView!!.measuredWidth
                    } else {
                        centerViewRight = maxRight - layoutParams.rightMargin
                        centerViewLeft = centerViewRight - mCenterView!!.measuredWidth
                    }
                }
                val centerViewBottom = centerViewTop + mCenterView!!.measuredHeight
                mCenterView!!.layout(centerViewLeft, centerViewTop, centerViewRight, centerViewBottom)
            }
        }
    }

    /**
     * Used for XML attributes; MarginLayoutParams reads the layout margin attributes from the set.
     */
    override fun generateLayoutParams(attributeSet: AttributeSet?): LayoutParams {
        return LayoutParams(context, attributeSet)
    }

    /**
     * Converts params of another type. setCenterView uses it, and so does ViewGroup when params
     * fail checkLayoutParams.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    /**
     * WRAP_CONTENT in both directions, used by setCenterView for a view that has no params.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rejects params of any other class. ViewGroup then converts them with generateLayoutParams,
     * which keeps the casts in measure and layout valid.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return super.checkLayoutParams(p) && p is LayoutParams
    }

    /**
     * Every click sent to this listener calls onBack, whichever view was clicked. With no listener
     * set, the click is ignored.
     */
    override fun onClick(v: View) {
        if (mOnBackListener != null) {
            mOnBackListener!!.onBack()
        }
    }

    /**
     * Adds nothing to MarginLayoutParams. The separate type lets checkLayoutParams and the casts
     * in measure and layout accept only params created for this bar, while margins still come from
     * the parent class.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: LayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /**
     * Back button's Listener
     */
    interface OnBackListener {
        /**
         * Back button's click event
         */
        fun onBack()
    }
}
