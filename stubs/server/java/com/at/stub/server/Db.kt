// Stands in for the app's backend: its data store, loaded from the seed file (stubserver/seed.json) and
// changed by requests (sessions, gold, collections, history, likes, purchases, chats, work orders, uploads).
package com.at.stub.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * Everything lives in memory here and each Db starts from the same seed, so the sessions, gold,
 * collections, history and uploads that requests add are lost when the Db is dropped, unlike a
 * backend data store, which keeps them.
 */
class Db {
    val seed: Map<String, Any?> = SEED
    val users: MutableList<Json> = seed.list("users").map { LinkedHashMap(it) }.toMutableList()
    val sessions = HashMap<String, Int>()          // token -> user id
    val codes = HashMap<String, String>()          // email or phone -> verification code
    val collects = ArrayList<Json>()                  // user_id, type, resource_id, created_at
    val history = ArrayList<Json>()                   // user_id, type, resource_id, progress, percentage, episode, ...
    val stars = ArrayList<Json>()                     // user_id, type, resource_id
    val unlocked = HashSet<String>()               // "userId:use:resourceId"
    val goldRecords = ArrayList<Json>()               // GoldsItem
    val payRecords = ArrayList<Json>()                // PurchasesItem (never paid here)
    val uploads = HashMap<String, ByteArray>()     // path below uploads/ -> bytes
    val shares = HashMap<String, Int>()            // "module:id" -> share count
    val reports = ArrayList<Map<String, Any?>>()   // data reports and heartbeats
    val chats = HashMap<String, MutableList<Json>>()  // visitor id -> messages
    val unread = HashMap<String, MutableList<Json>>() // visitor id -> customer-service replies not fetched yet
    val visitors = HashMap<String, Int>()          // visitor id -> session state (2 open, 1 over)
    val orders = ArrayList<Json>()                    // work orders
    val orderChats = HashMap<Int, MutableList<Json>>()
    val seq = AtomicInteger(5000)

    fun isVip(u: Map<String, Any?>) = u.int("vip") == 1 || (u["vip_until"] as? Long ?: 0L) > System.currentTimeMillis()

    fun paid(uid: Int, use: Int, id: String) = unlocked.contains("$uid:$use:$id")

    /** A paid work opens for a VIP or the user who bought it. */
    fun opens(u: Map<String, Any?>?, use: Int, id: String) = u != null && (isVip(u) || paid(u.int("id"), use, id))

    /** Gold a user has spent, on one use (1 membership, 2 video, 3 novel, 4 picture album) or on all. */
    fun spent(uid: Int, use: Int? = null) = goldRecords.filter { it.int("userId") == uid && (use == null || it.int("use") == use) }.sumOf { it.int("number") }

    companion object {
        val SEED: Map<String, Any?> by lazy {
            val text = Db::class.java.getResourceAsStream("/stubserver/seed.json")!!.readBytes().toString(Charsets.UTF_8)
            @Suppress("UNCHECKED_CAST")
            StubServer.any.fromJson(text) as Map<String, Any?>
        }

        fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }
}
