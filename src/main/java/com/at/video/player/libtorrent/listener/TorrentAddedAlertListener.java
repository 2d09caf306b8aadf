/*
 * Base for listeners that wait on a torrent being added to the session: it subscribes to
 * add-torrent alerts only, hands each one to torrentAdded and carries a tag its creator can match
 * later.
 */
package com.at.video.player.libtorrent.listener;

import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.alerts.AddTorrentAlert;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;

public abstract class TorrentAddedAlertListener implements AlertListener {

    @Override
    public int[] types() {
        // Only add-torrent alerts are subscribed to, so the switch below never sees any other type.
        return new int[] { AlertType.ADD_TORRENT.swig() };
    }

    /**
     * Opaque tag given at construction for subclasses to use.
     */
    public final Object tag;

    public TorrentAddedAlertListener(Object tag) {
        this.tag = tag;
    }

    @Override
    public void alert(Alert<?> alert) {
        switch (alert.type()) {
            case ADD_TORRENT:
                // The cast holds because only ADD_TORRENT alerts reach this case.
                torrentAdded((AddTorrentAlert) alert);
                break;
        }
    }

    public abstract void torrentAdded(AddTorrentAlert alert);
}
