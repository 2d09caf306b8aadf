/*
 * Feeds piece data read from a local file into a torrent, piece by piece, so the session can take
 * it without fetching it from peers.
 */
package com.at.video.player.libtorrent.bean;

import com.frostwire.jlibtorrent.TorrentHandle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes bytes fetched outside the swarm (head files, HTTP range blocks) into a torrent as whole
 * pieces, through TorrentHandle.addPiece.
 */
public final class AppendToFile {
    private AppendToFile() {
    }

    /**
     * The file holds exactly one piece: it becomes piece pieceIndex.
     */
    public static boolean fillInPieceBlock(File file, TorrentHandle handle, int pieceSize, int pieceIndex) {
        return addTorrentData(file, handle, pieceSize, pieceIndex, 1);
    }

    /**
     * The file holds consecutive pieces from pieceIndex on; each whole one is added, trying each
     * up to retries times. True when at least one piece went in.
     */
    public static boolean addTorrentData(File file, TorrentHandle handle, int pieceSize, int pieceIndex, int retries) {
        if (file == null || !file.isFile() || handle == null || !handle.isValid() || pieceSize <= 0) {
            return false;
        }
        boolean added = false;
        int numPieces = handle.torrentFile().numPieces();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            for (int idx = pieceIndex; idx >= 0 && idx < numPieces; idx++) {
                // The torrent's last piece is usually shorter, so the smaller of the two sizes is
                // read.
                int size = Math.min(pieceSize, handle.torrentFile().pieceSize(idx));
                // Stops at the first piece the rest of the file cannot fill. Example: a pieceSize
                // of 16384 and a 40000-byte file starting at piece 7 add pieces 7 and 8; the
                // trailing 7232 bytes are never added.
                if (in.length() - in.getFilePointer() < size) {
                    break;
                }
                byte[] data = new byte[size];
                // Bytes are read even for pieces already present, keeping the file offset in step
                // with the piece index.
                in.readFully(data);
                if (handle.havePiece(idx)) {
                    continue;
                }
                // retries of 0 or less adds nothing; each failed attempt throws a RuntimeException
                // that is swallowed before the next try.
                for (int attempt = 0; attempt < retries; attempt++) {
                    try {
                        handle.addPiece(idx, data);
                        added = true;
                        break;
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        } catch (IOException e) {
            // A read error ends the loop; pieces added before it still count toward the result.
            return added;
        }
        return added;
    }
}
