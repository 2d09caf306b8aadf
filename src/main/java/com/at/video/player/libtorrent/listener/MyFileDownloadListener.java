/*
 * FileDownloader callback that downloads an archive, unpacks it and then notifies the caller.
 * progress forwards the byte count, in KB, to loadingStatusListener. completed logs the elapsed
 * time and average speed, then skips extraction if the target directory already holds files.
 * Otherwise it reports STATE_PARSING and unzips on a new single-thread executor. It calls
 * onSuccess when extraction succeeds and copySuccessListener.copyFail on any exception. error also
 * calls copyFail. Every listener is optional and is null-checked before use.
 */
package com.at.video.player.libtorrent.listener;

import android.util.Log;

import com.at.video.player.libtorrent.Torrent;
import com.at.video.player.libtorrent.TorrentDownload;
import com.at.video.player.libtorrent.bean.CacheEntity;
import com.at.video.player.libtorrent.bean.Status;
import com.at.video.player.utils.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyFileDownloadListener extends FileDownloadListener {

    private static final String TAG = "MyFileDownloadListener";
    private String path;
    private String SHA1HASH;
    private String zipPath;
    private CacheEntity entity;
    private volatile Torrent currentTorrent;
    private TorrentDownload.loadingStatusListener loadingStatusListener;
    private TorrentDownload.CopySuccessListener copySuccessListener;
    private com.at.video.player.libtorrent.listener.MyFileDownloadListener.onSuccess onSuccess;
    public MyFileDownloadListener(String path, String zipPath, String SHA1HASH, CacheEntity entity, com.at.video.player.libtorrent.TorrentDownload.loadingStatusListener loadingStatusListener, Torrent currentTorrent
            , com.at.video.player.libtorrent.TorrentDownload.CopySuccessListener copySuccessListener, com.at.video.player.libtorrent.listener.MyFileDownloadListener.onSuccess onSuccess) {
        this.loadingStatusListener = loadingStatusListener;
        this.currentTorrent = currentTorrent;
        this.path = path;
        this.SHA1HASH = SHA1HASH;
        this.entity = entity;
        this.copySuccessListener = copySuccessListener;
        this.onSuccess = onSuccess;
        this.zipPath = zipPath;
    }

    private int playerLoadingStatus;
    /**
     * Set when the listener object is constructed, not when the transfer begins, so useTime also
     * counts any wait before the task starts.
     */
    long start = System.currentTimeMillis();
    @Override
    protected void pending(BaseDownloadTask task, int soFar, int total) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFar, int total) {
        Log.i(TAG, "progress: "+soFar+"/"+total);
        if (loadingStatusListener!=null){
            // Integer division: 3,000,000 bytes reports 2929, and anything under 1024 bytes
            // reports 0.
            loadingStatusListener.downloadProgress((soFar/1024));
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        long useTime = System.currentTimeMillis()-start;
        Log.i(TAG, "==>completed:用时= "+useTime+" ms");
        File filess = new File(path);
        // Average speed is bytes/1024/seconds. For example, 2,048,000 bytes in 2000 ms logs 1000.
        // A useTime of 0 divides by 0.0 and logs Infinity or NaN.
        Log.i(TAG, "==>completed: size:"+filess.length()+" 平均速度"+filess.length()/1024.0/(useTime/1000.0)+"kb/s");
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Derives the folder to check. ".../movie.zip" becomes ".../movie/", the same folder the
        // extraction step below writes to. A ".7z" suffix is only stripped.
        String punzipPath = this.path.replace(".7z","");
        File file = new File(punzipPath.replace(".zip","/"));


        // Extraction is skipped only for an existing, non-empty directory. An empty folder is
        // extracted again.
        if (file.exists()&&file.isDirectory() && file.listFiles().length>0){
            Log.i(TAG, "==>complete:已经解压 ");
            if (onSuccess!=null){
                onSuccess.onSuccess();
            }

            return;
        }

        playerLoadingStatus = Status.STATE_PARSING;
        // The parsing status is reported before the unzip is submitted, so listeners see it during
        // extraction.
        if (loadingStatusListener!=null){
            loadingStatusListener.statusListener(Status.STATE_PARSING);
        }
        // Extraction runs off the callback thread. onSuccess and copyFail are then called on this
        // executor thread, while the already-extracted path calls onSuccess on the callback
        // thread.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String untarap = path.replace(".zip", "");
                    FileUtils.unzipFile(path,untarap+"/");
                    if (onSuccess!=null){
                        onSuccess.onSuccess();
                    }
                } catch (Exception t) {
                    if (copySuccessListener != null) {
                        copySuccessListener.copyFail();
                    }
                }
            }
        });


    }

    @Override
    protected void paused(BaseDownloadTask task, int soFar, int total) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Errors are logged and reported through copyFail.
        Log.e("error","file downlod error"+e.getMessage());
        // This is the same callback used for unzip failures, so the listener cannot tell a
        // download error from an extraction error.
        if (copySuccessListener != null) {
            copySuccessListener.copyFail();
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }


    /**
     * Called once extraction finishes, or at once when the target folder already has files.
     */
    public interface onSuccess{
          void onSuccess();
    }
}
