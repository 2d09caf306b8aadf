/*
 * Shared user-facing message texts, read by this package's exception constructors.
 */
package com.at.video.player.libtorrent.execption;

public class ExceptionString {
   public static String DirException="无法创建保存目录,请检查SD卡";
   public static String TorrentInfoException="链接解析失败";
}
