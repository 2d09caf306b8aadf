// Stands in for the app's backend: membership plans, purchases with gold (gold really spent, refused when
// short), gold and recharge records. A purchase that would take real money is recorded and answered unpaid.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.pageBean

object MemberApi {
    private fun plan(p: Map<String, Any?>) = obj("id" to p.int("id"), "type" to p.int("type"), "name" to p.string("name"), "days" to p.int("days"),
        "price" to p.int("price"), "originalPrice" to p.int("originalPrice"), "goldNumber" to p.int("goldNumber"), "des" to p.string("des"),
        "exchange" to p.int("exchange"), "enable" to 1, "index" to p.int("id"), "createdAt" to 1700000000, "updatedAt" to 1700000000, "isSelected" to false)

    fun register(s: StubServer) {
        s.get("plans") { c ->
            val all = c.db.seed.list("plans").filter { c.param("type").isNullOrEmpty() || it.string("type") == c.param("type") }.map { plan(it) }
            pageBean(c.page(all), all.size)
        }
        // use: 1 membership plan, 2 video, 3 novel, 4 picture album; the id is the plan or the resource.
        s.post("orders/golds/{id}") { c ->
            val u = c.me
            val id = c.vars["id"]!!
            val use = c.int("use", 1)
            val (name, cost, days) = when (use) {
                1 -> c.db.seed.list("plans").find { it.string("id") == id && it.int("type") == 1 && it.int("exchange") == 1 }?.let { Triple(it.string("name"), it.int("goldNumber"), it.int("days")) }
                2 -> c.video(id)?.let { Triple(it.string("name"), it.int("price"), 0) }
                3 -> c.db.seed.list("novels").find { it.string("id") == id }?.let { Triple(it.string("name"), it.int("price"), 0) }
                4 -> c.db.seed.list("pictures").find { it.string("id") == id }?.let { Triple(it.string("name"), it.int("price"), 0) }
                else -> null
            } ?: return@post bean(null, 404, "商品不存在")
            val uid = u.int("id")
            if (use == 1 || !c.db.paid(uid, use, id)) {
                if (u.int("gold") < cost) return@post bean(null, 1001, "金币不足")
                u["gold"] = u.int("gold") - cost
                if (use == 1) u["vip_until"] = maxOf(u["vip_until"] as? Long ?: 0L, System.currentTimeMillis()) + days * 86_400_000L
                else c.db.unlocked += "$uid:$use:$id"
                c.db.goldRecords += obj("id" to c.db.seq.incrementAndGet(), "createdAt" to System.currentTimeMillis() / 1000, "des" to "购买$name",
                    "name" to name, "number" to cost, "type" to 2, "use" to use, "useId" to id.toInt(), "userId" to uid, "days" to days)
            }
            bean(obj("createdAt" to (System.currentTimeMillis() / 1000).toInt(), "days" to days, "des" to "购买$name", "id" to c.db.seq.get(),
                "name" to name, "nickname" to u.string("nickname"), "number" to cost, "type" to 2, "use" to use, "useId" to id.toInt(), "userId" to uid))
        }
        s.get("records/golds") { c ->
            val uid = c.uid()
            val all = c.db.goldRecords.filter { it.int("userId") == uid }.reversed()
            pageBean(c.page(all), all.size)
        }
        s.get("records/purchases") { c ->
            val uid = c.uid()
            val all = c.db.payRecords.filter { it.int("userId") == uid }.reversed()
            pageBean(c.page(all), all.size)
        }
        // Paying money for a plan (recharge or membership): there is no payment provider, so the order stays unpaid.
        s.post("orders/purchases/{id}") { c ->
            val uid = c.uid()
            val p = c.db.seed.list("plans").find { it.string("id") == c.vars["id"] } ?: return@post bean(null, 404, "商品不存在")
            val order = obj("id" to c.db.seq.incrementAndGet(), "channel" to c.int("channel", 1), "create" to System.currentTimeMillis() / 1000,
                "des" to p.string("des"), "merchantOrderNumber" to "STUB${c.db.seq.get()}", "number" to p.int("goldNumber"), "payment" to c.int("payment", 1),
                "planId" to p.int("id"), "price" to p.int("price"), "result" to 0, "type" to p.int("type"), "userId" to uid)
            c.db.payRecords += order
            bean(order, 402, "支付未完成")
        }
    }
}
