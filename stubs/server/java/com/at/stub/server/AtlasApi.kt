// Stands in for the app's backend: picture albums (recommend sections, filter conditions, lists with
// filters/search/paging, details with their images behind the gold gate).
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok

object AtlasApi {
    private fun Call.pictures() = db.seed.list("pictures")
    private fun Call.picture(p: Map<String, Any?>) = workJson(p, "pictureCategories", "picture", 2)

    fun register(s: StubServer) {
        s.get("v1/cms/picture_recommend") { c ->
            fun part(l: List<Map<String, Any?>>) = obj("list" to l.take(c.int("limit", 6)).map { c.picture(it) }, "total" to "${l.size}")
            ok("free_list" to part(c.pictures().filter { vprice(it) == "1" }), "hot_list" to part(c.pictures().sortedByDescending { it.int("pop") }),
                "category_list" to c.catList("pictureCategories", 2))
        }
        s.get("v1/cms/picture_filter") { c ->
            ok("category_list" to c.catList("pictureCategories", 2),
                "sub_category_list" to c.subList("pictureCategories", 2, c.param("category_id")).let { obj("list" to it, "total" to "${it.size}") },
                "types_list" to c.typeList(2))
        }
        s.get("v1/cms/picture") { c -> val all = c.filtered(c.pictures(), 2); list(c.page(all).map { c.picture(it) }, all.size) }
        s.get("v1/cms/picture_details") { c ->
            val p = c.pictures().find { it.string("id") == c.param("id") } ?: return@get fail(404, "资源不存在")
            val id = p.string("id")
            // A paid album shows its first image only, until a VIP or a buyer opens it.
            val open = vprice(p) == "1" || c.db.opens(c.user, 4, id)
            val (col, star, h) = c.detailExtras(2, id)
            val pic = c.picture(p)
            pic["price_type"] = if (open) "1" else "2"; pic["is_collect"] = col; pic["is_star"] = star
            val images = (1..if (open) p.int("images") else 1).map { n ->
                obj("id" to "$id$n", "picture_id" to id, "name" to "${p.string("name")} $n", "number" to "$n", "url" to c.img("picture-$id-$n"),
                    "created_at" to p.string("date"), "updated_at" to p.string("date"))
            }
            ok("picture" to pic, "picture_chapter_list" to obj("list" to images, "total" to "${p.int("images")}"), "watch_history" to h,
                "status" to obj("is_like" to if (star) 1 else 0, "is_collect" to if (col) 1 else 0, "is_watch" to if (h != null) 1 else 0))
        }
    }
}
