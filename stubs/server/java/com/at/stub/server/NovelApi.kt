// Stands in for the app's backend: novels (recommend sections, lists with filters/search/paging,
// details with collect/like/progress status, chapter lists, chapter text behind the gold gate) and the
// category query shared by novels and picture albums.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok
import java.text.SimpleDateFormat

/** Novels and picture albums filtered, searched and sorted the way the app asks. */
fun Call.filtered(items: List<Map<String, Any?>>, shareModule: Int): List<Map<String, Any?>> {
    val l = items.filter { v ->
        (param("category_id").isNullOrEmpty() || v.string("categ") == param("category_id")) &&
            (param("sub_category_id").isNullOrEmpty() || v.string("sub") == param("sub_category_id")) &&
            (param("types").isNullOrEmpty() || vtype(v) == param("types")) &&
            (param("price_type").isNullOrEmpty() || vprice(v) == param("price_type")) &&
            (param("keyword").isNullOrEmpty() || v.string("name").contains(param("keyword")!!) || v.string("author").contains(param("keyword")!!))
    }.let { l ->
        if (param("sort") == "popularity") l.sortedByDescending { it.int("pop") + (db.shares["$shareModule:${it.string("id")}"] ?: 0) }
        else l.sortedByDescending { it.string("date") }
    }
    return if (param("order") == "random") l.shuffled() else l
}

fun Call.catList(key: String, module: Int) = db.seed.list(key).let { cats -> obj("list" to cats.map { catJson(it, module) }, "total" to "${cats.size}") }

fun Call.subList(key: String, module: Int, parent: String?) = db.seed.list(key).filter { parent.isNullOrEmpty() || it.string("id") == parent }
    .flatMap { cat -> cat.list("subs").map { catJson(it, module, cat.string("id")) } }

fun Call.typeList(module: Int) = db.seed.list("types").map {
    obj("id" to it.string("id"), "name" to it.string("name"), "order" to it.string("id"), "status" to 1, "module" to module, "site_id" to "1",
        "categ_id" to param("category_id"), "created_at" to T0, "updated_at" to T0)
}.let { obj("list" to it, "total" to "${it.size}") }

/** A novel or picture album in the shape of Article / PictureBean and their detail beans. */
fun Call.workJson(w: Map<String, Any?>, cats: String, kind: String, module: Int): Json {
    val cat = db.seed.list(cats).find { it.string("id") == w.string("categ") }
    val sub = cat?.list("subs")?.find { it.string("id") == w.string("sub") }
    val id = w.string("id")
    return obj("id" to id, "name" to w.string("name"), "categ_id" to w.string("categ"), "categ_name" to cat?.string("name"), "subcateg_id" to w.string("sub"),
        "subcateg_name" to sub?.string("name"), "publish_status" to 1, "publish_state" to 1, "price" to w.string("price"), "price_type" to vprice(w).toInt(),
        "author" to w.string("author"), "status" to 1, "introduction" to w.string("intro"), "cover_vertical" to img("$kind-v-$id"),
        "cover_horizontal" to img("$kind-h-$id"), "origin" to 1, "chapter_count" to "${w.list("chapters").size.coerceAtLeast(1)}",
        "picture_count" to w.string("images"), "popularity" to "${w.int("pop") + (db.shares["$module:$id"] ?: 0)}", "tags" to w.string("tags"),
        "keywords" to w.string("tags"), "keyword" to w.string("tags"), "site_id" to "1", "created_at" to w.string("date"), "updated_at" to w.string("date"))
}

/** Detail extras shared by novels and albums: collect/like flags, the user's progress, the status block. */
fun Call.detailExtras(type: Int, id: String): Triple<Boolean, Boolean, Json?> {
    val u = user
    val star = u != null && db.stars.any { it.int("user_id") == u.int("id") && it.int("type") == type && it.string("resource_id") == id }
    val h = u?.let { db.history.findLast { h -> h.int("user_id") == it.int("id") && h.int("type") == type && h.string("resource_id") == id } }
    return Triple(isCollected(type, id), star, h)
}

