/*
 * Reads and writes HistoryBean JSON through Moshi, with one adapter for each field kind: nullable
 * String, nullable Int, and non-null Boolean and String. fromJson collects each field into a local
 * and records in mask0 which of the two defaulted parameters, is_selected and hisTag, were seen.
 * If both were seen, it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor by reflection and passes mask0, so the missing ones take their declared
 * defaults. toJson writes all fourteen keys in declaration order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class HistoryBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryBean>() {

    /**
     * Option indices 0 to 13 match the when branches in fromJson and the constructor parameter
     * positions, and the mask bits rely on that match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "belong_app_id",
        "cover",
        "created_at",
        "episode",
        "id",
        "name",
        "percentage",
        "progress",
        "resource_id",
        "type",
        "updated_at",
        "user_id",
        "is_selected",
        "hisTag"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "belong_app_id")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_selected")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hisTag")

    // Cached synthetic constructor that applies defaults by bit mask
    @Volatile
    private var constructorRef: Constructor<HistoryBean>? = null

    override fun fromJson(reader: JsonReader): HistoryBean {
        var belongAppId: String? = null
        var cover: String? = null
        var createdAt: String? = null
        var episode: String? = null
        var id: String? = null
        var name: String? = null
        var percentage: String? = null
        var progress: String? = null
        var resourceId: String? = null
        var type: Int? = null
        var updatedAt: String? = null
        var userId: String? = null
        // Starts as false so that a non-null value always reaches the primitive boolean parameter
        // on the reflective path. When the key is absent, bit 12 stays set and the constructor
        // uses the declared default instead.
        var isSelected: Boolean? = false
        // Stays null when the key is absent; bit 13 then stays set and the constructor substitutes
        // the declared empty-string default.
        var hisTag: String? = null
        // Starts with every bit set. A set bit n means parameter n takes its default, so only bits
        // 12 and 13 are ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable fields treat a JSON null and an absent key alike and leave the local
                // null either way. A repeated key keeps its last value.
                0 -> belongAppId = nullableStringAdapter.fromJson(reader)
                1 -> cover = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> episode = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> percentage = nullableStringAdapter.fromJson(reader)
                7 -> progress = nullableStringAdapter.fromJson(reader)
                8 -> resourceId = nullableStringAdapter.fromJson(reader)
                9 -> type = nullableIntAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
                11 -> userId = nullableStringAdapter.fromJson(reader)
                12 -> {
                    isSelected =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "is_selected", "is_selected", reader
                        )
                    // Clears bit 12 (0x1000): -1 becomes 0xFFFFEFFF, which marks is_selected as
                    // supplied. A JSON null here throws instead of falling back to the default.
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    hisTag =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hisTag", "hisTag", reader
                        )
                    // Clears bit 13 (0x2000), which marks hisTag as supplied.
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }


                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: with both keys present, mask0 is -1 with 0x1000 and 0x2000 cleared, which is
        // 0xFFFFCFFF. With only is_selected present, it is 0xFFFFEFFF, which falls through so that
        // hisTag gets its default empty string.
        if (mask0 == 0xFFFFCFFF.toInt()) {
            // All parameters with defaults were present: call the constructor directly
            return HistoryBean(
                belongAppId,
                cover,
                createdAt,
                episode,
                id,
                name,
                percentage,
                progress,
                resourceId,
                type,
                updatedAt,
                userId,
                isSelected!!,
                hisTag!!
            )
        }

        // Some defaulted parameters are missing: use the synthetic default constructor
        var localConstructor = constructorRef
        // The constructor is looked up once and cached. Concurrent first calls may each look it
        // up, and each stores a constructor with the same signature.
        if (localConstructor == null) {
            // This parameter list must match the synthetic constructor exactly: the fourteen
            // declared types, with type boxed and is_selected primitive, followed by the int mask
            // and the DefaultConstructorMarker. Any mismatch throws NoSuchMethodException.
            localConstructor = HistoryBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // The trailing null fills the marker slot. An exception thrown inside the constructor
        // reaches the caller wrapped by reflection as InvocationTargetException.
        return localConstructor!!.newInstance(
            belongAppId,
            cover,
            createdAt,
            episode,
            id,
            name,
            percentage,
            progress,
            resourceId,
            type,
            updatedAt,
            userId,
            isSelected,
            hisTag,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value_: HistoryBean?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("belong_app_id")
        // Null values go to the nullable adapters unchanged, and the writer's settings decide
        // whether a null-valued key appears in the output.
        nullableStringAdapter.toJson(writer, value_!!.belong_app_id)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("episode")
        nullableStringAdapter.toJson(writer, value_.episode)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("percentage")
        nullableStringAdapter.toJson(writer, value_.percentage)
        writer.name("progress")
        nullableStringAdapter.toJson(writer, value_.progress)
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value_.resource_id)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("is_selected")
        // is_selected and hisTag are always written, so reading the output back restores them as
        // supplied values rather than defaults.
        booleanAdapter.toJson(writer, value_.is_selected)
        writer.name("hisTag")
        stringAdapter.toJson(writer, value_.hisTag)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HistoryBean)"
    }

}
