/*
 * Connects an emoji panel to a text field and switches between the panel and the soft keyboard. On
 * creation it loads the emoji pages, initializing EmojiConversionUtils if it has none, and puts
 * them into a ViewPager2 with an indicator. A global layout listener on the content view detects
 * the keyboard by how far the visible frame has shrunk. It resizes the content and hides or shows
 * the panel. onClick and that listener share mIsShowEmoji and mIsInputMethodOpen, so a click only
 * requests a change, and the listener applies it when the layout actually changes.
 */
package com.at.video.service.ui.service.emoji

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.at.video.service.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.altemex.utils.KeyBoardUtils
import com.altemex.widget.RectIndicatorView

class EmojiWidget(
    private val mActivity: Activity,
    mVpEmoji: ViewPager2,
    mIndicator: RectIndicatorView,
    private val mEmoji: View,
    private val mEdContent: EditText,
    private val mIvEmoji: ImageView,
) : OnItemClickListener, View.OnClickListener {

    /**
     * Starts true, so the first keyboard opening hides the panel and clears this flag.
     */
    private var mIsShowEmoji = true

    private var mIsInputMethodOpen = false

    /**
     * The full content height, used as the baseline for keyboard detection; it is never updated
     * after the first nonzero read.
     */
    private var mContentHeight = 0

    private var emojis: List<List<EmojiEntry>>? = null

    init {
        mIvEmoji.setOnClickListener(this)

        emojis = EmojiConversionUtils.emojiLists
        if (emojis.isNullOrEmpty()) {
            EmojiConversionUtils.init(mActivity)
            emojis = EmojiConversionUtils.emojiLists
        }

        // Keeps up to 6 * 7 = 42 recycled cells of view type 0, shared by all pages.
        val pool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 6 * 7) }
        val adapter = EmojiAdapter(pool)
        // The !! throws if emojis is still null after initialization.
        adapter.setNewInstance(emojis!!.toMutableList())
        adapter.setItemClickListener(this)
        mVpEmoji.adapter = adapter

        mIndicator.setupWithViewPager(mVpEmoji)

        observerSoftInput()
    }

    private fun observerSoftInput() {
        val mChildOfContent: View = mActivity.findViewById(android.R.id.content)
        // Posting reads the height once layout has run; the listener also fills it if it is still
        // 0.
        mChildOfContent.post {
            mContentHeight = mChildOfContent.height
        }
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (mContentHeight == 0)
                mContentHeight = mChildOfContent.height

            val r = Rect()
            mChildOfContent.getWindowVisibleDisplayFrame(r)
            // Example: with a baseline of 2000 and r.bottom at 1200, the gap of 800 is at least
            // 200, so the keyboard counts as open and the content is shrunk to 1200.
            val usableHeightNow = r.bottom
            val frameLayoutParams = mChildOfContent.layoutParams

            // The open flag makes each branch run only on a state change, not on every layout
            // pass.
            if (mContentHeight - usableHeightNow >= 200 && !mIsInputMethodOpen) {
                // 键盘被打开，如果是在键盘已打开但表情包面板打开了的情况下,更新屏幕显示
                if (mIsShowEmoji) {
                    mEmoji.visibility = View.GONE
                    mIsShowEmoji = false
                }
                frameLayoutParams.height = usableHeightNow
                mChildOfContent.layoutParams = frameLayoutParams
                mIsInputMethodOpen = true
            } else if (mIsInputMethodOpen && (mContentHeight - usableHeightNow < 200)) {
                if (mIsShowEmoji) {
                    mEmoji.visibility = View.VISIBLE
                }
                // The keyboard has closed, so the content goes back to full height.
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mChildOfContent.layoutParams = frameLayoutParams
                mIsInputMethodOpen = false
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is the inner page adapter, so getItem returns the tapped entry.
        val emojiEntry = adapter.getItem(position) as EmojiEntry
        if (emojiEntry.id == R.drawable.service_ic_emoji_item_delete) {
            val selection = mEdContent.selectionStart
            val text = mEdContent.text.toString()
            if (selection > 0) {
                // substring(selection - 1, selection) is the single character just before the
                // caret, so this matches when the caret sits after a "]".
                if ("]" == text.substring(selection - 1, selection)) {
                    // Removes from the last "[" before the caret, taking out the whole emoji code
                    // at once.
                    val start = text.lastIndexOf("[", selection - 1)
                    // Example: in "ab[xy]" with the caret at 6, the "[" is found at 2 and
                    // characters 2 to 6 are deleted, leaving "ab".
                    val end = selection
                    if (start >= 0) {
                        mEdContent.text.delete(start, end)
                        return
                    }
                }

                // Reached when the caret is not after "]" or no "[" precedes it, and it deletes
                // one character.
                mEdContent.text.delete(selection - 1, selection)
            }
        }

        if (!emojiEntry.character.isNullOrEmpty()) {
            val emo = EmojiConversionUtils.addFace(mActivity, emojiEntry.id, emojiEntry.character)
            // append adds the value from addFace to the end of the text, not at the caret.
            mEdContent.append(emo)
        }
    }

    override fun onClick(v: View) {
        // Opening the keyboard makes the layout listener hide the panel and clear mIsShowEmoji.
        if (mIsShowEmoji) {
            // 如果现在是打开表情面板的时候，点击则关闭表情面板，同时打开键盘
            KeyBoardUtils.openKeyboard(mEdContent)
        } else {
            // 否则关闭键盘,打开表情面板
            mIsShowEmoji = true
            // With the keyboard open, the panel is shown again when the keyboard closes, which the
            // layout listener detects.
            if (mIsInputMethodOpen)
                closeKeyboard(mEdContent)
            else
                mEmoji.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing if the input method service is unavailable; focus is cleared before the
     * keyboard is hidden.
     */
    private fun closeKeyboard(view: View) {
        val context = view.context
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        view.clearFocus()
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
