/*
 * Maps CollectionConfig to and from a JSON object with one integer key, style, through Moshi.
 * fromJson records in bit 0 of a mask whether style appeared. If it did, the constructor is called
 * directly; otherwise a cached reflective defaults constructor supplies style 1. toJson always
 * writes style.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "style")

    @Volatile
    private var constructorRef: Constructor<CollectionConfig>? = null
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CollectionConfig").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CollectionConfig {
        var arg0: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    arg0 = this.intAdapter.fromJson(reader)
                    if (arg0 == null) {
                        // An explicit JSON null is an error, not a request for the default.
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole so that later keys still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":5} leaves the mask at -1, so the reflective branch returns
        // CollectionConfig(1), while {"style":3} clears bit 0 and returns CollectionConfig(3)
        // directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            CollectionConfig(arg0 as Int)
        } else {
            val localConstructor: Constructor<CollectionConfig> = this.constructorRef ?:
                    CollectionConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // On this branch arg0 is always the placeholder 0, which is replaced by the default
            // because bit 0 is still set.
            localConstructor.newInstance(arg0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CollectionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        this.intAdapter.toJson(writer, value_.style)
        writer.endObject()
    }
}
