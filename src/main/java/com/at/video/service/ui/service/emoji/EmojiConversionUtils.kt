package com.at.video.service.ui.service.emoji

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.at.video.service.R

/**
 * The emoji of the chat: codes such as "[表情1]" in the text, drawn as images. The code-to-image
 * table is the asset service_emoji.txt, whose n-th code is drawable service_ic_emoji_n.
 */
object EmojiConversionUtils {
    private const val PAGE_SIZE = 20
    private val faces = LinkedHashMap<String, Int>()
    private val codeRegex = Regex("\\[[^\\[\\]]+]")

    /**
     * Pages of 20 emoji followed by the delete key, for the panel.
     */
    var emojiLists: List<List<EmojiEntry>>? = null

    fun init(context: Context) {
        faces.clear()
        context.assets.open("service_emoji.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.forEachIndexed { i, code ->
                faces[code.trim()] = context.resources.getIdentifier(
                    "service_ic_emoji_${i + 1}", "drawable", context.packageName
                )
            }
        }
        emojiLists = faces.map { EmojiEntry(it.value, it.key) }.chunked(PAGE_SIZE).map { page ->
            page + List(PAGE_SIZE - page.size) { EmojiEntry(0, null) } +
                EmojiEntry(R.drawable.service_ic_emoji_item_delete, null)
        }
    }

    /**
     * The code as text with its image over it, to append to the input.
     */
    fun addFace(context: Context, resId: Int, character: String): SpannableString {
        val span = SpannableString(character)
        span.setSpan(imageSpan(context, resId), 0, character.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * The text with every known code drawn as its image.
     */
    fun getExpressionString(context: Context, text: CharSequence): SpannableString {
        if (faces.isEmpty()) init(context)
        val span = SpannableString(text)
        codeRegex.findAll(text).forEach { m ->
            val resId = faces[m.value] ?: return@forEach
            span.setSpan(imageSpan(context, resId), m.range.first, m.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    private fun imageSpan(context: Context, resId: Int): ImageSpan {
        val size = context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
        val drawable = ContextCompat.getDrawable(context, resId)!!
        drawable.setBounds(0, 0, size, size)
        return ImageSpan(drawable)
    }
}
