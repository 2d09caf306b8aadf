package com.at.video.player.libtorrent.bean;

/**
 * Plain int codes stored in CacheEntity.state; the numbers must stay stable because saved entities
 * keep them.
 */
public class Status {

    //完成
    public static final int STATE_FINISHED = 0;
    //暂停
    public static final int STATE_PAUSE = 1;
    //下载中
    public static final int STATE_DOWNING = 2;
    //队列中等待下载
    public static final int STATE_WAITING = 3;
    //解析链接中
    public  static final int STATE_PARSING = 4;
    //下载失败
    public static final int STATE_ERROR = 5;
    //解析失败
    public static final int STATE_ERROR_ANALYSIS = 6;
    //连接完成 可以播放
    public static final int STATE_LINKED = 7;
    //完成 不可删除
    public static final int STATE_FINAI=8;



}
