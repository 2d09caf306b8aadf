/*
 * Checked exception whose message is ExceptionString.TorrentInfoException, with an optional cause
 * that keeps the underlying failure's stack trace.
 */
package com.at.video.player.libtorrent.execption;

public class TorrentInfoException extends Exception {
    public TorrentInfoException(Throwable throwable) {
        super(ExceptionString.TorrentInfoException,throwable);
    }

    public TorrentInfoException() {
        super(ExceptionString.TorrentInfoException);
    }
}
