// Stands in for the app's backend: the video catalogue of the home tab (lists with paging, filters and
// keyword search, recommend sections, navigation, filter conditions, notices, actors, heartbeat, older home/ paths).
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok

const val T0 = "2024-01-01 00:00:00"

fun Call.videos() = db.seed.l("videos")
fun Call.video(id: String?) = videos().find { it.s("id") == id }

/** The video list with the filters, keyword and sort the app sends. */
fun Call.filteredVideos(): List<Map<String, Any?>> {
    val cat = p("category_id") ?: p("categoryId")
    val album = p("album_id") ?: p("albumId")
    var l = videos().filter { v ->
        (cat.isNullOrEmpty() || v.s("categ") == cat) &&
            (p("sub_category_id").isNullOrEmpty() || v.s("sub") == p("sub_category_id")) &&
            (p("area_id").isNullOrEmpty() || v.s("area") == p("area_id")) &&
            (p("year").isNullOrEmpty() || v.s("year") == p("year")) &&
            (p("lang").isNullOrEmpty() || v.s("lang") == p("lang")) &&
            (p("types").isNullOrEmpty() || vtype(v) == p("types")) &&
            (p("price_type").isNullOrEmpty() || vprice(v) == p("price_type")) &&
            (p("person_id").isNullOrEmpty() || v.ls("actors").contains(p("person_id"))) &&
            (album.isNullOrEmpty() || albums().find { it.s("id") == album }?.ls("videos")?.contains(v.s("id")) == true) &&
            (p("keyword").isNullOrEmpty() || v.s("name").contains(p("keyword")!!) || v.s("tags").contains(p("keyword")!!))
    }
    l = when (p("sort")) {
        "popularity", "heat" -> l.sortedByDescending { it.i("pop") + (db.shares["1:${it.s("id")}"] ?: 0) }
        "score" -> l.sortedByDescending { it.s("score") }
        else -> l.sortedByDescending { it.s("date") }
    }
    return if (p("order") == "random") l.shuffled() else l
}

fun vtype(v: Map<String, Any?>) = if (v.i("id") % 2 == 1) "1" else "2"
fun vprice(v: Map<String, Any?>) = if (v.i("price") > 0) "2" else "1"
fun Call.albums() = db.seed.l("albums")
fun Call.categ(id: String?) = db.seed.l("videoCategories").find { it.s("id") == id }
fun Call.sub(id: String?) = db.seed.l("videoCategories").flatMap { it.l("subs") }.find { it.s("id") == id }
fun Call.area(id: String?) = db.seed.l("areas").find { it.s("id") == id }

/** Lines as the app parses play_url: line 2 of a "magnet" video is a magnet link. */
fun Call.lines(v: Map<String, Any?>) = (1..2).map { line ->
    obj("number" to "$line", "name" to if (line == 1) "线路一" else "线路二(高清)", "urls" to (1..v.i("episodes")).map { ep ->
        val url = if (line == 2 && v["magnet"] == true) "magnet:?xt=urn:btih:${"%040x".format(v.i("id") * 7919L + ep)}&dn=${v.s("id")}-$ep"
        else "${s.base}media/${v.s("id")}-$line-$ep.mp4"
        obj("name" to "第${ep}集", "url" to url, "order" to "$ep", "seed_mark" to "")
    })
}

fun Call.isCollected(type: Int, id: String) = user?.let { u -> db.collects.any { it.i("user_id") == u.i("id") && it.i("type") == type && it.s("resource_id") == id } } ?: false

/** A video in the shape of the VideoBean entities (home and player). */
fun Call.videoJson(v: Map<String, Any?>, withUrl: Boolean = true): J {
    val id = v.s("id")
    val actors = v.ls("actors").mapNotNull { a -> db.seed.l("actors").find { it.s("id") == a }?.s("name") }.joinToString(",")
    return obj("id" to id, "name" to v.s("name"), "name_alias" to v.s("name"), "name_eng" to "", "Origin" to "1", "actors" to actors,
        "directors" to "导演甲", "area" to area(v.s("area"))?.s("name"), "area_id" to v.s("area"), "categ_id" to v.s("categ"),
        "categ_name" to categ(v.s("categ"))?.s("name"), "subcateg_id" to v.s("sub"), "subcateg_name" to sub(v.s("sub"))?.s("name"),
        "cover_horizontal" to img("video-h-$id"), "cover_vertical" to img("video-v-$id"), "created_at" to v.s("date"),
        "updated_at" to v.s("date"), "release_date" to v.s("date").take(10), "duration" to "5400", "episode" to v.s("episodes"),
        "episode_total" to v.s("episodes"), "highlight" to v.s("tags"), "introduction" to v.s("intro"), "keywords" to v.s("tags"),
        "keyword" to v.s("tags"), "lang" to v.s("lang"), "note" to "", "play_url" to if (withUrl) StubServer.any.toJson(lines(v)) else "",
        "popularity" to "${v.i("pop") + (db.shares["1:$id"] ?: 0)}", "price" to v.s("price"), "price_type" to vprice(v),
        "publish_status" to "1", "score" to v.s("score"), "score_douban" to v.s("score"), "score_imdb" to v.s("score"), "site_id" to "1",
        "status" to 1, "tags" to v.s("tags"), "types" to vtype(v), "year" to v.s("year"), "is_collect" to if (isCollected(1, id)) 1 else 0)
}

