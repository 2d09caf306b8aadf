/*
 * Reads and writes a `Global` as a JSON object with eight fixed keys, using one Moshi adapter per
 * field type. `fromJson` matches each key against `options`, decodes the value with the matching
 * adapter and clears that key's bit in an int mask. If all eight keys were present, it calls the
 * constructor directly. Otherwise it calls the cached synthetic defaults constructor through
 * reflection, passing the mask so missing fields take their declared defaults. `toJson` writes the
 * eight keys back in the same order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Global>() {
    /**
     * The order of these names is what `selectName` returns as an index, so each `when` branch
     * below and its mask bit (1 shl index) depend on it; reordering the list means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primaryColor",
        "tagStyle",
        "loadIcon",
        "searchIcon",
        "change",
        "footer",
        "tag",
        "homeEntryMenuEnable",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "primaryColor",
        )

    /**
     * One Int adapter is shared by `tagStyle`, `loadIcon` and `searchIcon`.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "tagStyle",
        )

    private val changeAdapter: JsonAdapter<Change> =
        moshi.adapter(
            Change::class.java,
            emptySet(),
            "change",
        )

    private val footerAdapter: JsonAdapter<Footer> =
        moshi.adapter(
            Footer::class.java,
            emptySet(),
            "footer",
        )

    private val tagAdapter: JsonAdapter<Tag> =
        moshi.adapter(
            Tag::class.java,
            emptySet(),
            "tag",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "homeEntryMenuEnable",
        )

    @Volatile
    private var constructorRef: Constructor<Global>? = null

    /**
     * The capacity of 28 is the exact length: 21 characters for "GeneratedJsonAdapter(", 6 for
     * "Global" and 1 for ')'.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Global").append(')')
    }

    override fun fromJson(reader: JsonReader): Global {
        var primaryColor: String? = null
        // The Int and Boolean locals start at 0 and false rather than null, so an absent key still
        // passes a non-null value into a primitive slot of the reflective constructor; the mask
        // bit makes the constructor use its default instead.
        var tagStyle: Int? = 0
        var loadIcon: Int? = 0
        var searchIcon: Int? = 0
        var change: Change? = null
        var footer: Footer? = null
        var tag: Tag? = null
        var homeEntryMenuEnable: Boolean? = false

        reader.beginObject()
        // -1 has every bit set; each decoded key clears its own bit, so a bit still set marks a
        // key that was absent.
        var mask: kotlin.Int = -1
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected with `Util.unexpectedNull` instead of
                    // being stored, so a cleared bit always means a non-null value was assigned.
                    primaryColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "primaryColor",
                                "primaryColor",
                                reader,
                            )

                    mask = mask and 1.inv()
                }

                1 -> {
                    tagStyle =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagStyle", "tagStyle", reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    loadIcon =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("loadIcon", "loadIcon", reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    searchIcon =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchIcon", "searchIcon", reader)

                    mask = mask and 8.inv()
                }

                4 -> {
                    change =
                        changeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("change", "change", reader)

                    mask = mask and 16.inv()
                }

                5 -> {
                    footer =
                        footerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("footer", "footer", reader)

                    mask = mask and 32.inv()
                }

                6 -> {
                    tag =
                        tagAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tag", "tag", reader)

                    mask = mask and 64.inv()
                }

                7 -> {
                    homeEntryMenuEnable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "homeEntryMenuEnable",
                                "homeEntryMenuEnable",
                                reader,
                            )

                    mask = mask and 128.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means the low eight bits are all cleared, i.e. every key appeared; the `!!`
        // casts then cannot fail. With only `primaryColor` and `tag` present, the mask is -1 & ~1
        // & ~64 = 0xFFFFFFBE, so the reflective branch runs.
        if (mask == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Global(
                primaryColor = primaryColor!!,
                tagStyle = tagStyle!!,
                loadIcon = loadIcon!!,
                searchIcon = searchIcon!!,
                change = change!!,
                footer = footer!!,
                tag = tag!!,
                homeEntryMenuEnable = homeEntryMenuEnable!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Global> = this.constructorRef ?:
                Global::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Change::class.java,
                        Footer::class.java,
                        Tag::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // The mask's remaining set bits tell Kotlin's synthetic constructor which arguments to
            // replace with defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                primaryColor,
                tagStyle,
                loadIcon,
                searchIcon,
                change,
                footer,
                tag,
                homeEntryMenuEnable,
                mask,
                null /* DefaultConstructorMarker */,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Global?,
    ) {
        // Nullable values must be handled by wrapping this adapter with `nullSafe()`; here a null
        // value throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written unconditionally, under the same names and in the same order as
        // `options`.
        writer.beginObject()
        writer.name("primaryColor")
        stringAdapter.toJson(writer, value.primaryColor)

        writer.name("tagStyle")
        intAdapter.toJson(writer, value.tagStyle)

        writer.name("loadIcon")
        intAdapter.toJson(writer, value.loadIcon)

        writer.name("searchIcon")
        intAdapter.toJson(writer, value.searchIcon)

        writer.name("change")
        changeAdapter.toJson(writer, value.change)

        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)

        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)

        writer.name("homeEntryMenuEnable")
        booleanAdapter.toJson(writer, value.homeEntryMenuEnable)

        writer.endObject()
    }
}
