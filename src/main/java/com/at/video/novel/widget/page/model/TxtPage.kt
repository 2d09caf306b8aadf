/*
 * Represents one laid-out page: its title, chapter and page positions, processed lines, title line
 * count and picture string.
 */
package com.at.video.novel.widget.page.model

class TxtPage {
    //标题
    var title: String = ""

    //所在章节位置
    var position = 0

    //所在章节页面位置
    var startPosition = 0

    //具体画到画布上的一行文字(中间处理过)
    val lines = mutableListOf<String>()

    //标题占用的行数
    var titleLines = 0

    var pic: String=""
}
