/*
 * Drives one torrent for streaming play. The constructor snapshots which pieces are on disk, picks
 * the largest file, ignores the others, registers for session alerts and reports onStreamPrepared.
 * startDownload then moves the state from RETRIEVING_META to STARTING and gives the head and tail
 * pieces top priority with deadlines. Once every one of them is on disk, checkPrepared moves to
 * STREAMING and reports onStreamReady. During play, setInterestedBytes and hasPlayBytes follow the
 * read position, while each alert updates hasPieces and sends a StreamStatus.
 */
package com.at.video.player.libtorrent;

import com.at.video.player.libtorrent.listener.TorrentListener;
import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.TorrentFlags;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;
import com.frostwire.jlibtorrent.alerts.PieceFinishedAlert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One streamed torrent: plays its largest file, fetching the first and last pieces first (the
 * player reads the header and the index there) and then in order. It listens to the session's
 * piece alerts and reports them to its TorrentListener.
 */
public class Torrent implements AlertListener {
    /**
     * Bounds on how many pieces from each end of the file are fetched first; the default is used
     * when the piece length is not positive.
     */
    private static final int MAX_PREPARE_COUNT = 20;
    private static final int MIN_PREPARE_COUNT = 2;
    private static final int DEFAULT_PREPARE_COUNT = 5;
    /**
     * Width of the window that setInterestedBytes raises ahead of the read position.
     */
    private static final int SEQUENTIAL_CONCURRENT_PIECES_COUNT = 5;

    private enum State { RETRIEVING_META, STARTING, STREAMING }

    private final TorrentHandle torrentHandle;
    private final TorrentListener listener;
    private final long prepareSize;
    /**
     * Index of the played file inside the torrent, set by setLargestFile.
     */
    private int selectedFileIndex = -1;
    /**
     * First and last piece covering the played file; a piece at either end may be shared with a
     * neighbouring file.
     */
    private int firstPieceIndex;
    private int lastPieceIndex;
    private int piecesToPrepare;
    /**
     * Start of the download window; it begins at firstPieceIndex and is moved by
     * setInterestedBytes.
     */
    private int interestedPieceIndex;
    /**
     * Head and tail pieces that must be on disk before onStreamReady. startDownload fills it, and
     * it may hold an index twice when the file spans few pieces.
     */
    private final List<Integer> preparePieces = new ArrayList<>();
    /** Whether each piece of the torrent (by piece index) is on disk. */
    public boolean[] hasPieces;
    private boolean sequentialDownload;
    private boolean finishReported;
    /** The number of head pieces filled in from the head file. */
    private int num;
    /**
     * The state only moves forward: to STARTING in startDownload, then to STREAMING in
     * checkPrepared.
     */
    private State state = State.RETRIEVING_META;

    public Torrent(TorrentHandle torrentHandle, TorrentListener listener, long prepareSize) {
        this.torrentHandle = torrentHandle;
        this.listener = listener;
        this.prepareSize = prepareSize;
        TorrentInfo info = torrentHandle.torrentFile();
        // The snapshot covers every piece of the torrent, not only the played file, so torrent
        // piece indices index it directly.
        hasPieces = new boolean[info.numPieces()];
        for (int i = 0; i < hasPieces.length; i++) {
            hasPieces[i] = torrentHandle.havePiece(i);
        }
        setLargestFile();
        // This object now receives alerts for every torrent in the session, which alert filters by
        // info hash; the call throws if the session never started.
        TorrentEngine.getInstance().getTorrentSession().addListener(this);
        if (listener != null) {
            listener.onStreamPrepared(this);
        }
    }

    private void setLargestFile() {
        TorrentInfo info = torrentHandle.torrentFile();
        FileStorage files = info.files();
        long largest = -1;
        for (int i = 0; i < files.numFiles(); i++) {
            // The strict comparison keeps the first file when several share the largest size.
            if (files.fileSize(i) > largest) {
                largest = files.fileSize(i);
                selectedFileIndex = i;
            }
        }
        // Every other file is set to IGNORE, so the session only downloads the played file.
        Priority[] priorities = Priority.array(Priority.IGNORE, files.numFiles());
        priorities[selectedFileIndex] = Priority.NORMAL;
        torrentHandle.prioritizeFiles(priorities);
        firstPieceIndex = info.mapFile(selectedFileIndex, 0, 1).piece();
        // The last byte sits at size - 1; the max keeps an empty file mapped to byte 0.
        lastPieceIndex = info.mapFile(selectedFileIndex, Math.max(0, largest - 1), 1).piece();
        int pieceLength = info.pieceLength();
        // Example: an 8 MiB prepareSize with 1 MiB pieces gives 8, which lies within 2 to 20; 100
        // MiB would give 100 and be capped at 20.
        int count = pieceLength > 0 ? (int) (prepareSize / pieceLength) : DEFAULT_PREPARE_COUNT;
        count = Math.max(MIN_PREPARE_COUNT, Math.min(MAX_PREPARE_COUNT, count));
        // Never more than the file's piece count, so a file of 3 pieces prepares 3 from each end.
        piecesToPrepare = Math.min(count, lastPieceIndex - firstPieceIndex + 1);
        interestedPieceIndex = firstPieceIndex;
    }

    public TorrentHandle getTorrentHandle() {
        return torrentHandle;
    }

    public File getVideoFile() {
        return new File(torrentHandle.savePath() + "/" + torrentHandle.torrentFile().files().filePath(selectedFileIndex));
    }

    public long getSize() {
        // Size of the played file alone, not of the whole torrent.
        return torrentHandle.torrentFile().files().fileSize(selectedFileIndex);
    }

