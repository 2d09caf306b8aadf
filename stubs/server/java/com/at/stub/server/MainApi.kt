// Stands in for the app's backend: start-up configuration (domains, application info, settings,
// agreements, page template/style, e-mail config, trackers), advertising, data reports and app version.
package com.at.stub.server

import com.at.stub.server.StubServer.Companion.bean
import com.at.stub.server.StubServer.Companion.fail
import com.at.stub.server.StubServer.Companion.list
import com.at.stub.server.StubServer.Companion.ok
import com.at.stub.server.StubServer.Companion.pageBean

object MainApi {
    fun register(s: StubServer) {
        s.get("ping") { bean(obj("pong" to true)) }
        s.post("v1/config/domain") { c ->
            val self = obj("main_domain" to s.base.trimEnd('/'), "alternate_domains" to listOf(s.base.trimEnd('/')))
            ok("domain" to obj("cms_proxy" to self, "config_distribute" to self, "data_report" to self))
        }
        s.get("v1/user/application") { c -> app(c, c.param("belong_app_id"))?.let { appInfo(c, it) } ?: fail(404, "应用不存在") }
        s.get("configurations/settings") { c ->
            bean(obj("id" to 1, "adRollingTime" to 3, "announcementHoldTime" to 5, "pictureSize" to 5, "supportPng" to 1,
                "supportJpeg" to 1, "supportBmp" to 1, "supportWebp" to 1, "supportGif" to 1, "shareAddr" to "${s.base}share",
                "customerServiceAddr" to "${s.base}service", "updatedAt" to 1700000000L, "createdAt" to 1700000000L))
        }
        s.get("configurations/agreements") { c ->
            val a = c.db.seed["agreements"] as Map<*, *>
            bean(obj("id" to 1, "userAgreement" to a["user"], "privacyPolicy" to a["privacy"], "updatedAt" to 1700000000, "createdAt" to 1700000000))
        }
        s.get("v1/agreement") { c ->
            val a = c.db.seed["agreements"] as Map<*, *>
            ok("agreements" to listOf(obj("agreement_type" to 1, "content" to a["user"]), obj("agreement_type" to 2, "content" to a["privacy"])))
        }
        s.post("v1/email_config/existed") { c ->
            val a = app(c, c.param("belong_app_id"))
            if (a != null && a.string("webmaster_id") == c.param("belong_webmaster_id") && a.int("email_config") == 1) ok("is_existed" to 1)
            else fail(404, "邮箱服务未配置")
        }
        // The one tracker given here is on the loopback address, so it is reached only on the
        // machine that dials it.
        s.get("v1/tracker/list") { ok("trackers" to listOf("udp://127.0.0.1:6969/announce")) }
        s.get("v1/cms/template") { c ->
            ok("id" to (c.param("id") ?: "1"), "name" to "默认模板", "adv_lib_id" to "1", "site_id" to "1", "content" to "", "style" to "",
                "data" to StubServer.any.toJson(template(c)), "created_at" to "2024-01-01 00:00:00", "updated_at" to "2024-01-01 00:00:00")
        }
        // The style file the launcher downloads (the code names a fixed LAN address for it): the same page template, unwrapped.
        s.get("schema") { c -> StubServer.json(template(c)) }
        s.get("v1/cms/advertising") { c ->
            val all = ads(c, c.int("type", c.int("location")))
            list(c.page(all, 10), all.size)
        }
        s.get("advertisements") { c ->
            val all = (1..12).map { n ->
                obj("addr" to c.img("game-$n"), "aligning" to 1, "backgroundColor" to "#FFFFFF", "backgroundHeight" to 80,
                    "backgroundTransparent" to 0, "backgroundWidth" to 320, "bold" to 0, "content" to "精选推荐 $n", "createdAt" to 1700000000,
                    "enable" to 1, "fontColor" to "#232323", "fontSize" to 14, "height" to 80, "id" to n, "index" to n,
                    "jumpAddr" to "${s.base}page/game-$n.html", "location" to c.int("type", 8), "name" to "推荐应用 $n", "showTime" to 5,
                    "size" to 1, "title" to "推荐应用 $n", "type" to c.int("type", 8), "updatedAt" to 1700000000, "width" to 320)
            }
            pageBean(c.page(all, 10), all.size)
        }
        s.post("v1/basic_record/create") { c -> c.db.reports += c.body; ok() }
        // Every page and share address gets the same generated HTML, which holds nothing but its
        // name.
        val page: (Call) -> okhttp3.mockwebserver.MockResponse = { c ->
            val name = c.vars["name"] ?: "测试视频"
            StubServer.bin("<html><head><title>$name</title></head><body>$name</body></html>".toByteArray(), "text/html; charset=utf-8")
        }
        s.get("page/{name}", h = page)
        s.get("share", h = page)
        // The address names a file of the file host (an upload, a placeholder image, the update package), with or without the host.
        s.get("v1/file/download") { c ->
            c.s.file((c.param("address") ?: "").removePrefix(c.s.base).trimStart('/').split("/")) ?: okhttp3.mockwebserver.MockResponse().setResponseCode(404)
        }
        val version: (Call) -> okhttp3.mockwebserver.MockResponse = { c ->
            bean(obj("id" to 1, "name" to "1.0.${c.s.latestVersionCode}", "appName" to "测试视频", "sourceType" to 1, "size" to "1M",
                "packageName" to "com.IpZ.DASTl", "forciblyUpdate" to false, "downUrl" to "${s.base}download/app.apk", "code" to c.s.latestVersionCode,
                "updatedAt" to "2024-01-01 00:00:00", "updateLog" to "修复已知问题"))
        }
        s.get("home/version/app/{id}", h = version)
    }

