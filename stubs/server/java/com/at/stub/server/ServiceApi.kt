// Stands in for the app's customer-service backend (settings' customerServiceAddr = <base>service; requests
// marked service_url): visitor login, chat messages with a customer-service reply, unread and history,
// ending a session, work orders that persist and change status, their chat, uploads. Success code 6200.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.pageBean

object ServiceApi {
    private const val OK = 6200
    private fun svc(data: Any?) = bean(data, OK)
    private fun err(msg: String) = bean(null, 400, msg)

    private fun Call.kefu() = db.seed["kefu"] as Map<String, Any?>
    private fun Call.visitor(): String {
        val v = param("visitor_id") ?: param("from_id") ?: param("session_id")?.removePrefix("S") ?: ""
        if (db.users.none { it.string("id") == v }) throw Halt(err("访客不存在"))
        return v
    }

    private fun Call.msg(from: Int, content: String, type: String = "") = obj("id" to "${db.seq.incrementAndGet()}", "time" to Db.now(),
        "content" to content, "msg_type" to from, "name" to if (from == 1) kefu().string("name") else user?.string("nickname"),
        "avatar" to if (from == 1) "/img/kefu.png" else "/img/visitor.png", "content_type" to type)

    private fun Call.order(): Json = param("work_id").let { w -> db.orders.find { it.string("work_id") == w || it.string("id") == w } } ?: throw Halt(err("工单不存在"))

    private fun Call.orderMsg(from: Int, content: String, appendix: Any?) = obj("content" to content, "content_type" to "",
        "created_at" to Db.now().replace(" ", "T"), "msg_type" to from, "visitor_avatar" to "/img/visitor.png", "appendix" to (appendix ?: emptyList<Any>()))

    private fun Call.newOrder(visitor: String, title: String, content: String, appendix: Any?, type: Int): Json {
        val id = db.seq.incrementAndGet()
        val o = obj("id" to id, "work_id" to "WO$id", "title" to title, "visitor_id" to visitor, "visitor_state" to 6, "kefu_state" to 6,
            "created_at" to Db.now().replace(" ", "T"), "content" to content, "kefu_id" to kefu().string("id"), "visitor_avatar" to "/img/visitor.png", "type" to type,
            "appendix" to (appendix ?: emptyList<Any>()))
        db.orders += o
        db.orderChats[id] = mutableListOf(orderMsg(2, content, appendix))
        return o
    }

    fun register(s: StubServer) {
        s.post("v1/user/login", true) { c ->
            val v = c.visitor()
            c.db.visitors[v] = 2
            val k = c.kefu()
            svc(obj("kefu_name" to k.string("name"), "kefu_id" to k.string("id"), "kefu_avatar" to "/img/kefu.png", "content" to k.string("welcome"),
                "session_id" to "S$v", "visitor_id" to v, "state" to 2, "visitor_name" to c.param("name"), "visitor_avatar" to "/img/visitor.png"))
        }
        s.get("v1/user", true) { c ->
            val v = c.visitor()
            svc(obj("kefu_name" to c.kefu().string("name"), "visitor_id" to v.toInt(), "state" to (c.db.visitors[v] ?: 1)))
        }
        s.post("v1/user/message", true) { c ->
            val v = c.visitor()
            val content = c.param("content")
            if (content.isNullOrBlank()) return@post err("消息不能为空")
            c.db.visitors[v] = 2
            val m = c.msg(2, content, c.param("content_type") ?: "")
            val reply = c.msg(1, "已收到您的消息，客服正在处理。")
            c.db.chats.getOrPut(v) { mutableListOf() }.addAll(listOf(m, reply))
            c.db.unread.getOrPut(v) { mutableListOf() } += reply
            svc(obj("online" to true, "message" to m))
        }
        s.get("v1/user/message/latest_msg", true) { c ->
            val v = c.visitor()
            val l = c.db.unread.remove(v) ?: emptyList<Json>()
            svc(obj("online" to true, "messages" to l))
        }
        s.get("v1/user/message/unread", true) { c -> svc(obj("total" to (c.db.unread[c.visitor()]?.size ?: 0))) }
        s.get("v1/user/message/history_all", true) { c ->
            val all = c.db.chats[c.visitor()] ?: emptyList<Json>()
            pageBean(c.page(all, 100), all.size, OK)
        }
        s.get("v1/user/messages/over", true) { c -> c.db.visitors[c.visitor()] = 1; svc(true) }
        s.post("v1/user/work_order/session", true) { c ->
            val v = c.param("session_id")?.removePrefix("S") ?: ""
            if (c.db.visitors[v] != 2) return@post err("当前会话已结束不能转为工单!")
            val title = c.param("title")
            if (title.isNullOrBlank()) return@post err("请输入标题")
            val chat = c.db.chats[v].orEmpty().filter { it.int("msg_type") == 2 }.joinToString("\n") { it.string("content") }
            val o = c.newOrder(v, title, chat.ifEmpty { title }, null, 2)
            c.db.visitors[v] = 1
            svc(obj("id" to o["id"], "work_id" to o["work_id"]))
        }
        s.post("v1/user/work_order/normal", true) { c ->
            val v = c.visitor()
            val title = c.param("title"); val content = c.param("content")
            if (title.isNullOrBlank() || content.isNullOrBlank()) return@post err("标题和内容不能为空")
            val o = c.newOrder(v, title, content, c.body["appendix"], c.int("type", 1))
            svc(obj("id" to o["id"], "work_id" to o["work_id"]))
        }
        s.get("v1/user/work_order", true) { c ->
            val v = c.visitor()
            val st = c.int("visitor_state")
            val all = c.db.orders.filter { it.string("visitor_id") == v && (st == 0 || it.int("visitor_state") == st) }.reversed()
            pageBean(c.page(all), all.size, OK)
        }
        s.post("v1/user/work_order/chat", true) { c ->
            val o = c.order()
            if (o.int("visitor_state") in 3..5) return@post err("工单已结束")
            val content = c.param("content") ?: ""
            if (content.isBlank() && c.body["appendix"] == null) return@post err("消息不能为空")
            val m = c.orderMsg(2, content, c.body["appendix"])
            c.db.orderChats.getOrPut(o.int("id")) { mutableListOf() }.addAll(listOf(m, c.orderMsg(1, "客服已收到，正在处理，请留意回复。", null)))
            o["visitor_state"] = 2; o["kefu_state"] = 2
            svc(m)
        }
        s.get("v1/user/work_order/chat_history", true) { c ->
            val all = c.db.orderChats[c.order().int("id")] ?: emptyList<Json>()
            pageBean(c.page(all), all.size, OK)
        }
        s.post("v1/user/work_order/revoke", true) { c ->
            val o = c.order()
            if (o.int("visitor_state") in 3..5) return@post err("工单已结束，不能撤销")
            o["visitor_state"] = 4; o["kefu_state"] = 4
            svc(obj("work_id" to o["work_id"], "visitor_state" to 4))
        }
        s.post("v1/user/work_order/over", true) { c ->
            val o = c.order()
            if (o.int("visitor_state") in 3..5) return@post err("工单已结束")
            o["visitor_state"] = 3; o["kefu_state"] = 3
            svc(obj("work_id" to o["work_id"], "visitor_state" to 3))
        }
        s.post("v1/upload", true) { c ->
            val path = MineApi.store(c, "service")
            svc(obj("path" to "/uploads/$path", "name" to path.substringAfter('-')))
        }
    }
}
