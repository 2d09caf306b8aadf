/*
 * Converts ArticleList objects to and from JSON with Moshi, reading the five names through an
 * options table and delegating each value to one of three adapters. fromJson clears bit 2 of a
 * mask when code is read. With code present it calls the constructor directly; without it, a
 * cached reflective defaults constructor receives the mask, so code takes its declared default of
 * 200.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleListJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<ArticleList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason", "message")

    /**
     * Built for the parameterized type List<Article>, so each element is read and written by
     * whatever adapter this Moshi instance supplies for Article.
     */
    private val nullableListOfArticleAdapter: JsonAdapter<List<Article>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "total")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ArticleList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleList)"

    override fun fromJson(reader: JsonReader): ArticleList {
        var list: List<Article>? = null
        var total: String? = null
        // A placeholder 0: when code is absent, bit 2 stays set and the defaults constructor
        // substitutes 200.
        var code: Int = 0
        var reason: String? = null
        var message: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfArticleAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // An explicit null code throws, and only an absent code falls back to the
                    // default; 0xfffffffb clears bit 2, the position of code among the constructor
                    // parameters.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> reason = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"code":401} gives mask 0xfffffffb and a direct call with code 401, while
        // {"list":[]} leaves mask at -1, so the path below yields code 200.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ArticleList(
                list = list,
                total = total,
                code = code,
                reason = reason,
                message = message
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION")
        val localConstructor = this.constructorRef ?: ArticleList::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the lookup's signature: the five properties, then the mask as the extra
        // Int, then null for the marker parameter.
        return localConstructor.newInstance(
            list,
            total,
            code,
            reason,
            message,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfArticleAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
