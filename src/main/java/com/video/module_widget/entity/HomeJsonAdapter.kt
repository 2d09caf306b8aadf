/*
 * Reads and writes a `Home` as a JSON object with four keys. `fromJson` tracks which keys were
 * seen in an int mask, one bit per key. When all four are present, it builds `Home` directly.
 * Otherwise it calls the cached synthetic defaults constructor through reflection with the mask,
 * so absent keys get `Home`'s declared defaults: empty lists or null. `toJson` writes all four
 * keys in a fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.video.module_widget.entity.home.Adv
import java.lang.reflect.Constructor

class HomeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Home>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topBar",
        "noticeBar",
        "dialogAdv",
        "bottomFloatAdv",
    )

    private val listOfTopBarAdapter: JsonAdapter<List<TopBar>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopBar::class.java),
            emptySet(),
            "topBar",
        )

    private val listOfContentAdapter: JsonAdapter<List<Content>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Content::class.java),
            emptySet(),
            "noticeBar",
        )

    /**
     * A single nullable adapter is used for both `dialogAdv` and `bottomFloatAdv`.
     */
    private val nullableAdvAdapter: JsonAdapter<Adv?> =
        moshi.adapter(
            Adv::class.java,
            emptySet(),
            "dialogAdv",
        )

    /**
     * Caches the reflective constructor after its first lookup. Concurrent first calls may each
     * look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Home>? = null

    /**
     * 26 is the exact length: 21 for "GeneratedJsonAdapter(", 4 for "Home" and 1 for ')'.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Home").append(')')
    }

    override fun fromJson(reader: JsonReader): Home {
        var topBar: List<TopBar>? = null
        var noticeBar: List<Content>? = null
        var dialogAdv: Adv? = null
        var bottomFloatAdv: Adv? = null

        reader.beginObject()
        // All bits start set; each key that appears clears bit 1 shl its index in `options`.
        var mask: kotlin.Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The two list fields reject an explicit JSON null, so a cleared bit for them
                    // always means a non-null list.
                    topBar =
                        listOfTopBarAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("topBar", "topBar", reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    noticeBar =
                        listOfContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noticeBar", "noticeBar", reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    // No null check here: a JSON null is stored and the bit is still cleared, so
                    // the explicit null is passed on rather than the default.
                    dialogAdv =
                        nullableAdvAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    bottomFloatAdv =
                        nullableAdvAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means the low four bits are cleared, i.e. every key appeared. With only
        // `dialogAdv` present, the mask is -1 & ~4 = 0xFFFFFFFB; bits 1, 2 and 8 stay set, so
        // `topBar`, `noticeBar` and `bottomFloatAdv` fall back to their defaults.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Home(
                topBar = topBar!!,
                noticeBar = noticeBar!!,
                dialogAdv = dialogAdv,
                bottomFloatAdv = bottomFloatAdv,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Home> = this.constructorRef ?:
                Home::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Adv::class.java,
                        Adv::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Null locals for absent keys are harmless here, because these parameters are all
            // reference types and the set mask bits make the constructor ignore them.
            return localConstructor.newInstance(
                topBar,
                noticeBar,
                dialogAdv,
                bottomFloatAdv,
                mask,
                null /* DefaultConstructorMarker */,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Home?,
    ) {
        // A null `Home` throws; wrap the adapter with `nullSafe()` to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in `options` order, including the nullable advert fields.
        writer.beginObject()
        writer.name("topBar")
        listOfTopBarAdapter.toJson(writer, value.topBar)

        writer.name("noticeBar")
        listOfContentAdapter.toJson(writer, value.noticeBar)

        writer.name("dialogAdv")
        nullableAdvAdapter.toJson(writer, value.dialogAdv)

        writer.name("bottomFloatAdv")
        nullableAdvAdapter.toJson(writer, value.bottomFloatAdv)

        writer.endObject()
    }
}
