/*
 * TorrentListener base that adds a tag object, fixed once in the constructor.
 */
package com.at.video.player.libtorrent.listener;

public abstract class DownloadListener implements TorrentListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
