/*
 * Holds one SessionManager for the whole process, started with four active downloads, 200
 * connections and DHT on. Callers take the session from getTorrentSession, which throws when start
 * failed. resumeSession and getSettingsPack work whether or not a session exists.
 */
package com.at.video.player.libtorrent;

import android.util.Log;

import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.SessionParams;
import com.frostwire.jlibtorrent.SettingsPack;

/**
 * The one jlibtorrent session of the app, made and started on first use. Where the library's
 * native part cannot be loaded, the session stays missing and getTorrentSession reports the
 * library's own error to the stream that asked for it.
 */
public final class TorrentEngine {
    private static final String TAG = "TorrentEngine";
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built engine.
     */
    private static volatile TorrentEngine instance;

    private SessionManager torrentSession;
    private SettingsPack settingsPack;
    private Throwable startError;

    private TorrentEngine() {
        try {
            settingsPack = new SettingsPack()
                    .activeDownloads(4)
                    .connectionsLimit(200)
                    .enableDht(true);
            torrentSession = new SessionManager();
            torrentSession.start(new SessionParams(settingsPack));
        } catch (Throwable e) {
            Log.e(TAG, "jlibtorrent session not started: " + e);
            startError = e;
            // Cleared so that a session which was built but failed to start is treated as missing.
            torrentSession = null;
        }
    }

    public static TorrentEngine getInstance() {
        if (instance == null) {
            synchronized (TorrentEngine.class) {
                // Checked again under the lock so that two threads racing on first use build only
                // one engine.
                if (instance == null) {
                    instance = new TorrentEngine();
                }
            }
        }
        return instance;
    }

    public SessionManager getTorrentSession() {
        if (torrentSession == null) {
            throw new IllegalStateException(String.valueOf(startError), startError);
        }
        return torrentSession;
    }

    /**
     * Resumes a paused session; without a session there is nothing to resume.
     */
    public void resumeSession() {
        if (torrentSession != null && torrentSession.isPaused()) {
            torrentSession.resume();
        }
    }

    public SettingsPack getSettingsPack() {
        // Once the session runs, its live settings are returned instead of the pack it started
        // with.
        if (torrentSession != null) {
            return torrentSession.settings();
        }
        return settingsPack;
    }
}
