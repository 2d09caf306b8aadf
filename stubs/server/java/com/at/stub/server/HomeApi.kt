// Stands in for the app's backend: the video catalogue of the home tab (lists with paging, filters and
// keyword search, recommend sections, navigation, filter conditions, notices, actors, heartbeat, older home/ paths).
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok

const val T0 = "2024-01-01 00:00:00"

fun Call.videos() = db.seed.list("videos")
fun Call.video(id: String?) = videos().find { it.string("id") == id }

/** The video list with the filters, keyword and sort the app sends. */
fun Call.filteredVideos(): List<Map<String, Any?>> {
    val cat = param("category_id") ?: param("categoryId")
    val album = param("album_id") ?: param("albumId")
    var l = videos().filter { v ->
        (cat.isNullOrEmpty() || v.string("categ") == cat) &&
            (param("sub_category_id").isNullOrEmpty() || v.string("sub") == param("sub_category_id")) &&
            (param("area_id").isNullOrEmpty() || v.string("area") == param("area_id")) &&
            (param("year").isNullOrEmpty() || v.string("year") == param("year")) &&
            (param("lang").isNullOrEmpty() || v.string("lang") == param("lang")) &&
            (param("types").isNullOrEmpty() || vtype(v) == param("types")) &&
            (param("price_type").isNullOrEmpty() || vprice(v) == param("price_type")) &&
            (param("person_id").isNullOrEmpty() || v.strings("actors").contains(param("person_id"))) &&
            (album.isNullOrEmpty() || albums().find { it.string("id") == album }?.strings("videos")?.contains(v.string("id")) == true) &&
            (param("keyword").isNullOrEmpty() || v.string("name").contains(param("keyword")!!) || v.string("tags").contains(param("keyword")!!))
    }
    l = when (param("sort")) {
        "popularity", "heat" -> l.sortedByDescending { it.int("pop") + (db.shares["1:${it.string("id")}"] ?: 0) }
        "score" -> l.sortedByDescending { it.string("score") }
        else -> l.sortedByDescending { it.string("date") }
    }
    return if (param("order") == "random") l.shuffled() else l
}

fun vtype(v: Map<String, Any?>) = if (v.int("id") % 2 == 1) "1" else "2"
fun vprice(v: Map<String, Any?>) = if (v.int("price") > 0) "2" else "1"
fun Call.albums() = db.seed.list("albums")
fun Call.categ(id: String?) = db.seed.list("videoCategories").find { it.string("id") == id }
fun Call.sub(id: String?) = db.seed.list("videoCategories").flatMap { it.list("subs") }.find { it.string("id") == id }
fun Call.area(id: String?) = db.seed.list("areas").find { it.string("id") == id }

/** Lines as the app parses play_url: line 2 of a "magnet" video is a magnet link. */
fun Call.lines(v: Map<String, Any?>) = (1..2).map { line ->
    obj("number" to "$line", "name" to if (line == 1) "线路一" else "线路二(高清)", "urls" to (1..v.int("episodes")).map { ep ->
        val url = if (line == 2 && v["magnet"] == true) "magnet:?xt=urn:btih:${"%040x".format(v.int("id") * 7919L + ep)}&dn=${v.string("id")}-$ep"
        else "${s.base}media/${v.string("id")}-$line-$ep.mp4"
        obj("name" to "第${ep}集", "url" to url, "order" to "$ep", "seed_mark" to "")
    })
}

fun Call.isCollected(type: Int, id: String) = user?.let { u -> db.collects.any { it.int("user_id") == u.int("id") && it.int("type") == type && it.string("resource_id") == id } } ?: false

