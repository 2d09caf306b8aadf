// Stands in for the app's backend: the player's video details (lines, paid gate, watch progress,
// like/collect status, related videos), the cast of a video, actor details and an actor's works.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok

object PlayerApi {
    fun register(s: StubServer) {
        s.get("v1/cms/video_details") { c ->
            val v = c.video(c.param("id")) ?: return@get fail(404, "资源不存在")
            val id = v.string("id")
            val u = c.user
            // A paid video plays only for a VIP or a user who bought it; then it is answered as free for that user.
            val open = vprice(v) == "1" || c.db.opens(u, 2, id)
            val video = c.videoJson(v, open)
            if (open) video["price_type"] = "1"
            video["is_star"] = u != null && c.db.stars.any { it.int("user_id") == u.int("id") && it.int("type") == 1 && it.string("resource_id") == id }
            val h = u?.let { c.db.history.findLast { h -> h.int("user_id") == it.int("id") && h.int("type") == 1 && h.string("resource_id") == id } }
            val like = c.videos().filter { it.string("categ") == v.string("categ") && it.string("id") != id }
            val pop = "${v.int("pop") + (c.db.shares["1:$id"] ?: 0)}"
            // Likes are the star records; the app sends no dislike, so none are counted.
            val likes = "${c.db.stars.count { it.int("type") == 1 && it.string("resource_id") == id }}"
            ok("video" to video, "like_list" to c.videoList(like),
                "extra" to obj("id" to id, "res_id" to id, "module" to 1, "pop_star" to likes,
                    "pop_score" to v.string("score"), "pop_total" to pop, "pop_view" to pop, "pop_like" to likes, "pop_dislike" to "0",
                    "pop_collection" to "${c.db.collects.count { it.int("type") == 1 && it.string("resource_id") == id }}",
                    "pop_share_count" to "${c.db.shares["1:$id"] ?: 0}", "created_at" to T0, "updated_at" to T0),
                "watch_history" to h,
                "status" to obj("is_like" to if (video["is_star"] == true) 1 else 0, "is_collect" to if (c.isCollected(1, id)) 1 else 0,
                    "is_watch" to if (h != null) 1 else 0))
        }
        s.get("v1/cms/video_role") { c ->
            val v = c.video(c.param("id") ?: c.param("video_id"))
            val roles = v?.strings("actors").orEmpty().mapNotNull { a -> c.db.seed.list("actors").find { it.string("id") == a } }.map { a ->
                obj("id" to a.string("id"), "person_id" to a.string("id"), "person_name" to a.string("name"), "name" to a.string("name"), "name_alias" to "",
                    "name_eng" to "", "cover" to c.img("actor-${a.string("id")}"), "introduction" to a.string("intro"), "keywords" to "", "tags" to "",
                    "video_id" to v!!.string("id"), "video_name" to v.string("name"), "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)
            }
            list(roles, roles.size)
        }
        s.get("v1/cms/actor_details") { c ->
            val a = c.db.seed.list("actors").find { it.string("id") == c.param("id") } ?: return@get fail(404, "资源不存在")
            val j = c.actorJson(a)
            j["gender"] = a.string("gender"); j["status"] = "1"
            StubServer.json(j.apply { putAll(mapOf("code" to 200, "reason" to "OK", "message" to "成功")) })
        }
        s.get("v1/cms/actor_with_video") { c ->
            val person = c.param("person_id")
            val works = c.videos().filter { it.strings("actors").contains(person) }
            val groups = c.db.seed.list("videoCategories").filter { c.param("category_id").isNullOrEmpty() || it.string("id") == c.param("category_id") }
                .mapNotNull { cat ->
                    val vs = works.filter { it.string("categ") == cat.string("id") }
                    if (vs.isEmpty()) null else obj("category" to catJson(cat, 1), "video_list" to c.page(vs, 12).map { c.videoJson(it) })
                }
            ok("list" to groups)
        }
    }
}