fun Call.videoList(l: List<Map<String, Any?>>, total: Int = l.size) = obj("list" to l.map { videoJson(it) }, "total" to "$total")

fun catJson(c: Map<String, Any?>, module: Int, parent: String = "0") = obj("id" to c.s("id"), "name" to c.s("name"), "module" to module,
    "status" to 1, "position" to 1, "cover" to "", "order" to c.s("id"), "parent_id" to parent, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

fun albumJson(a: Map<String, Any?>) = obj("id" to a.s("id"), "name" to a.s("name"), "module" to 1, "order" to a.s("id"), "position" to 1,
    "price" to "0", "price_type" to 1, "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

fun Call.actorJson(a: Map<String, Any?>) = obj("id" to a.s("id"), "name" to a.s("name"), "name_alias" to a.s("name"), "name_eng" to "",
    "categ_id" to a.s("categ"), "categ_name" to db.seed.l("actorCategories").find { it.s("id") == a.s("categ") }?.s("name"),
    "area_id" to a.s("area"), "area_name" to area(a.s("area"))?.s("name"), "area" to area(a.s("area"))?.s("name"), "gender" to a.i("gender"),
    "blood_type" to "A", "constellation" to "白羊座", "height" to "175", "weight" to "60", "nationality" to area(a.s("area"))?.s("name"),
    "ethnic" to "", "birthday" to a.s("birthday"), "birthplace" to "", "profession" to "演员", "brokerage" to "", "weibo" to "", "school" to "",
    "main_work" to videos().filter { it.ls("actors").contains(a.s("id")) }.joinToString(",") { it.s("name") }, "relation" to "",
    "introduction" to a.s("intro"), "cover_vertical" to img("actor-${a.s("id")}"), "avatar" to img("actor-${a.s("id")}"),
    "detail" to a.s("intro"), "status" to 1, "site_id" to "1", "created_at" to T0, "updated_at" to T0)

/** The camel-case video shape of the older home/ paths (CategoryInfo, SearchInfo). */
fun Call.camelVideo(v: Map<String, Any?>) = obj("id" to v.i("id"), "name" to v.s("name"), "intro" to v.s("intro"), "area" to area(v.s("area"))?.s("name"),
    "category" to categ(v.s("categ"))?.s("name"), "categoryName" to categ(v.s("categ"))?.s("name"), "subCategoryName" to sub(v.s("sub"))?.s("name"),
    "chargingCoin" to v.i("price"), "heat" to v.i("pop"), "praise" to 0, "collection" to 0, "isCollection" to isCollected(1, v.s("id")),
    "score" to v.s("score"), "label" to v.s("tags"), "language" to v.s("lang"), "numEpisodes" to v.i("episodes"), "state" to 1,
    "verticalCover" to img("video-v-${v.s("id")}"), "horizontalCover" to img("video-h-${v.s("id")}"), "updateDate" to v.s("date"),
    "showDate" to v.s("date").take(10), "year" to v.s("year"), "url" to "${s.base}media/${v.s("id")}-1-1.mp4")

object HomeApi {
    fun register(s: StubServer) {
        s.get("v1/cms/video") { c -> val all = c.filteredVideos(); list(c.page(all).map { c.videoJson(it) }, all.size) }
        s.get("v1/announcement") { c ->
            val all = c.db.seed.l("notices").filter { c.p("style").isNullOrEmpty() || it.s("style") == c.p("style") }.map {
                obj("id" to it.s("id"), "title" to it.s("title"), "content" to it.s("content"), "style" to it.i("style"), "type" to it.i("style"),
                    "source" to 2, "status" to 1, "created_at" to T0, "updated_at" to T0)
            }
            list(c.page(all, 10), all.size)
        }
        s.get("v1/cms/video_recommend") { c ->
            fun lim(k: String) = c.int(k, 6).let { if (it <= 0) 6 else it }
            val byDate = c.videos().sortedByDescending { it.s("date") }
            val byPop = c.videos().sortedByDescending { it.i("pop") }
            ok("latest_list" to c.videoList(byDate.take(lim("latest_limit")), byDate.size),
                "hot_list" to c.videoList(byPop.take(lim("hot_limit")), byPop.size),
                "category_list" to c.db.seed.l("videoCategories").map { cat ->
                    val vs = c.videos().filter { it.s("categ") == cat.s("id") }
                    obj("category" to catJson(cat, 1), "list" to c.videoList(vs.take(lim("category_video_limit")), vs.size))
                },
                "album_list" to c.albums().map { a ->
                    val vs = a.ls("videos").mapNotNull { c.video(it) }
                    obj("album" to albumJson(a), "list" to c.videoList(vs.take(lim("album_video_limit")), vs.size))
                })
        }
        s.get("v1/cms/video_navigation") { c ->
            val cats = c.db.seed.l("videoCategories")
            ok("category_list" to obj("list" to cats.map { catJson(it, 1) }, "total" to "${cats.size}"),
                "album_list" to obj("list" to c.albums().map { albumJson(it) }, "total" to "${c.albums().size}"))
        }
        s.get("v1/cms/video_filter") { c ->
            val subs = c.db.seed.l("videoCategories").filter { c.p("category_id").isNullOrEmpty() || it.s("id") == c.p("category_id") }
                .flatMap { cat -> cat.l("subs").map { catJson(it, 1, cat.s("id")) } }
            val areas = c.db.seed.l("areas").map { obj("id" to it.s("id"), "name" to it.s("name"), "order" to it.s("id"), "site_id" to "1", "created_at" to T0, "updated_at" to T0) }
            val types = c.db.seed.l("types").map { obj("id" to it.s("id"), "name" to it.s("name"), "order" to it.s("id"), "status" to 1, "module" to 1, "site_id" to "1", "categ_id" to c.p("category_id"), "created_at" to T0, "updated_at" to T0) }
            fun kv(k: String, v: List<String>) = obj("id" to k, "key" to k, "value" to v.joinToString(","), "site_id" to "1", "created_at" to T0, "updated_at" to T0)
            ok("area_list" to obj("list" to areas, "total" to "${areas.size}"), "sub_category_list" to obj("list" to subs, "total" to "${subs.size}"),
                "types_list" to obj("list" to types, "total" to "${types.size}"), "year" to kv("year", c.db.seed.ls("years")), "lang" to kv("lang", c.db.seed.ls("langs")))
        }
        // Heartbeat: 401 in the body without a session, 403 for a disabled account (the app then shows the message).
        s.get("v1/user/life_cycle") { c ->
            c.db.reports += mapOf("life_cycle" to c.token, "source" to c.p("source"))
            val u = c.user
            when {
                u == null -> StubServer.fail(401, "未登录")
                u.i("disabled") == 1 -> StubServer.fail(403, "账号已被禁用，请联系客服")
                else -> ok()
            }
        }
        s.get("v1/cms/actor") { c ->
            val all = c.db.seed.l("actors").filter {
                (c.p("categ_id").isNullOrEmpty() || it.s("categ") == c.p("categ_id")) && (c.p("keyword").isNullOrEmpty() || it.s("name").contains(c.p("keyword")!!))
            }
            list(c.page(all).map { c.actorJson(it) }, all.size)
        }
        s.get("v1/cms/actor_category_query") { c ->
            val all = c.db.seed.l("actorCategories").map { obj("id" to it.s("id"), "name" to it.s("name"), "order" to it.s("id"), "status" to "1", "site_id" to "1", "created_at" to T0, "updated_at" to T0) }
            list(all, all.size)
        }
        s.get("home/change") { c -> bean(c.page(c.filteredVideos(), 6).map { c.camelVideo(it) }) }
        s.get("home/search") { c -> val all = c.filteredVideos(); bean(obj("list" to c.page(all).map { c.camelVideo(it) }, "total" to all.size)) }
        s.get("home/album") { c -> bean(c.albums().map { obj("id" to it.s("id"), "name" to it.s("name")) }) }
    }
}