/** A video in the shape of the VideoBean entities (home and player). */
fun Call.videoJson(v: Map<String, Any?>, withUrl: Boolean = true): Json {
    val id = v.string("id")
    val actors = v.strings("actors").mapNotNull { a -> db.seed.list("actors").find { it.string("id") == a }?.string("name") }.joinToString(",")
    // Only the seed's fields and the share count differ between videos here; directors, duration,
    // Origin, note and name_eng are the same fixed values for every video, and the alias repeats
    // the name.
    return obj("id" to id, "name" to v.string("name"), "name_alias" to v.string("name"), "name_eng" to "", "Origin" to "1", "actors" to actors,
        "directors" to "导演甲", "area" to area(v.string("area"))?.string("name"), "area_id" to v.string("area"), "categ_id" to v.string("categ"),
        "categ_name" to categ(v.string("categ"))?.string("name"), "subcateg_id" to v.string("sub"), "subcateg_name" to sub(v.string("sub"))?.string("name"),
        "cover_horizontal" to img("video-h-$id"), "cover_vertical" to img("video-v-$id"), "created_at" to v.string("date"),
        "updated_at" to v.string("date"), "release_date" to v.string("date").take(10), "duration" to "5400", "episode" to v.string("episodes"),
        "episode_total" to v.string("episodes"), "highlight" to v.string("tags"), "introduction" to v.string("intro"), "keywords" to v.string("tags"),
        "keyword" to v.string("tags"), "lang" to v.string("lang"), "note" to "", "play_url" to if (withUrl) StubServer.any.toJson(lines(v)) else "",
        "popularity" to "${v.int("pop") + (db.shares["1:$id"] ?: 0)}", "price" to v.string("price"), "price_type" to vprice(v),
        "publish_status" to "1", "score" to v.string("score"), "score_douban" to v.string("score"), "score_imdb" to v.string("score"), "site_id" to "1",
        "status" to 1, "tags" to v.string("tags"), "types" to vtype(v), "year" to v.string("year"), "is_collect" to if (isCollected(1, id)) 1 else 0)
}

fun Call.videoList(l: List<Map<String, Any?>>, total: Int = l.size) = obj("list" to l.map { videoJson(it) }, "total" to "$total")

