/*
 * Converts ConfigInfo to and from a JSON object with Moshi, using one shared String, int and
 * Boolean adapter for its fourteen fields. fromJson reads names in any order through the options
 * table, skips unknown names and rejects explicit nulls. Each field except userAgreement and
 * privacyPolicy clears its own bit in mask0 when read. If all twelve of those arrive, ConfigInfo
 * is built directly; otherwise a reflectively found constructor taking the mask fills in the
 * Kotlin defaults for the absent ones. toJson writes every field back out in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigInfo>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userAgreement", "privacyPolicy",
        "applicationCode", "appUpdateContent", "appDownloadUrl", "advLibId", "videoLibId",
        "imageLibId", "articleLibId", "isConfigEmail", "minoAddress", "appNames", "upgrade",
        "versionNames")
    /**
     * One instance serves every String field; it yields null for a JSON null, which fromJson turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userAgreement")
    /**
     * Adapter for primitive int, used for applicationCode and upgrade; a JSON null comes back as
     * null and is rejected by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "applicationCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isConfigEmail")

    @Volatile
    private var constructorRef: Constructor<ConfigInfo>? = null

    /**
     * The capacity of 32 is the exact length of "GeneratedJsonAdapter(ConfigInfo)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ConfigInfo").append(')') }

    override fun fromJson(reader: JsonReader): ConfigInfo {
        // These start non-null because the reflective constructor takes primitive int and boolean,
        // and passing null there would fail on unboxing; when the field is absent its bit stays
        // set and the value passed is ignored.
        var applicationCode: Int? = 0
        var isConfigEmail: Boolean? = false
        reader.beginObject()
        var appNames: String? = null
        var minoAddress: String? = null
        // One bit per parameter; a cleared bit means the value was read from JSON
        var mask0 = -1
        var articleLibId: String? = null
        var userAgreement: String? = null
        var privacyPolicy: String? = null
        var imageLibId: String? = null
        var appUpdateContent: String? = null
        var appDownloadUrl: String? = null
        var advLibId: String? = null
        var videoLibId: String? = null
        var versionNames: String? = null
        // Copies applicationCode's starting value, 0, for the same primitive-slot reason.
        var upgrade: Int? = applicationCode
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull rather than falling back to a
                // default; if a name appears twice, the later value wins, and the bit stays
                // cleared.
                0 -> userAgreement = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userAgreement", "userAgreement", reader)
                1 -> privacyPolicy = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
                2 -> {
                    applicationCode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("applicationCode", "applicationCode", reader)
                    // Starting from -1, with every bit set, this makes mask0 0xfffffffb, marking
                    // applicationCode as present.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    appUpdateContent = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("appUpdateContent", "appUpdateContent",
                                    reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    appDownloadUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("appDownloadUrl", "appDownloadUrl", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    advLibId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("advLibId", "advLibId", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    videoLibId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("videoLibId", "videoLibId", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    imageLibId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imageLibId", "imageLibId", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    articleLibId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("articleLibId", "articleLibId", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isConfigEmail = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isConfigEmail", "isConfigEmail", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    minoAddress = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("minoAddress", "minoAddress", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    appNames = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("appNames", "appNames", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    upgrade = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("upgrade", "upgrade", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    versionNames = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("versionNames", "versionNames", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc003 has only bits 0, 1 and 14 upward set, so it matches exactly when bits 2
        // through 13 were all cleared. If only upgrade is missing, bit 12 stays set, mask0 is
        // 0xffffd003, and control goes to the reflective path. The casts below hold because a
        // cleared bit means that variable was assigned a non-null value.
        if (mask0 == 0xffffc003.toInt()) {
            // Every parameter with a default was present, so the primary constructor is used
            return ConfigInfo(
                    userAgreement = userAgreement ?:
                            throw Util.missingProperty("userAgreement", "userAgreement", reader),
                    privacyPolicy = privacyPolicy ?:
                            throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader),
                    applicationCode = applicationCode as Int,
                    appUpdateContent = appUpdateContent as String,
                    appDownloadUrl = appDownloadUrl as String,
                    advLibId = advLibId as String,
                    videoLibId = videoLibId as String,
                    imageLibId = imageLibId as String,
                    articleLibId = articleLibId as String,
                    isConfigEmail = isConfigEmail as Boolean,
                    minoAddress = minoAddress as String,
                    appNames = appNames as String,
                    upgrade = upgrade as Int,
                    versionNames = versionNames as String
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<ConfigInfo> = this.constructorRef
                ?: ConfigInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 is passed as it stands, so each bit still set among 2 to 13 makes ConfigInfo use
        // its default for that parameter. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER
        // slot. The two required fields are still checked first and throw missingProperty when
        // absent.
        return localConstructor.newInstance(
                userAgreement ?:
                        throw Util.missingProperty("userAgreement", "userAgreement", reader),
                privacyPolicy ?:
                        throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader),
                applicationCode,
                appUpdateContent,
                appDownloadUrl,
                advLibId,
                videoLibId,
                imageLibId,
                articleLibId,
                isConfigEmail,
                minoAddress,
                appNames,
                upgrade,
                versionNames,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigInfo?) {
        // Only a null ConfigInfo is rejected here; wrapping the adapter with nullSafe handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written every time, in the same order as the options table,
        // whether or not the values equal their defaults.
        writer.beginObject()
        writer.name("userAgreement")
        stringAdapter.toJson(writer, value.userAgreement)
        writer.name("privacyPolicy")
        stringAdapter.toJson(writer, value.privacyPolicy)
        writer.name("applicationCode")
        intAdapter.toJson(writer, value.applicationCode)
        writer.name("appUpdateContent")
        stringAdapter.toJson(writer, value.appUpdateContent)
        writer.name("appDownloadUrl")
        stringAdapter.toJson(writer, value.appDownloadUrl)
        writer.name("advLibId")
        stringAdapter.toJson(writer, value.advLibId)
        writer.name("videoLibId")
        stringAdapter.toJson(writer, value.videoLibId)
        writer.name("imageLibId")
        stringAdapter.toJson(writer, value.imageLibId)
        writer.name("articleLibId")
        stringAdapter.toJson(writer, value.articleLibId)
        writer.name("isConfigEmail")
        booleanAdapter.toJson(writer, value.isConfigEmail)
        writer.name("minoAddress")
        stringAdapter.toJson(writer, value.minoAddress)
        writer.name("appNames")
        stringAdapter.toJson(writer, value.appNames)
        writer.name("upgrade")
        intAdapter.toJson(writer, value.upgrade)
        writer.name("versionNames")
        stringAdapter.toJson(writer, value.versionNames)
        writer.endObject()
    }
}
