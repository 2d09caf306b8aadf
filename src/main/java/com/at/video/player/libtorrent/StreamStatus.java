/*
 * Immutable value that Torrent builds on every piece or block alert and passes to the listener's
 * onStreamProgress.
 */
package com.at.video.player.libtorrent;

/**
 * One progress report of a torrent stream: the percent done, the percent of the pieces needed
 * before playback, the connected seeds and the download speed in bytes per second.
 */
public class StreamStatus {
    /**
     * Ranges from 0 to 100, because Torrent scales the library's 0 to 1 fraction by 100.
     */
    public final float progress;
    public final int bufferProgress;
    public final int seeds;
    public final int downloadSpeed;

    public StreamStatus(float progress, int bufferProgress, int seeds, int downloadSpeed) {
        this.progress = progress;
        this.bufferProgress = bufferProgress;
        this.seeds = seeds;
        this.downloadSpeed = downloadSpeed;
    }
}
