/*
 * Callback contract for the life of a torrent stream: preparation, start, progress, readiness,
 * completion, stop and errors, plus onURLParsing while a link is being resolved.
 */
package com.at.video.player.libtorrent.listener;

import com.at.video.player.libtorrent.StreamStatus;
import com.at.video.player.libtorrent.Torrent;

public interface TorrentListener {
    void onStreamPrepared(Torrent torrent);

    void onStreamStarted(Torrent torrent);

    void onStreamError(Torrent torrent, Exception e);

    void onStreamReady(Torrent torrent);

    void onStreamProgress(Torrent torrent, StreamStatus status);

    void onStreamStopped();

    void onURLParsing();//解析中

    void onStreamFinished(Torrent torrent);
}
