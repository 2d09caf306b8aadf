/*
 * Converts FileData to and from JSON objects by handing each property to a Moshi adapter for its
 * type. Reading gathers values into locals and tracks in a bitmask which defaulted properties
 * appeared. It then calls the plain constructor when all of them appeared, or a constructor found
 * by reflection that fills in defaults otherwise. Writing emits all eight properties in
 * declaration order.
 */
package com.at.video.service.entity

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileData>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * this order must match the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "createAt",
      "status", "type", "img", "size", "progress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by status and type, the only non-nullable Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "img")

  /**
   * Uses the boxed Int type so that progress can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "progress")

  /**
   * Caches the defaults-filling constructor so reflection runs at most once per adapter in the
   * normal case; concurrent first calls may each look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<FileData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FileData").append(')') }

  override fun fromJson(reader: JsonReader): FileData {
    var name: String? = null
    var path: String? = null
    var createAt: String? = null
    var status: Int? = 0
    var type: Int? = 0
    var img: Uri? = null
    var size: String? = null
    var progress: Int? = null
    // Each cleared bit marks a parameter that was present in the JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> {
          path = nullableStringAdapter.fromJson(reader)
          // Bit 1 is path, and bits 1 to 7 follow parameter order; bit 0 for name is never cleared
          // because name has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          img = nullableUriAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          progress = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means bits 1 to 7 were all cleared, so every defaulted property was present. For
    // example, JSON with only name and path leaves mask0 as 0xfffffffd, so the reflective branch
    // runs and createAt becomes "2022-06-05 12:46".
    return if (mask0 == 0xffffff01.toInt()) {
      // status and type cannot be null here, because their bits are cleared only after the
      // unexpectedNull check has passed.
      FileData(
        name = name,
        path = path,
        createAt = createAt,
        status = status!!,
        type = type!!,
        img = img,
        size = size,
        progress = progress
      )
    } else {
      // The parameter types list the eight properties, then an Int mask and the marker type. Set
      // bits in mask0 make FileData use its declared defaults for those slots; values that were
      // read are passed as they are.
      val localConstructor: Constructor<FileData> = this.constructorRef ?:
          FileData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Uri::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          name,
          path,
          createAt,
          status,
          type,
          img,
          size,
          progress,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FileData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("createAt")
    nullableStringAdapter.toJson(writer, value_.createAt)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("img")
    nullableUriAdapter.toJson(writer, value_.img)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("progress")
    nullableIntAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }
}