    /** The application of the seed with this id, or null. */
    fun app(c: Call, id: String?) = c.db.seed.list("applications").find { it.string("id") == id }

    fun appInfo(c: Call, app: Map<String, Any?>) = ok(
        "application" to obj("advert_id" to app.string("advert_id"), "application_id" to app.string("id"), "application_status" to 1,
            "apply_time" to "2024-01-01 00:00:00", "cms_address" to c.s.base.trimEnd('/'),
            "content" to obj("video" to "1", "image" to "1", "article" to "1"), "content_status" to 1, "created_at" to "2024-01-01 00:00:00",
            "logo" to c.img("logo"), "name" to app.string("name"), "template_id" to app.string("template_id"), "updated_at" to "2024-01-01 00:00:00",
            "webmaster_id" to app.string("webmaster_id"), "webmaster_name" to app.string("webmaster_name"), "share_address" to "${c.s.base}share"),
        "application_version" to obj("android" to obj("latest_version_name" to "1.0.${c.s.latestVersionCode}", "minio_pkg_address" to "download/app.apk",
            "pkg_address" to "${c.s.base}download/app.apk", "rollback_code" to 0, "upgrade" to 2, "version_code" to c.s.latestVersionCode,
            "version_content" to "修复已知问题", "version_id" to "1", "version_name" to "1.0.${c.s.latestVersionCode}"))
    )

    /**
     * Ads of one type (AdvType ordinal + 1: 1 start, 2 pop-up, 3 carousel, 4 banner, 5 bottom, 6 before play,
     * 7 pause, 8 column), shown at every position (1001..1014). Type 0 gives all of them.
     */
    fun ads(c: Call, type: Int): List<Json> {
        val positions = (1001..1014).joinToString(",")
        // the column ads (the discover tab) fill more than one page of 9
        val names = listOf("开屏", "弹窗", "轮播", "横幅", "底部悬浮", "片头", "暂停", "栏目")
        return (1..8).filter { type == 0 || it == type }.flatMap { t ->
            (1..when (t) { 4 -> 3; 8 -> 11; else -> 2 }).map { n ->
                val text = t == 4 && n == 3
                obj("id" to "${t * 100 + n}", "library_id" to "1", "type" to t, "image_type" to if (text) 3 else 1,
                    "image_url" to if (text) "${names[t - 1]}广告$n：新片每周更新，点击查看" else c.img("ad-$t-$n"), "name" to "${names[t - 1]}广告$n", "jump_addr" to "${c.s.base}page/ad-$t-$n.html",
                    "show_position" to positions, "word_style" to if (text) """{"fontSize":"14","color":"#FF5722","fontWeight":"bold","height":"40","background":"#FFF3E0","alignItems":"center","justifyContent":"center","textAlign":"center"}""" else "",
                    "order" to n, "status" to 1, "show_time" to 3, "created_at" to "2024-01-01 00:00:00", "updated_at" to "2024-01-01 00:00:00",
                    "addr" to c.img("ad-$t-$n"))
            }
        }
    }

    private val text = obj("color" to "#232323", "size" to 14, "content" to "", "align" to "left", "letterSpacing" to 0, "lineHeight" to 18,
        "selectedColor" to "#165DFF", "selectedSize" to 16)
    private val border = obj("radius" to 4, "color" to "#EEEEEE", "width" to 1, "selected" to "#165DFF")