object NovelApi {
    private fun Call.novels() = db.seed.list("novels")
    // The chapter menu reads a novel's updated_at as epoch seconds.
    private fun Call.article(n: Map<String, Any?>) = workJson(n, "novelCategories", "novel", 3)
        .also { it["updated_at"] = "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(n.string("date"))!!.time / 1000}" }

    private fun chapterJson(n: Map<String, Any?>, i: Int, withText: Boolean) = obj("id" to "${n.string("id")}${"%03d".format(i + 1)}",
        "article_id" to n.string("id"), "name" to n.list("chapters")[i].string("name"), "number" to "${i + 1}",
        "content" to if (withText) n.list("chapters")[i].string("text") else null, "created_at" to n.string("date"), "updated_at" to n.string("date"))

    fun register(s: StubServer) {
        s.get("v1/cms/article_recommend") { c ->
            fun part(l: List<Map<String, Any?>>, k: String) = obj("list" to l.take(c.int(k, 6)).map { c.article(it) }, "total" to "${l.size}")
            ok("latest_list" to part(c.novels().sortedByDescending { it.string("date") }, "latest_limit"),
                "hot_list" to part(c.novels().sortedByDescending { it.int("pop") }, "hot_limit"),
                "free_list" to part(c.novels().filter { vprice(it) == "1" }, "free_limit"),
                "category_list" to c.catList("novelCategories", 3))
        }
        s.get("v1/cms/article") { c -> val all = c.filtered(c.novels(), 3); list(c.page(all).map { c.article(it) }, all.size) }
        s.get("v1/cms/article_details") { c ->
            val n = c.novels().find { it.string("id") == c.param("id") } ?: return@get fail(404, "资源不存在")
            val (col, star, h) = c.detailExtras(3, n.string("id"))
            val a = c.article(n)
            // A paid novel reads as free to a VIP or a buyer.
            if (c.db.opens(c.user, 3, n.string("id"))) a["price_type"] = 1
            a["is_collect"] = col; a["is_star"] = star
            a["chapters"] = n.list("chapters").indices.map { chapterJson(n, it, false) }
            ok("article" to a, "watch_history" to h, "status" to obj("is_like" to if (star) 1 else 0, "is_collect" to if (col) 1 else 0, "is_watch" to if (h != null) 1 else 0))
        }
        s.get("v1/cms/article_chapter") { c ->
            val n = c.novels().find { it.string("id") == c.param("article_id") } ?: return@get fail(404, "资源不存在")
            val all = n.list("chapters").indices.map { chapterJson(n, it, false) }
            list(c.page(all, 1000), all.size)
        }
        s.get("v1/cms/article_chapter_details") { c ->
            val n = c.novels().find { it.string("id") == c.param("article_id") } ?: return@get fail(404, "资源不存在")
            val i = c.int("number", 1) - 1
            if (i !in n.list("chapters").indices) return@get fail(404, "章节不存在")
            // Chapter 1 of a paid novel is a free preview; the rest need a VIP or a purchase.
            if (i > 0 && vprice(n) == "2" && !c.db.opens(c.user, 3, n.string("id"))) return@get fail(403, "请先购买本书")
            ok(*chapterJson(n, i, true).toList().toTypedArray())
        }
        s.get("v1/cms/article_filter") { c ->
            ok("category_list" to c.catList("novelCategories", 3), "sub_category_list" to c.subList("novelCategories", 3, c.param("category_id")).let { obj("list" to it, "total" to "${it.size}") },
                "types_list" to c.typeList(3))
        }
        s.get("v1/cms/category_query") { c ->
            val key = when (c.int("module", 1)) { 2 -> "pictureCategories"; 3 -> "novelCategories"; else -> "videoCategories" }
            val all = if (c.int("type", 1) == 2) c.subList(key, c.int("module", 1), c.param("parent_id")) else c.db.seed.list(key).map { catJson(it, c.int("module", 1)) }
            list(all, all.size)
        }
    }
}