    public void setSequentialDownload(boolean sequential) {
        sequentialDownload = sequential;
        if (sequential) {
            // Sequential mode makes the session fetch pieces in index order.
            torrentHandle.setFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
        } else {
            torrentHandle.unsetFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
        }
    }

    public boolean isSequentialDownload() {
        return sequentialDownload;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * False the first time, true after: the finish of a stream is reported once.
     */
    public boolean resetSwitch() {
        boolean reported = finishReported;
        finishReported = true;
        return reported;
    }

    public void pause() {
        torrentHandle.pause();
    }

    /**
     * Fetches the pieces the player needs first (the first and last of the file), then the rest.
     */
    public void startDownload() {
        // Only the first call has any effect; later calls return without touching priorities.
        if (state != State.RETRIEVING_META) {
            return;
        }
        state = State.STARTING;
        preparePieces.clear();
        // Every piece of the file is wanted at NORMAL, so the rest of the file downloads behind
        // the prepared pieces.
        for (int i = firstPieceIndex; i <= lastPieceIndex; i++) {
            torrentHandle.piecePriority(i, Priority.NORMAL);
        }
        // Example: pieces 10 to 50 with piecesToPrepare 3 give 10, 50, 11, 49, 12, 48.
        for (int i = 0; i < piecesToPrepare; i++) {
            preparePieces.add(firstPieceIndex + i);
            preparePieces.add(lastPieceIndex - i);
        }
        for (int index : preparePieces) {
            // Top priority plus a 1000 ms deadline makes the session request these pieces ahead of
            // the others.
            torrentHandle.piecePriority(index, Priority.SEVEN);
            torrentHandle.setPieceDeadline(index, 1000);
        }
        torrentHandle.resume();
        if (listener != null) {
            listener.onStreamStarted(this);
        }
        // Checked at once because every prepared piece may already be on disk, and then no
        // piece-finished alert would trigger the check.
        checkPrepared();
    }

    /**
     * Whether the piece holding this byte of the video file is on disk.
     */
    public boolean hasPlayBytes(long bytes) {
        int index = pieceOf(bytes);
        // hasPieces only changes on PIECE_FINISHED alerts, so the handle is asked as well; an
        // index past the torrent's pieces counts as missing.
        return index < hasPieces.length && (hasPieces[index] || torrentHandle.havePiece(index));
    }

    /**
     * Moves the download window to the piece holding this byte; while playing the pieces get
     * deadlines too.
     */
    public void setInterestedBytes(long bytes, boolean playing) {
        // Example: a read position in piece 30 raises pieces 30 to 34, stopping early at
        // lastPieceIndex; pieces already on disk are left alone.
        interestedPieceIndex = pieceOf(bytes);
        for (int i = interestedPieceIndex; i <= lastPieceIndex && i < interestedPieceIndex + SEQUENTIAL_CONCURRENT_PIECES_COUNT; i++) {
            if (!hasPieces[i]) {
                torrentHandle.piecePriority(i, Priority.SEVEN);
                if (playing) {
                    // Deadlines are set only while playing; otherwise only the priority is raised.
                    torrentHandle.setPieceDeadline(i, 1000);
                }
            }
        }
    }

    /**
     * Wants every missing piece from the current window on.
     */
    public void setInterested() {
        for (int i = interestedPieceIndex; i <= lastPieceIndex; i++) {
            // Only pieces still at IGNORE are raised, so the higher priorities set for the window
            // stay.
            if (!hasPieces[i] && torrentHandle.piecePriority(i) == Priority.IGNORE) {
                torrentHandle.piecePriority(i, Priority.NORMAL);
            }
        }
    }

    private int pieceOf(long bytes) {
        return torrentHandle.torrentFile().mapFile(selectedFileIndex, bytes, 1).piece();
    }

    private void checkPrepared() {
        // Runs only in STARTING, so onStreamReady is reported once.
        if (state != State.STARTING) {
            return;
        }
        for (int index : preparePieces) {
            if (!hasPieces[index]) {
                return;
            }
        }
        state = State.STREAMING;
        if (listener != null) {
            listener.onStreamReady(this);
        }
    }

    @Override
    public int[] types() {
        // Block alerts add progress reports between whole pieces; only piece alerts change
        // hasPieces.
        return new int[] {AlertType.PIECE_FINISHED.swig(), AlertType.BLOCK_FINISHED.swig()};
    }

    @Override
    public void alert(Alert<?> alert) {
        // Alerts of other torrents in the session are dropped by comparing info hashes.
        if (!(alert instanceof com.frostwire.jlibtorrent.alerts.TorrentAlert)
                || !((com.frostwire.jlibtorrent.alerts.TorrentAlert<?>) alert).handle().infoHash().equals(torrentHandle.infoHash())) {
            return;
        }
        if (alert.type() == AlertType.PIECE_FINISHED) {
            int index = ((PieceFinishedAlert) alert).pieceIndex();
            // Out-of-range indices are ignored rather than written.
            if (index >= 0 && index < hasPieces.length) {
                hasPieces[index] = true;
            }
            checkPrepared();
        }
        if (listener != null) {
            TorrentStatus status = torrentHandle.status();
            int had = 0;
            for (int index : preparePieces) {
                if (hasPieces[index]) had++;
            }
            // Example: 10 prepare entries with 4 on disk give 40. A duplicated index counts once
            // per entry, and an empty list, as before startDownload, reads as 100.
            int buffer = preparePieces.isEmpty() ? 100 : had * 100 / preparePieces.size();
            listener.onStreamProgress(this, new StreamStatus(status.progress() * 100, buffer, status.numSeeds(), status.downloadPayloadRate()));
        }
    }
}