fun catJson(c: Map<String, Any?>, module: Int, parent: String = "0") = obj("id" to c.string("id"), "name" to c.string("name"), "module" to module,
    "status" to 1, "position" to 1, "cover" to "", "order" to c.string("id"), "parent_id" to parent, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

fun albumJson(a: Map<String, Any?>) = obj("id" to a.string("id"), "name" to a.string("name"), "module" to 1, "order" to a.string("id"), "position" to 1,
    "price" to "0", "price_type" to 1, "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

fun Call.actorJson(a: Map<String, Any?>) = obj("id" to a.string("id"), "name" to a.string("name"), "name_alias" to a.string("name"), "name_eng" to "",
    "categ_id" to a.string("categ"), "categ_name" to db.seed.list("actorCategories").find { it.string("id") == a.string("categ") }?.string("name"),
    "area_id" to a.string("area"), "area_name" to area(a.string("area"))?.string("name"), "area" to area(a.string("area"))?.string("name"), "gender" to a.int("gender"),
    "blood_type" to "A", "constellation" to "白羊座", "height" to "175", "weight" to "60", "nationality" to area(a.string("area"))?.string("name"),
    "ethnic" to "", "birthday" to a.string("birthday"), "birthplace" to "", "profession" to "演员", "brokerage" to "", "weibo" to "", "school" to "",
    "main_work" to videos().filter { it.strings("actors").contains(a.string("id")) }.joinToString(",") { it.string("name") }, "relation" to "",
    "introduction" to a.string("intro"), "cover_vertical" to img("actor-${a.string("id")}"), "avatar" to img("actor-${a.string("id")}"),
    "detail" to a.string("intro"), "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

/** The camel-case video shape of the older home/ paths (CategoryInfo, SearchInfo). */
fun Call.camelVideo(v: Map<String, Any?>) = obj("id" to v.int("id"), "name" to v.string("name"), "intro" to v.string("intro"), "area" to area(v.string("area"))?.string("name"),
    "category" to categ(v.string("categ"))?.string("name"), "categoryName" to categ(v.string("categ"))?.string("name"), "subCategoryName" to sub(v.string("sub"))?.string("name"),
    "chargingCoin" to v.int("price"), "heat" to v.int("pop"), "praise" to 0, "collection" to 0, "isCollection" to isCollected(1, v.string("id")),
    "score" to v.string("score"), "label" to v.string("tags"), "language" to v.string("lang"), "numEpisodes" to v.int("episodes"), "state" to 1,
    "verticalCover" to img("video-v-${v.string("id")}"), "horizontalCover" to img("video-h-${v.string("id")}"), "updateDate" to v.string("date"),
    "showDate" to v.string("date").take(10), "year" to v.string("year"), "url" to "${s.base}media/${v.string("id")}-1-1.mp4")

object HomeApi {
    fun register(s: StubServer) {
        s.get("v1/cms/video") { c -> val all = c.filteredVideos(); list(c.page(all).map { c.videoJson(it) }, all.size) }
        s.get("v1/announcement") { c ->
            val all = c.db.seed.list("notices").filter { c.param("style").isNullOrEmpty() || it.string("style") == c.param("style") }.map {
                obj("id" to it.string("id"), "title" to it.string("title"), "content" to it.string("content"), "style" to it.int("style"), "type" to it.int("style"),
                    "source" to 2, "status" to 1, "created_at" to T0, "updated_at" to T0)
            }
            list(c.page(all, 10), all.size)
        }
        s.get("v1/cms/video_recommend") { c ->
            fun lim(k: String) = c.int(k, 6).let { if (it <= 0) 6 else it }
            val byDate = c.videos().sortedByDescending { it.string("date") }
            val byPop = c.videos().sortedByDescending { it.int("pop") }
            ok("latest_list" to c.videoList(byDate.take(lim("latest_limit")), byDate.size),
                "hot_list" to c.videoList(byPop.take(lim("hot_limit")), byPop.size),
                "category_list" to c.db.seed.list("videoCategories").map { cat ->
                    val vs = c.videos().filter { it.string("categ") == cat.string("id") }
                    obj("category" to catJson(cat, 1), "list" to c.videoList(vs.take(lim("category_video_limit")), vs.size))
                },
                "album_list" to c.albums().map { a ->
                    val vs = a.strings("videos").mapNotNull { c.video(it) }
                    obj("album" to albumJson(a), "list" to c.videoList(vs.take(lim("album_video_limit")), vs.size))
                })
        }
        s.get("v1/cms/video_navigation") { c ->
            val cats = c.db.seed.list("videoCategories")
            ok("category_list" to obj("list" to cats.map { catJson(it, 1) }, "total" to "${cats.size}"),
                "album_list" to obj("list" to c.albums().map { albumJson(it) }, "total" to "${c.albums().size}"))
        }
        s.get("v1/cms/video_filter") { c ->
            val subs = c.db.seed.list("videoCategories").filter { c.param("category_id").isNullOrEmpty() || it.string("id") == c.param("category_id") }
                .flatMap { cat -> cat.list("subs").map { catJson(it, 1, cat.string("id")) } }
            val areas = c.db.seed.list("areas").map { obj("id" to it.string("id"), "name" to it.string("name"), "order" to it.string("id"), "site_id" to "1", "created_at" to T0, "updated_at" to T0) }
            val types = c.db.seed.list("types").map { obj("id" to it.string("id"), "name" to it.string("name"), "order" to it.string("id"), "status" to 1, "module" to 1, "site_id" to "1", "categ_id" to c.param("category_id"), "created_at" to T0, "updated_at" to T0) }
            fun kv(k: String, v: List<String>) = obj("id" to k, "key" to k, "value" to v.joinToString(","), "site_id" to "1", "created_at" to T0, "updated_at" to T0)
            ok("area_list" to obj("list" to areas, "total" to "${areas.size}"), "sub_category_list" to obj("list" to subs, "total" to "${subs.size}"),
                "types_list" to obj("list" to types, "total" to "${types.size}"), "year" to kv("year", c.db.seed.strings("years")), "lang" to kv("lang", c.db.seed.strings("langs")))
        }
        // Heartbeat: 401 in the body without a session, 403 for a disabled account (the app then shows the message).
        s.get("v1/user/life_cycle") { c ->
            c.db.reports += mapOf("life_cycle" to c.token, "source" to c.param("source"))
            val u = c.user
            when {
                u == null -> StubServer.fail(401, "未登录")
                u.int("disabled") == 1 -> StubServer.fail(403, "账号已被禁用，请联系客服")
                else -> ok()
            }
        }
        s.get("v1/cms/actor") { c ->
            val all = c.db.seed.list("actors").filter {
                (c.param("categ_id").isNullOrEmpty() || it.string("categ") == c.param("categ_id")) && (c.param("keyword").isNullOrEmpty() || it.string("name").contains(c.param("keyword")!!))
            }
            list(c.page(all).map { c.actorJson(it) }, all.size)
        }
        s.get("v1/cms/actor_category_query") { c ->
            val all = c.db.seed.list("actorCategories").map { obj("id" to it.string("id"), "name" to it.string("name"), "order" to it.string("id"), "status" to "1", "site_id" to "1", "created_at" to T0, "updated_at" to T0) }
            list(all, all.size)
        }
        s.get("home/change") { c -> bean(c.page(c.filteredVideos(), 6).map { c.camelVideo(it) }) }
        s.get("home/search") { c -> val all = c.filteredVideos(); bean(obj("list" to c.page(all).map { c.camelVideo(it) }, "total" to all.size)) }
        s.get("home/album") { c -> bean(c.albums().map { obj("id" to it.string("id"), "name" to it.string("name")) }) }
    }
}
