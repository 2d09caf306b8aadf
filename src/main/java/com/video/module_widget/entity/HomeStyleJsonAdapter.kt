/*
 * Reads and writes HomeStyle as a JSON object with five keys, using one delegate adapter per
 * property type taken from the Moshi instance at construction. fromJson walks the object's names,
 * decodes each known key through its delegate, clears that key's bit in a mask and skips unknown
 * keys. The mask then picks between the plain constructor and a reflected default-argument
 * constructor, which is cached in constructorRef after the first lookup. toJson passes all five
 * properties to their delegates in a fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeStyleJsonAdapter(moshi: Moshi) : JsonAdapter<HomeStyle>() {
    /**
     * selectName returns a name's index in this list, so this order must match the when branches
     * in fromJson: background is 0 and footerBar is 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("background", "content", "playerBeforeAdv", "playerPauseAdv", "footerBar")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "background")

    private val nullableListOfNullableContentAdapter: JsonAdapter<List<Content>?> =
            moshi.adapter<List<Content>?>(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
            "content")

    /**
     * The same adapter is shared by playerBeforeAdv and playerPauseAdv.
     */
    private val nullableAdvAdapter: JsonAdapter<Adv?> = moshi.adapter<Adv?>(Adv::class.java, emptySet(), "playerBeforeAdv")

    private val nullableFooterBarAdapter: JsonAdapter<FooterBar?> =
            moshi.adapter<FooterBar?>(FooterBar::class.java, emptySet(), "footerBar")

    @Volatile
    private var constructorRef: Constructor<HomeStyle>? = null

    /**
     * A capacity of 31 is the exact length: 21 characters of prefix, 9 of the name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HomeStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeStyle {
        var background: String? = null
        var content: List<Content>? = null
        var playerBeforeAdv: Adv? = null
        var playerPauseAdv: Adv? = null
        var footerBar: FooterBar? = null
        // All 32 bits start set, and each key read clears its bit (background is bit 0, footerBar
        // bit 4), so a bit still set later means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    content = nullableListOfNullableContentAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    playerBeforeAdv = nullableAdvAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    playerPauseAdv = nullableAdvAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    footerBar = nullableFooterBarAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so every key was present, no default is
        // needed and the ordinary constructor is called.
        if (mask == 0xffffffe0.toInt()) {
            return HomeStyle(
                background = background,
                content = content,
                playerBeforeAdv = playerBeforeAdv,
                playerPauseAdv = playerPauseAdv,
                footerBar = footerBar
            )
        } else {
            // The synthetic constructor takes the five values, the mask and a marker, and for each
            // set bit it ignores the passed value and uses the declared default. Example: with
            // only background present the mask is 0xfffffffe, so the other four properties get
            // their defaults, all null.
            val localConstructor: Constructor<HomeStyle> = constructorRef ?:
                    HomeStyle::class.java.getDeclaredConstructor(String::class.java, List::class.java, Adv::class.java,
                    Adv::class.java, FooterBar::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent first calls may each look the constructor up and store it, and later
                // calls use whichever was stored.
                constructorRef = it
            }
            return localConstructor.newInstance(background, content, playerBeforeAdv, playerPauseAdv, footerBar, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeStyle?) {
        if (value_ == null) {
            // This adapter cannot write a null HomeStyle; wrapping it with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property goes through the same delegate used for reading, so a null property
        // reaches the writer as a null value.
        writer.beginObject()
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)

        writer.name("content")
        nullableListOfNullableContentAdapter.toJson(writer, value_.content)

        writer.name("playerBeforeAdv")
        nullableAdvAdapter.toJson(writer, value_.playerBeforeAdv)

        writer.name("playerPauseAdv")
        nullableAdvAdapter.toJson(writer, value_.playerPauseAdv)

        writer.name("footerBar")
        nullableFooterBarAdapter.toJson(writer, value_.footerBar)

        writer.endObject()
    }
}
