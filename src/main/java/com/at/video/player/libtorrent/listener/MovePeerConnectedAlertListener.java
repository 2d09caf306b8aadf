/*
 * jlibtorrent AlertListener that asks only for peer-connect alerts through types() and hands each
 * one to the abstract peerConnect. It also carries an arbitrary obj set at construction.
 * Subclasses supply peerConnect.
 */
package com.at.video.player.libtorrent.listener;

import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;
import com.frostwire.jlibtorrent.alerts.PeerConnectAlert;

public  abstract class MovePeerConnectedAlertListener implements AlertListener {

    @Override
    public int[] types() {
        return new int[] { AlertType.PEER_CONNECT.swig() };
    }


    public final Object obj;

    public MovePeerConnectedAlertListener(Object obj) {
        this.obj = obj;
    }

    @Override
    public void alert(Alert<?> alert) {
        // Only PEER_CONNECT is matched, the one type named in types(). Any other alert type falls
        // through the switch unhandled.
        switch (alert.type()) {
            case PEER_CONNECT:
                peerConnect((PeerConnectAlert) alert);
                break;
        }
    }


    protected abstract void peerConnect(PeerConnectAlert alert);

}