    private fun config(title: String, c: Call) = obj("background" to "#FFFFFF", "fill" to "#F5F5F5", "titleColor" to "#232323", "cols" to 2,
        "style" to 1, "height" to 160, "duration" to 3000, "radius" to 4, "tagStyle" to 1,
        "title" to obj("color" to "#232323", "size" to 16, "content" to title, "letterSpacing" to 0, "lineHeight" to 20, "align" to "left"),
        "layout" to obj("style" to 1, "limit" to 6), "dataSource" to obj("type" to "video", "id" to ""), "border" to border,
        "tag" to obj("color" to "#FF5722", "selected" to "#E8F0FF"), "text" to text, "collection" to obj("fill" to "#165DFF", "color" to "#FFFFFF"),
        "read" to obj("fill" to "#165DFF", "color" to "#FFFFFF"), "moreButton" to obj("enable" to true, "style" to 1), "enable" to true,
        "color" to "#232323", "maxLine" to 2, "indicator" to obj("color" to "#165DFF", "height" to 2), "width" to 0,
        "selectedBorderColor" to "#165DFF", "selectedBackground" to "#E8F0FF", "selectTextColor" to "#165DFF",
        "logo" to obj("style" to 1, "image" to c.img("logo"), "mode" to 1))

    /** The page template: every page style the app reads, each with every content block it looks up. */
    private fun template(c: Call): Json {
        val blocks = listOf("swiperAdv" to "", "quickEntry" to "快捷入口", "bannerAdv" to "", "fixed" to "", "more" to "", "newest" to "最新上线", "hottest" to "热门推荐",
            "category" to "分类", "album" to "专辑", "videoGrid" to "影片", "categoriesGrid" to "分类", "categoriesBar" to "分类",
            "condition" to "筛选", "filterTabBar" to "筛选", "result" to "结果", "synopsis" to "简介", "works" to "作品", "viewCounts" to "播放",
            "score" to "评分", "movieList" to "影片", "tabs" to "标签", "topBar" to "", "bottomBar" to "", "parts" to "选集",
            "atlasGrid" to "图集", "articleList" to "小说", "articleSettings" to "阅读设置", "hotList" to "热门", "freeList" to "免费",
            "latestList" to "最新")
        val page = obj("background" to "#FFFFFF", "content" to blocks.map { (t, title) -> obj("type" to t, "config" to config(title, c)) },
            "playerBeforeAdv" to obj("duration" to 3, "radius" to 0, "width" to 320, "height" to 180, "show" to true),
            "playerPauseAdv" to obj("duration" to 3, "radius" to 0, "width" to 240, "height" to 160, "show" to true),
            "footerBar" to obj("style" to 1, "background" to "#FFFFFF"))
        val header = obj("logo" to obj("style" to 1, "image" to c.img("logo"), "mode" to 1),
            "search" to obj("fill" to "#F5F5F5", "placeholder" to "搜索影片", "color" to "#999999", "iconColor" to "#999999", "align" to "left", "border" to border),
            "collection" to obj("style" to 1), "indicator" to obj("color" to "#165DFF", "height" to 2), "background" to "#FFFFFF", "text" to text)
        val six = (0..5).map { obj("type" to "header", "config" to header) }
        val home = obj("topBar" to listOf(obj("type" to "titleBar", "content" to six), obj("type" to "homeTabBar", "content" to six)),
            "noticeBar" to (0..5).map {
                obj("type" to "noticeBar", "config" to obj("background" to "#FFF8E1", "style" to 1, "height" to 32, "text" to text,
                    "duration" to 5000, "iconStyle" to 1, "closeStyle" to 1))
            },
            "dialogAdv" to obj("radius" to 8, "background" to "#FFFFFF", "height" to 300, "show" to true),
            "bottomFloatAdv" to obj("radius" to 0, "background" to "#FFFFFF", "height" to 60, "show" to true))
        val splash = obj("config" to obj("logo" to obj("style" to 1, "image" to c.img("logo"), "mode" to 1),
            "text" to obj("color" to "#232323", "size" to 16, "content" to "测试视频", "letterSpacing" to 0, "lineHeight" to 20, "align" to "center"),
            "background" to "#FFFFFF", "bg" to obj("mode" to 1, "input" to "#FFFFFF", "upload" to c.img("splash"))))
        val pages = listOf("homeRecommend", "homeNewest", "homeHottest", "homeCategories", "homeAlbum", "homePeople", "videoFilter",
            "videoMore", "articleHome", "articleCategories", "articleDetails", "articleRead", "atlasHome", "atlasCategories",
            "atlasDetails", "atlasMore", "videoPlayer", "videoSynopsis", "actorDetails", "actorDetailsMore")
        val t = obj("splash" to splash, "home" to home)
        pages.forEach { t[it] = page }
        return obj("template" to t, "global" to obj("primaryColor" to "rgba(22,93,255,1)", "tagStyle" to 1, "loadIcon" to 1, "searchIcon" to 1,
            "change" to obj("style" to 1, "enable" to true), "footer" to obj("text" to "暂无更多数据", "color" to "#232323"),
            "tag" to obj("style" to 1, "enable" to true), "homeEntryMenuEnable" to true))
    }
}
