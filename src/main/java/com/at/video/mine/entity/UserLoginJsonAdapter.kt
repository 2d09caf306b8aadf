/*
 * Converts the nested user object of the login response to and from UserLogin through Moshi. None
 * of its 29 fields is required and all are nullable, so fromJson gathers whatever keys appear into
 * locals and calls the constructor with all of them by name. Missing keys and JSON nulls both end
 * up as null. toJson writes all 29 keys back in the same order as the options list, using one
 * shared String adapter and one shared nullable Int adapter.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLoginJsonAdapter(moshi: Moshi) : JsonAdapter<UserLogin>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a key in the middle shifts every later index;
     * for example, is_vip sits at index 13 and mobile_country_code at 28.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active_time",
        "avatar",
        "belong_app_id",
        "belong_app_name",
        "belong_webmaster_id",
        "belong_webmaster_name",
        "created_at",
        "email",
        "gold_coin_balance",
        "id",
        "is_normal_account",
        "is_normal_transaction",
        "is_online",
        "is_vip",
        "login_addr",
        "login_browser_version",
        "login_device_name",
        "login_ip",
        "login_source",
        "login_system_version",
        "login_time",
        "login_times",
        "nickname",
        "phone_number",
        "registered_source",
        "updated_at",
        "username",
        "vip_expire_date",
        "mobile_country_code",
    )
    /**
     * Shared by all 23 String fields, not only active_time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "active_time")
    /**
     * Int::class.javaObjectType asks for the boxed Integer, so the adapter can return null for a
     * JSON null; it serves the six Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "is_normal_account")

    /**
     * Returns a fixed description naming the adapted type; the builder capacity only pre-sizes the
     * buffer.
     */
    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("UserLogin").append(')')
            .toString()
    }

    /**
     * Reads one JSON object and never throws for a missing key; it fails only on malformed JSON or
     * a value the field's adapter cannot read.
     */
    override fun fromJson(reader: JsonReader): UserLogin {
        // Every local starts at null, which is also the value passed on when its key never
        // appears.
        var active_time: String? = null
        var avatar: String? = null
        var belong_app_id: String? = null
        var belong_app_name: String? = null
        var belong_webmaster_id: String? = null
        var belong_webmaster_name: String? = null
        var created_at: String? = null
        var email: String? = null
        var gold_coin_balance: String? = null
        var id: String? = null
        // These fields stay as Int? numbers; UserLoginInfo treats only is_vip == 1 as membership.
        var is_normal_account: Int? = null
        var is_normal_transaction: Int? = null
        var is_online: Int? = null
        var is_vip: Int? = null
        var login_addr: String? = null
        var login_browser_version: String? = null
        var login_device_name: String? = null
        var login_ip: String? = null
        var login_source: Int? = null
        var login_system_version: String? = null
        var login_time: String? = null
        var login_times: String? = null
        var nickname: String? = null
        var phone_number: String? = null
        var registered_source: Int? = null
        var updated_at: String? = null
        var username: String? = null
        var vip_expire_date: String? = null
        var mobile_country_code: String? = null
        // beginObject requires the current token to open an object; the loop then consumes keys
        // until the matching close.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prebuilt options and returns its index,
            // or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are dropped along with their value, whatever its shape, so
                    // extra server fields never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> active_time = nullableStringAdapter.fromJson(reader)
                1 -> avatar = nullableStringAdapter.fromJson(reader)
                2 -> belong_app_id = nullableStringAdapter.fromJson(reader)
                3 -> belong_app_name = nullableStringAdapter.fromJson(reader)
                4 -> belong_webmaster_id = nullableStringAdapter.fromJson(reader)
                5 -> belong_webmaster_name = nullableStringAdapter.fromJson(reader)
                6 -> created_at = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> gold_coin_balance = nullableStringAdapter.fromJson(reader)
                9 -> id = nullableStringAdapter.fromJson(reader)
                // The Int fields go through nullableIntAdapter; moving a key to the String adapter
                // would change the JSON type expected for it.
                10 -> is_normal_account = nullableIntAdapter.fromJson(reader)
                11 -> is_normal_transaction = nullableIntAdapter.fromJson(reader)
                12 -> is_online = nullableIntAdapter.fromJson(reader)
                13 -> is_vip = nullableIntAdapter.fromJson(reader)
                14 -> login_addr = nullableStringAdapter.fromJson(reader)
                15 -> login_browser_version = nullableStringAdapter.fromJson(reader)
                16 -> login_device_name = nullableStringAdapter.fromJson(reader)
                17 -> login_ip = nullableStringAdapter.fromJson(reader)
                18 -> login_source = nullableIntAdapter.fromJson(reader)
                19 -> login_system_version = nullableStringAdapter.fromJson(reader)
                // login_time, like gold_coin_balance, stays a raw string; UserLoginInfo only
                // passes it through toString.
                20 -> login_time = nullableStringAdapter.fromJson(reader)
                21 -> login_times = nullableStringAdapter.fromJson(reader)
                22 -> nickname = nullableStringAdapter.fromJson(reader)
                23 -> phone_number = nullableStringAdapter.fromJson(reader)
                24 -> registered_source = nullableIntAdapter.fromJson(reader)
                25 -> updated_at = nullableStringAdapter.fromJson(reader)
                26 -> username = nullableStringAdapter.fromJson(reader)
                27 -> vip_expire_date = nullableStringAdapter.fromJson(reader)
                // Index 28 is the last options entry; a new key needs both a new options entry and
                // a branch here.
                28 -> mobile_country_code = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, leaving the caller's reader positioned after this
        // object.
        reader.endObject()
        // Named arguments bind each local to its parameter even if the constructor's parameter
        // order differs from the options order.
        return UserLogin(
            active_time = active_time,
            avatar = avatar,
            belong_app_id = belong_app_id,
            belong_app_name = belong_app_name,
            belong_webmaster_id = belong_webmaster_id,
            belong_webmaster_name = belong_webmaster_name,
            created_at = created_at,
            email = email,
            gold_coin_balance = gold_coin_balance,
            id = id,
            is_normal_account = is_normal_account,
            is_normal_transaction = is_normal_transaction,
            is_online = is_online,
            is_vip = is_vip,
            login_addr = login_addr,
            login_browser_version = login_browser_version,
            login_device_name = login_device_name,
            login_ip = login_ip,
            login_source = login_source,
            login_system_version = login_system_version,
            login_time = login_time,
            login_times = login_times,
            nickname = nickname,
            phone_number = phone_number,
            registered_source = registered_source,
            updated_at = updated_at,
            username = username,
            vip_expire_date = vip_expire_date,
            mobile_country_code = mobile_country_code
        )
    }

    /**
     * Writes one object with every key; null fields are handed to the adapters as null, and
     * whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserLogin?) {
        // A null UserLogin is rejected here; nullSafe() is the wrapper for writing nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options, so output from this adapter reads back through
        // the same indices.
        writer.beginObject()
        writer.name("active_time")
        nullableStringAdapter.toJson(writer, value_.active_time)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("belong_app_id")
        nullableStringAdapter.toJson(writer, value_.belong_app_id)
        writer.name("belong_app_name")
        nullableStringAdapter.toJson(writer, value_.belong_app_name)
        writer.name("belong_webmaster_id")
        nullableStringAdapter.toJson(writer, value_.belong_webmaster_id)
        writer.name("belong_webmaster_name")
        nullableStringAdapter.toJson(writer, value_.belong_webmaster_name)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gold_coin_balance")
        nullableStringAdapter.toJson(writer, value_.gold_coin_balance)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is_normal_account")
        nullableIntAdapter.toJson(writer, value_.is_normal_account)
        writer.name("is_normal_transaction")
        nullableIntAdapter.toJson(writer, value_.is_normal_transaction)
        writer.name("is_online")
        nullableIntAdapter.toJson(writer, value_.is_online)
        // is_vip is written back as a number, so a round trip keeps the membership check in
        // UserLoginInfo working.
        writer.name("is_vip")
        nullableIntAdapter.toJson(writer, value_.is_vip)
        writer.name("login_addr")
        nullableStringAdapter.toJson(writer, value_.login_addr)
        writer.name("login_browser_version")
        nullableStringAdapter.toJson(writer, value_.login_browser_version)
        writer.name("login_device_name")
        nullableStringAdapter.toJson(writer, value_.login_device_name)
        writer.name("login_ip")
        nullableStringAdapter.toJson(writer, value_.login_ip)
        writer.name("login_source")
        nullableIntAdapter.toJson(writer, value_.login_source)
        writer.name("login_system_version")
        nullableStringAdapter.toJson(writer, value_.login_system_version)
        writer.name("login_time")
        nullableStringAdapter.toJson(writer, value_.login_time)
        writer.name("login_times")
        nullableStringAdapter.toJson(writer, value_.login_times)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone_number)
        writer.name("registered_source")
        nullableIntAdapter.toJson(writer, value_.registered_source)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("vip_expire_date")
        nullableStringAdapter.toJson(writer, value_.vip_expire_date)
        writer.name("mobile_country_code")
        nullableStringAdapter.toJson(writer, value_.mobile_country_code)
        // Closes the object opened above, so the writer is ready for the parent's next value.
        writer.endObject()
    }
}
