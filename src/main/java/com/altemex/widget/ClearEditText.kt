/*
 * Adds a tap-to-clear icon to an edit field, shown in the right compound-drawable slot. Text
 * changes, focus changes and every setter all funnel into setClearIconVisibility, which picks one
 * of three states for that slot: the default icon when the text is empty, the clear icon when it
 * is not, or nothing when focus-only mode is on and the field is unfocused. Tapping inside the
 * clear icon's area empties the text, which in turn triggers the same refresh.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.altemex.widget.shape.view.ShapeEditText

/**
 * 可以清除内容的EditText
 */
class ClearEditText : ShapeEditText, TextWatcher, View.OnFocusChangeListener {
    // 默认图标
    private var mDefaultDrawable: Drawable? = null

    // 清除图标
    private lateinit var mClearDrawable: Drawable

    // 是否获得焦点
    private var mIsFocus = false

    // 获得焦点时是否显示图标
    private var mIsFocusVisibility = false

    /**
     * The default style attribute is the platform's edit-text style, so an instance built from
     * code without attributes still looks like a normal edit field.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, defStyleAttr, defStyleRes).apply {
            try {
                // The default icon is set before the clear icon, so its refresh call is skipped by
                // the initialization guard in setClearIconVisibility.
                setDefaultDrawable(getDrawable(R.styleable.ClearEditText_defaultIcon))

                // 未设置清空图标时使用默认的清空图标
                getDrawable(R.styleable.ClearEditText_clearIcon)?.let {
                    setClearDrawable(it)
                } ?: setClearDrawable(androidx.appcompat.R.drawable.abc_ic_clear_material)
                // The fallback is the field's current value, false, so the refresh inside
                // setFocusVisibility only runs when the attribute turns focus-only mode on.
                setFocusVisibility(getBoolean(R.styleable.ClearEditText_focusVisibility, mIsFocusVisibility))
            } finally {
                recycle()
            }
        }

        // The view listens to its own text and focus changes, and both listeners only refresh the
        // icon.
        addTextChangedListener(this)
        onFocusChangeListener = this

        setSingleLine()
        setInputType(inputType)
    }

    /**
     * 设置默认图标
     */
    fun setDefaultDrawable(@DrawableRes id: Int) {
        setDefaultDrawable(ContextCompat.getDrawable(context, id)!!)
    }

    /**
     * 设置默认图标
     */
    fun setDefaultDrawable(drawable: Drawable?) {
        // 防止同一个drawable对象设置两个控件或者同一个控件两次
        if (mDefaultDrawable == drawable) {
            // A null drawable passed while none is set also returns here without a refresh.
            return
        }

        mDefaultDrawable = drawable
        mDefaultDrawable?.apply {
            // setCompoundDrawables draws nothing for a drawable without bounds, so each drawable
            // is given its intrinsic size before it can be shown.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        setClearIconVisibility()
    }

    /**
     * 设置清空图标
     */
    fun setClearDrawable(@DrawableRes id: Int) {
        setClearDrawable(ContextCompat.getDrawable(context, id)!!)
    }

    /**
     * 设置清空图标
     */
    fun setClearDrawable(drawable: Drawable) {
        mClearDrawable = drawable
        mClearDrawable.setBounds(0, 0, mClearDrawable.intrinsicWidth, mClearDrawable.intrinsicHeight)

        setClearIconVisibility()
    }

    /**
     * 设置获得焦点时是否显示图标
     */
    fun setFocusVisibility(isFocusVisibility: Boolean) {
        if (mIsFocusVisibility != isFocusVisibility) {
            mIsFocusVisibility = isFocusVisibility
            setClearIconVisibility()
        }
    }

    /**
     * 设置清空图标显隐性
     */
    private fun setClearIconVisibility() {
        // The default icon is set before the clear icon during construction.
        if (!::mClearDrawable.isInitialized) return
        // Worked case: focus-only mode on, field unfocused, text "a" gives null; the same text
        // with focus-only mode off gives the clear icon whether focused or not.
        val drawable = if (text.toString().isEmpty()) {
            if (mIsFocusVisibility) {// 是否设置获得焦点时显示
                if (mIsFocus) {// 是否获得焦点
                    mDefaultDrawable// 获得焦点
                } else {
                    null// 没有获得焦点
                }
            } else {
                mDefaultDrawable// 没有设置获得焦点时显示
            }

        } else {
            if (mIsFocusVisibility) {
                if (mIsFocus) {
                    mClearDrawable
                } else {
                    null
                }
            } else {
                mClearDrawable
            }
        }

        // Only the right slot is replaced; the left, top and bottom drawables already on the view
        // are passed back unchanged.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
    }

    /**
     * 输入框字符串长度变化监听
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setClearIconVisibility()
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Example hit area: width 300, right padding 20 and a 48 px icon give x from 232 to 280,
     * between the top and bottom padding. A press that lifts there clears the text.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // compoundDrawables依次为左、上、右、下的图标
        if (compoundDrawables[2] != null && text.toString().isNotEmpty() && event.action == MotionEvent.ACTION_UP) {// 如果在右边显示
            val intrinsicWidth = mClearDrawable.intrinsicWidth
            // 删除图标的左边缘
            val startX = width - paddingRight - intrinsicWidth
            // 删除图标的右边缘
            val endX = width - paddingRight
            // 触摸点在编辑框带背景区域之内
            if (event.x >= startX && event.x <= endX && event.y >= paddingTop && event.y <= (height - paddingBottom)) {
                // Emptying the text fires onTextChanged, which swaps the clear icon back to the
                // default icon.
                setText("")
            }
        }

        // The event is always passed on, so normal cursor and focus handling still run after a
        // clear.
        return super.onTouchEvent(event)
    }

    /**
     * 改变图标的显示与隐藏
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        this.mIsFocus = hasFocus

        setClearIconVisibility()
    }
}
