// Stands in for the app's backend: accounts (random account, register, login with a session token,
// logout, profile changes, e-mail codes, password reset, format checks), collections, watch history
// and likes per user, share counts, uploads, country codes and regions.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/** Name and cover of a resource by record type: 1 video, 2 picture album, 3 novel. */
fun Call.resource(type: Int, id: String): Pair<String, String>? = when (type) {
    1 -> video(id)?.let { it.string("name") to img("video-v-$id") }
    2 -> db.seed.list("pictures").find { it.string("id") == id }?.let { it.string("name") to img("picture-v-$id") }
    3 -> db.seed.list("novels").find { it.string("id") == id }?.let { it.string("name") to img("novel-v-$id") }
    else -> null
}

object MineApi {
    private fun badName(n: String?) = n == null || !n.matches(Regex("[A-Za-z0-9_]{4,16}"))
    private fun badPwd(p: String?) = p == null || p.length !in 6..16

    fun userJson(c: Call, u: Map<String, Any?>) = obj("active_time" to Db.now(), "avatar" to (u["avatar"] ?: c.img("avatar-${u.string("id")}")),
        "belong_app_id" to "1630492964964798465", "belong_app_name" to "测试视频", "belong_webmaster_id" to "1", "belong_webmaster_name" to "站长",
        "created_at" to T0, "email" to u.string("email"), "gold_coin_balance" to u.string("gold"), "id" to u.string("id"), "is_normal_account" to 1,
        "is_normal_transaction" to 1, "is_online" to 1, "is_vip" to if (c.db.isVip(u)) 1 else 0, "login_addr" to "", "login_browser_version" to "",
        "login_device_name" to "", "login_ip" to "127.0.0.1", "login_source" to 2, "login_system_version" to "", "login_time" to Db.now(),
        "login_times" to "1", "nickname" to u.string("nickname"), "phone_number" to u.string("phone"), "registered_source" to 2, "updated_at" to Db.now(),
        "username" to u.string("username"), "vip_expire_date" to (u["vip_until"] as? Long)?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it)) }.orEmpty(),
        "mobile_country_code" to (u["phone_code"] ?: "86"))

    fun loginInfo(c: Call, u: Map<String, Any?>, token: String?) = ok("session" to token, "user" to userJson(c, u),
        "user_additional" to obj("user_id" to u.string("id"), "birthday" to u.string("birthday"), "gender" to u.int("gender"), "location" to u.string("location"),
            "vip_buy_cost" to "${c.db.spent(u.int("id"), 1)}"))

    private fun Call.codeOk(key: String?) = key != null && db.codes[key] != null && db.codes[key] == param("code")

    fun register(s: StubServer) {
        s.get("v1/user/random_account") { c ->
            var name: String
            do name = "u${Random.nextInt(100000, 999999)}" while (c.db.users.any { it.string("username") == name })
            ok("username" to name, "password" to UUID.randomUUID().toString().take(8))
        }
        s.get("v1/user/check_format") { c ->
            when {
                c.param("username") != null && badName(c.param("username")) -> fail(400, "账号需为4-16位字母或数字", "username")
                c.param("username") != null && c.db.users.any { it.string("username") == c.param("username") } -> fail(400, "账号已存在", "username")
                c.param("password") != null && badPwd(c.param("password")) -> fail(400, "密码需为6-16位", "password")
                else -> ok()
            }
        }
        s.post("v1/user/create") { c ->
            val name = c.param("username"); val pwd = c.param("password")
            when {
                badName(name) -> fail(400, "账号需为4-16位字母或数字", "username")
                badPwd(pwd) -> fail(400, "密码需为6-16位", "password")
                c.db.users.any { it.string("username") == name } -> fail(400, "账号已存在", "username")
                else -> {
                    c.db.users += obj("id" to c.db.seq.incrementAndGet(), "username" to name, "password" to pwd, "email" to "", "nickname" to name,
                        "gold" to 0, "vip" to 0, "phone" to "", "gender" to 0, "birthday" to "0", "location" to "")
                    ok()
                }
            }
        }
        s.post("v1/user/login") { c ->
            val name = c.param("username")
            val u = c.db.users.find { (it.string("username") == name || (it.string("email") == name && !name.isNullOrEmpty())) && it.string("password") == c.param("password") }
                ?: return@post fail(400, "账号或密码错误")
            val token = UUID.randomUUID().toString().replace("-", "")
            c.db.sessions[token] = u.int("id")
            loginInfo(c, u, token)
        }
        s.post("v1/user/logout") { c -> c.me; c.db.sessions.remove(c.token); ok() }
        s.get("v1/user") { c -> loginInfo(c, c.me, c.token) }
        s.post("v1/user/update") { c ->
            val u = c.me
            c.param("email")?.let { e ->
                if (!c.codeOk(e)) return@post fail(400, "验证码错误")
                c.param("oldCode")?.let { if (it != c.db.codes[u.string("email")]) return@post fail(400, "原邮箱验证码错误") }
                if (c.db.users.any { it !== u && it.string("email") == e }) return@post fail(400, "邮箱已被使用")
                u["email"] = e; c.db.codes.remove(e)
            }
            c.param("nickname")?.let { if (it.isBlank() || it.length > 20) return@post fail(400, "昵称需为1-20个字符"); u["nickname"] = it }
            c.param("password")?.let {
                if (badPwd(it)) return@post fail(400, "密码需为6-16位")
                if (c.param("old_password") != null && c.param("old_password") != u.string("password")) return@post fail(400, "原密码错误")
                u["password"] = it
            }
            c.param("phone_number")?.let { u["phone"] = it; u["phone_code"] = c.param("mobile_country_code") ?: "86" }
            listOf("avatar", "gender", "birthday", "location").forEach { k -> c.param(k)?.let { u[k] = it } }
            ok()
        }
        s.post("v1/code/send") { c ->
            val to = c.param("email") ?: c.param("phone_number") ?: return@post fail(400, "请输入邮箱")
            if (!to.contains("@") && c.param("email") != null) return@post fail(400, "邮箱格式不正确")
            val known = c.db.users.any { it.string("email") == to }
            if (c.int("type") == 3 && !known) return@post fail(400, "该邮箱未注册")
            if (c.int("type") == 4 && known && c.user?.string("email") != to) return@post fail(400, "邮箱已被使用")
            c.db.codes[to] = "${Random.nextInt(100000, 999999)}"
            println("stub server: code for $to is ${c.db.codes[to]}")
            ok()
        }
        s.post("v1/code/verify") { c -> if (c.codeOk(c.param("email") ?: c.param("phone_number"))) ok() else fail(400, "验证码错误") }
        s.post("v1/user/reset_password") { c ->
            val pwd = c.param("password")
            if (badPwd(pwd)) return@post fail(400, "密码需为6-16位")
            if (c.param("confirm_password") != null && c.param("confirm_password") != pwd) return@post fail(400, "两次密码不一致")
            val email = c.param("email")
            val u = if (email != null) {
                if (!c.codeOk(email)) return@post fail(400, "验证码错误")
                c.db.codes.remove(email)
                c.db.users.find { it.string("email") == email } ?: return@post fail(400, "该邮箱未注册")
            } else c.me
            u["password"] = pwd
            ok()
        }
        s.get("v1/country_code") { c -> ok("list" to c.db.seed["countries"]) }
        s.get("v1/geo") { c ->
            ok("list" to c.db.seed.list("cities").map { p ->
                obj("id" to p.string("id"), "parentId" to "0", "name" to p.string("name"),
                    "districts" to p.list("districts").map { obj("id" to it.string("id"), "parentId" to p.string("id"), "name" to it.string("name"), "districts" to emptyList<Any>()) })
            })
        }
        s.post("v1/file/upload") { c -> c.me; ok("address" to store(c, "avatar").let { "${c.s.base}uploads/$it" }) }

        // Collections, likes and watch history of the logged-in user.
        s.get("v1/user/collect_record/query") { c ->
            val uid = c.uid()
            val all = c.db.collects.filter { it.int("user_id") == uid && (c.param("type").isNullOrEmpty() || it.string("type") == c.param("type")) }.reversed()
            list(c.page(all).map { r ->
                val (name, cover) = c.resource(r.int("type"), r.string("resource_id")) ?: ("" to "")
                obj("id" to r.string("id"), "belong_app_id" to "1630492964964798465", "cover" to cover, "name" to name, "resource_id" to r.string("resource_id"),
                    "type" to r.int("type"), "user_id" to "$uid", "created_at" to r.string("created_at"), "updated_at" to r.string("created_at"))
            }, all.size)
        }
        s.post("v1/user/collect_record/create") { c -> mark(c, c.db.collects) }
        s.post("v1/user/collect_record/delete") { c -> unmark(c, c.db.collects) }
        s.post("v1/user/star_record/create") { c -> mark(c, c.db.stars) }
        s.post("v1/user/star_record/delete") { c -> unmark(c, c.db.stars) }
        s.post("v1/user/watch_history/create_or_update") { c ->
            val uid = c.uid()
            val type = c.int("type", 1); val id = c.param("resource_id") ?: return@post fail(400, "缺少资源")
            val (name, cover) = c.resource(type, id) ?: return@post fail(404, "资源不存在")
            val h = c.db.history.find { it.int("user_id") == uid && it.int("type") == type && it.string("resource_id") == id }
                ?: obj("id" to "${c.db.seq.incrementAndGet()}", "user_id" to "$uid", "type" to type, "resource_id" to id, "created_at" to Db.now())
            c.db.history.remove(h)
            h.putAll(mapOf("belong_app_id" to "1630492964964798465", "name" to name, "cover" to cover, "progress" to (c.param("progress") ?: "0"),
                "percentage" to (c.param("percentage") ?: "0"), "episode" to (c.param("episode") ?: "1"), "play_index" to (c.param("play_index") ?: "1"),
                "price" to "0", "price_type" to "1", "updated_at" to Db.now()))
            c.db.history += h
            ok()
        }
        s.get("v1/user/watch_history") { c ->
            val uid = c.uid()
            ok("watch_history" to c.db.history.findLast { it.int("user_id") == uid && it.string("resource_id") == c.param("resource_id") })
        }
        s.get("v1/user/watch_history/query") { c ->
            val uid = c.uid()
            val all = c.db.history.filter { it.int("user_id") == uid && (c.param("type").isNullOrEmpty() || it.string("type") == c.param("type")) }.reversed()
            list(c.page(all), all.size)
        }
        s.post("v1/user/watch_history/delete") { c -> unmark(c, c.db.history) }
        s.post("v1/cms/update_popularity") { c ->
            val key = "${c.int("module", 1)}:${c.param("resource_id")}"
            c.db.shares[key] = (c.db.shares[key] ?: 0) + c.int("pop_share_count", 1)
            ok()
        }

        // Older paths of the same backend (BaseBean answers).
        s.get("users/history") { c ->
            val uid = c.uid()
            val hs = c.db.history.filter { it.int("user_id") == uid }.reversed()
            bean(obj("list" to obj("history" to hs, "day" to hs.map {
                obj("createTime" to 1700000000, "horizontal" to it["cover"], "vertical" to it["cover"], "length" to 100f,
                    "position" to (it.string("progress").toFloatOrNull() ?: 0f), "name" to it["name"], "resourceId" to it.int("resource_id"),
                    "resourceType" to it.int("type"), "userId" to uid, "index" to it.int("episode"))
            }), "total" to hs.size))
        }
        s.get("users/{id}") { c ->
            val u = c.db.users.find { it.string("id") == c.vars["id"] } ?: return@get bean(null, 404, "用户不存在")
            bean(obj("activeTime" to 1700000000L, "avatar" to (u["avatar"] ?: c.img("avatar-${u.string("id")}")), "birthday" to 0L, "channel" to 1,
                "consumption" to c.db.spent(u.int("id")), "createdAt" to 1700000000L, "editAddr" to u.string("location"), "email" to u.string("email"), "expirationTime" to (u["vip_until"] as? Long ?: 0L) / 1000,
                "gender" to u.int("gender"), "gold" to u.int("gold"), "id" to u.int("id"), "lastLoginTime" to 1700000000L, "loginNumber" to 1,
                "nickname" to u.string("nickname"), "personalProfile" to "", "phoneNumber" to u.string("phone"), "registeredAddr" to "", "registeredIp" to "127.0.0.1",
                "signInDays" to 0, "type" to if (c.db.isVip(u)) 2 else 1, "updatedAt" to 1700000000L, "username" to u.string("username")))
        }
        s.delete("users/dynamic/batch") { c ->
            val uid = c.uid(); val ids = c.ids("ids") + c.ids("resource_id_list")
            c.db.history.removeAll { it.int("user_id") == uid && (it.string("id") in ids || it.string("resource_id") in ids) }
            bean(true)
        }
    }

    /** Stores the uploaded file; returns its path below uploads/. */
    fun store(c: Call, kind: String): String {
        val parts = c.parts().values
        val (name, bytes) = parts.firstOrNull { it.first.isNotEmpty() } ?: parts.lastOrNull() ?: throw Halt(fail(400, "没有文件"))
        val path = "$kind/${c.db.seq.incrementAndGet()}-${name.ifEmpty { "file" }.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        c.db.uploads[path] = bytes
        return path
    }

    private fun mark(c: Call, to: MutableList<Json>): okhttp3.mockwebserver.MockResponse {
        val uid = c.uid(); val type = c.int("type", 1)
        val ids = (c.ids("resource_id_list") + listOfNotNull(c.param("resource_id"))).distinct()
        if (ids.isEmpty()) return fail(400, "缺少资源")
        for (id in ids) {
            if (c.resource(type, id) == null) return fail(404, "资源不存在")
            if (to.none { it.int("user_id") == uid && it.int("type") == type && it.string("resource_id") == id })
                to += obj("id" to "${c.db.seq.incrementAndGet()}", "user_id" to uid, "type" to type, "resource_id" to id, "created_at" to Db.now())
        }
        return ok()
    }

    private fun unmark(c: Call, from: MutableList<Json>): okhttp3.mockwebserver.MockResponse {
        val uid = c.uid()
        val ids = (c.ids("resource_id_list") + listOfNotNull(c.param("resource_id"))).toSet()
        from.removeAll { it.int("user_id") == uid && (c.param("type").isNullOrEmpty() || it.string("type") == c.param("type")) && it.string("resource_id") in ids }
        return ok()
    }
}
