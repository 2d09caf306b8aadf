/*
 * Converts RecommendBean between its JSON object form and the Kotlin type using Moshi. Every field
 * except code is nullable and stays null when absent. Only code, which has a default, is tracked
 * in mask0. If code is absent, construction goes through a cached defaults-aware constructor.
 * toJson writes all seven names in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBean>() {
    @Volatile
    private var constructorRef: Constructor<RecommendBean>? = null

    /**
     * selectName returns an index into this list, which the when branches match. Unlisted names
     * give -1 and are skipped along with their values.
     */
    private val options = JsonReader.Options.of(
        "latest_list",
        "hot_list",
        "free_list",
        "category_list",
        "code",
        "reason",
        "message"
    )

    /**
     * Reused for latest_list, hot_list and free_list.
     */
    private val nullableArticleListAdapter = moshi.adapter<ArticleList?>(
        ArticleList::class.java,
        emptySet(), "latest_list"
    )

    private val nullableCategoryListAdapter =
        moshi.adapter<CategoryList?>(CategoryList::class.java, emptySet(), "category_list")
    /**
     * Reads a primitive int, so an explicit JSON null for code makes fromJson throw instead of
     * storing a value.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")

    /**
     * Shared by reason and message.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): RecommendBean {
        var latestList: ArticleList? = null
        var hotList: ArticleList? = null
        var freeList: ArticleList? = null
        var categoryList: CategoryList? = null
        // 0 is only a placeholder. If code is never read, bit 4 stays set and the constructor's
        // default replaces it.
        var code = 0
        var reason: String? = null
        var message: String? = null
        reader.beginObject()
        // Only bit 4 (value 16) is cleared, when code is read. The nullable fields need no bit
        // because null is already their value when absent.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latestList = nullableArticleListAdapter.fromJson(reader)
                }

                1 -> {
                    hotList = nullableArticleListAdapter.fromJson(reader)
                }

                2 -> {
                    freeList = nullableArticleListAdapter.fromJson(reader)
                }

                3 -> {
                    categoryList = nullableCategoryListAdapter.fromJson(reader)
                }

                4 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 is -1 with only bit 4 cleared, meaning code was present. Example: a body without
        // "code" leaves mask0 at -1, so the else branch runs and the object gets code 200 from its
        // default rather than 0.
        if (mask0 == (-17)) {
            return RecommendBean(
                latest_list = latestList,
                hot_list = hotList,
                free_list = freeList,
                category_list = categoryList,
                code = code,
                reason = reason,
                message = message
            )
        } else {
            // "code" is missing: use the synthetic constructor so its default applies.
            val localConstructor: Constructor<RecommendBean> = this.constructorRef
                ?: RecommendBean::class.java.getDeclaredConstructor(
                    ArticleList::class.java, ArticleList::class.java, ArticleList::class.java,
                    CategoryList::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is passed as the Kotlin defaults bitmask, so a set bit 4 selects the default
            // for code. The trailing null fills the marker parameter.
            val result = localConstructor.newInstance(
                latestList,
                hotList,
                freeList,
                categoryList,
                code,
                reason,
                message,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendBean?) {
        // Null input is not written here; callers that need it must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_list")
        nullableArticleListAdapter.toJson(writer, value_.latest_list)
        writer.name("hot_list")
        nullableArticleListAdapter.toJson(writer, value_.hot_list)
        writer.name("free_list")
        nullableArticleListAdapter.toJson(writer, value_.free_list)
        writer.name("category_list")
        nullableCategoryListAdapter.toJson(writer, value_.category_list)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(RecommendBean).
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "RecommendBean"
                + ')')
    }
}
