// Stands in for the app's backend: the REST API (v1/..., plans, records, configurations, users, home/...),
// the customer-service API (requests marked service_url, or under <base>service/) and the file host
// (placeholder images, video files, the update APK, uploads). Runs on okhttp's MockWebServer, on loopback.
package com.at.stub.server

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

typealias Json = MutableMap<String, Any?>

fun obj(vararg p: Pair<String, Any?>): Json = linkedMapOf(*p)

/** Text of a seed/body value: whole numbers without ".0". */
fun str(v: Any?): String = when (v) {
    null -> ""
    is Double -> if (v % 1 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}

fun Map<String, *>.string(k: String) = str(this[k])
fun Map<String, *>.int(k: String) = string(k).toDoubleOrNull()?.toInt() ?: 0
@Suppress("UNCHECKED_CAST")
fun Map<String, *>.list(k: String) = (this[k] as? List<Map<String, Any?>>) ?: emptyList()
fun Map<String, *>.strings(k: String) = (this[k] as? List<*>)?.map { str(it) } ?: emptyList()

class Halt(val response: MockResponse) : RuntimeException()

class Route(val method: String, val parts: List<String>, val service: Boolean, val h: (Call) -> MockResponse)

/** One request: query and JSON body parameters, path variables, the session user. */
class Call(val s: StubServer, val r: RecordedRequest, val vars: Map<String, String>) {
    val url = r.requestUrl!!
    val db get() = s.db
    private val bytes: ByteArray = r.body.readByteArray()

    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy {
        if (r.getHeader("Content-Type")?.contains("json") == true && bytes.isNotEmpty())
            (StubServer.any.fromJson(String(bytes)) as? Map<String, Any?>) ?: emptyMap() else emptyMap()
    }

    fun param(k: String): String? = url.queryParameter(k) ?: body[k]?.let { str(it) }
    fun int(k: String, d: Int = 0) = param(k)?.toDoubleOrNull()?.toInt() ?: d
    fun ids(k: String): List<String> =
        (body[k] as? List<*>)?.map { str(it) } ?: param(k)?.trim('[', ']')?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    val token: String? get() = r.getHeader("Authorization")?.removePrefix("Bearer ")
    val user: Json? get() = db.sessions[token]?.let { id -> db.users.find { it.int("id") == id } }
    /** The logged-in user; without a token a refusal in the body, for a token it does not know (expired, logged out) a 401. */
    val me: Json get() = user ?: throw Halt(if (token.isNullOrEmpty()) StubServer.fail(401, "请先登录") else StubServer.unauthorized())
    fun uid() = me.int("id")

    fun <T> page(list: List<T>, defLimit: Int = 20): List<T> {
        val off = int("offset").coerceIn(0, list.size)
        return list.drop(off).take(int("limit", defLimit).let { if (it <= 0) defLimit else it })
    }

    /** Multipart parts: form name to (file name, bytes). */
    fun parts(): Map<String, Pair<String, ByteArray>> {
        val boundary = r.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return emptyMap()
        val out = LinkedHashMap<String, Pair<String, ByteArray>>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val cd = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) ?: ""
                val file = Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) ?: ""
                out[name] = file to part.body.readByteArray()
            }
        }
        return out
    }

    fun img(name: String) = s.img(name)
}

class StubServer {
    private val web = MockWebServer()
    private val routes = ArrayList<Route>()
    var base = ""
        private set
    var db = Db()
        private set
    /** Version code of the newest app the backend offers (the app is 100); a test raises it to see the update dialog. */
    var latestVersionCode = 100

    init {
        MainApi.register(this); HomeApi.register(this); PlayerApi.register(this); NovelApi.register(this)
        AtlasApi.register(this); MineApi.register(this); MemberApi.register(this); ServiceApi.register(this)
    }

    fun get(path: String, service: Boolean = false, h: (Call) -> MockResponse) = add("GET", path, service, h)
    fun post(path: String, service: Boolean = false, h: (Call) -> MockResponse) = add("POST", path, service, h)
    fun delete(path: String, h: (Call) -> MockResponse) = add("DELETE", path, false, h)
    private fun add(m: String, path: String, service: Boolean, h: (Call) -> MockResponse) {
        routes += Route(m, path.split("/"), service, h)
    }

    /** Starts on a free loopback port; returns the base URL with a trailing slash. */
    @JvmOverloads
    fun start(port: Int = 0): String {
        web.dispatcher = object : Dispatcher() {
            // One request at a time: the store is plain collections.
            override fun dispatch(request: RecordedRequest) = synchronized(this@StubServer) { handle(request) }
        }
        web.start(InetAddress.getByName("127.0.0.1"), port)
        base = "http://127.0.0.1:${web.port}/"
        return base
    }

