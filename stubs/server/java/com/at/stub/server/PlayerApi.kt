// Stands in for the app's backend: the player's video details (lines, paid gate, watch progress,
// like/collect status, related videos), the cast of a video, actor details and an actor's works.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok

object PlayerApi {
    fun register(s: StubServer) {
        s.get("v1/cms/video_details") { c ->
            val v = c.video(c.p("id")) ?: return@get fail(404, "资源不存在")
            val id = v.s("id")
            val u = c.user
            // A paid video plays only for a VIP or a user who bought it; then it is answered as free for that user.
            val open = vprice(v) == "1" || (u != null && (c.db.isVip(u) || c.db.paid(u.i("id"), 2, id)))
            val video = c.videoJson(v, open)
            if (open) video["price_type"] = "1"
            video["is_star"] = u != null && c.db.stars.any { it.i("user_id") == u.i("id") && it.i("type") == 1 && it.s("resource_id") == id }
            val h = u?.let { c.db.history.findLast { h -> h.i("user_id") == it.i("id") && h.i("type") == 1 && h.s("resource_id") == id } }
            val like = c.videos().filter { it.s("categ") == v.s("categ") && it.s("id") != id }
            val pop = "${v.i("pop") + (c.db.shares["1:$id"] ?: 0)}"
            ok("video" to video, "like_list" to c.videoList(like),
                "extra" to obj("id" to id, "res_id" to id, "module" to 1, "pop_star" to "${c.db.stars.count { it.i("type") == 1 && it.s("resource_id") == id }}",
                    "pop_score" to v.s("score"), "pop_total" to pop, "pop_view" to pop, "pop_like" to "0", "pop_dislike" to "0",
                    "pop_collection" to "${c.db.collects.count { it.i("type") == 1 && it.s("resource_id") == id }}",
                    "pop_share_count" to "${c.db.shares["1:$id"] ?: 0}", "created_at" to T0, "updated_at" to T0),
                "watch_history" to h,
                "status" to obj("is_like" to if (video["is_star"] == true) 1 else 0, "is_collect" to if (c.isCollected(1, id)) 1 else 0,
                    "is_watch" to if (h != null) 1 else 0))
        }
        s.get("v1/cms/video_role") { c ->
            val v = c.video(c.p("id") ?: c.p("video_id"))
            val roles = v?.ls("actors").orEmpty().mapNotNull { a -> c.db.seed.l("actors").find { it.s("id") == a } }.map { a ->
                obj("id" to a.s("id"), "person_id" to a.s("id"), "person_name" to a.s("name"), "name" to a.s("name"), "name_alias" to "",
                    "name_eng" to "", "cover" to c.img("actor-${a.s("id")}"), "introduction" to a.s("intro"), "keywords" to "", "tags" to "",
                    "video_id" to v!!.s("id"), "video_name" to v.s("name"), "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)
            }
            list(roles, roles.size)
        }
        s.get("v1/cms/actor_details") { c ->
            val a = c.db.seed.l("actors").find { it.s("id") == c.p("id") } ?: return@get fail(404, "资源不存在")
            val j = c.actorJson(a)
            j["gender"] = a.s("gender"); j["status"] = "1"
            StubServer.json(j.apply { putAll(mapOf("code" to 200, "reason" to "OK", "message" to "成功")) })
        }
        s.get("v1/cms/actor_with_video") { c ->
            val person = c.p("person_id")
            val works = c.videos().filter { it.ls("actors").contains(person) }
            val groups = c.db.seed.l("videoCategories").filter { c.p("category_id").isNullOrEmpty() || it.s("id") == c.p("category_id") }
                .mapNotNull { cat ->
                    val vs = works.filter { it.s("categ") == cat.s("id") }
                    if (vs.isEmpty()) null else obj("category" to catJson(cat, 1), "video_list" to c.page(vs, 12).map { c.videoJson(it) })
                }
            ok("list" to groups)
        }
    }
}