    /** Back to the seed data (users, gold, collections, history, chats, orders, uploads). */
    @Synchronized
    fun reset() {
        db = Db()
        latestVersionCode = 100
    }

    fun shutdown() = web.shutdown()

    fun img(name: String) = "${base}img/$name.png"

    /** For tests: a user's current record (gold, is_vip, nickname, ...), and the code last mailed to an address. */
    fun user(username: String): Map<String, Any?>? = db.users.find { it.string("username") == username }
    fun sentCode(email: String): String? = db.codes[email]

    private fun handle(r: RecordedRequest): MockResponse = try {
        var segs = r.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        var service = r.getHeader("service_url") != null
        if (segs.firstOrNull() == "service") {
            service = true; segs = segs.drop(1)
        }
        file(segs) ?: run {
            val method = r.method ?: "GET"
            val hit = match(method, segs, service) ?: match(method, segs.drop(1), service)
            if (hit == null) json(obj("code" to 404, "msg" to "not found", "message" to "not found"), 404)
            else hit.first.h(Call(this, r, hit.second))
        }
    } catch (h: Halt) {
        h.response
    } catch (e: Exception) {
        e.printStackTrace()
        json(obj("code" to 500, "msg" to e.toString(), "message" to e.toString()), 500)
    }

    private fun match(method: String, segs: List<String>, service: Boolean): Pair<Route, Map<String, String>>? {
        for (pass in listOf(service, !service)) for (rt in routes) {
            if (rt.method != method || rt.service != pass || rt.parts.size != segs.size) continue
            val vars = HashMap<String, String>()
            if (rt.parts.indices.all { i ->
                    val p = rt.parts[i]
                    if (p.startsWith("{")) { vars[p.trim('{', '}')] = segs[i]; true } else p == segs[i]
                }) return rt to vars
        }
        return null
    }

    /** Static files: placeholder PNGs, video files, the update APK and stored uploads. */
    fun file(segs: List<String>): MockResponse? {
        if (segs.size < 2) return null
        val name = segs.drop(1).joinToString("/")
        return when (segs[0]) {
            "img" -> bin(png(0x404040 or (name.hashCode() and 0x7f7f7f)), "image/png")
            "media" -> bin(ByteArray(2048) { (it % 251).toByte() }, "video/mp4")
            "download" -> bin("PK stand-in update package".toByteArray(), "application/vnd.android.package-archive")
            "uploads" -> db.uploads[name]?.let { bin(it, "application/octet-stream") } ?: MockResponse().setResponseCode(404)
            else -> null
        }
    }

    companion object {
        val any = Moshi.Builder().build().adapter(Any::class.java)

        fun json(v: Any?, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8").setBody(any.toJson(v))

        /** v1 style: fields at top level, code 200. */
        fun ok(vararg p: Pair<String, Any?>) = json(obj("code" to 200, "reason" to "OK", "message" to "成功", *p))
        /** reason: the field that failed where the app reads one (the register form's "username" / "password"). */
        fun fail(code: Int, message: String, reason: String = "FAIL") = json(obj("code" to code, "reason" to reason, "message" to message, "msg" to message))
        fun list(items: List<Any?>, total: Int, vararg p: Pair<String, Any?>) = ok("list" to items, "total" to total.toString(), *p)

        /** BaseBean style: {code, msg, data}; code 0 is success (6200 on the customer-service API). */
        fun bean(data: Any?, code: Int = 0, msg: String = "success") = json(obj("code" to code, "msg" to msg, "data" to data))
        fun pageBean(items: List<Any?>, total: Int, code: Int = 0) = bean(obj("list" to items, "count" to items.size, "total" to total), code)
        fun unauthorized() = json(obj("code" to 401, "reason" to "UNAUTHORIZED", "message" to "未登录", "msg" to "未登录"), 401)

        fun bin(b: ByteArray, type: String): MockResponse =
            MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(b))

        /** A small solid-colour PNG. */
        fun png(rgb: Int, w: Int = 16, h: Int = 16): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(h) { raw.write(0); repeat(w) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) } }
            val z = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }
            val out = ByteArrayOutputStream()
            val d = DataOutputStream(out)
            d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val td = type.toByteArray() + data
                d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", z.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /** Standalone: `main [port]` prints the base URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = StubServer()
            println(s.start(args.firstOrNull()?.toIntOrNull() ?: 0))
            Thread.currentThread().join()
        }
    }
}
