/*
 * Streams one torrent for a CacheEntity. startStream works on a dedicated HandlerThread: it
 * resolves the torrent metadata from cached bencoded bytes, a magnet fetch, an HTTP download or a
 * local file. It can also fetch a "head" archive whose numbered piece files are written into the
 * torrent, and it then hands the metadata to the shared jlibtorrent session. The session's
 * add-torrent alert creates the Torrent wrapper, whose InternalTorrentListener updates the
 * entity's state, sizes and path and relays every event to registered listeners on the UI thread.
 * stopStream takes the torrent out of the session and quits the thread, and a separate OkHttp
 * ranged download reports progress in KiB.
 */
package com.at.video.player.libtorrent;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.at.common.global.CacheHelper;
import com.at.video.player.libtorrent.bean.AppendToFile;
import com.at.video.player.libtorrent.bean.CacheEntity;
import com.at.video.player.libtorrent.bean.MovieHeadBean;
import com.at.video.player.libtorrent.execption.DirectoryModifyException;
import com.at.video.player.libtorrent.execption.TorrentInfoException;
import com.at.video.player.libtorrent.listener.DownloadHeadListener;
import com.at.video.player.libtorrent.listener.DownloadListener;
import com.at.video.player.libtorrent.listener.MovePeerConnectedAlertListener;
import com.at.video.player.libtorrent.listener.MyFileDownloadListener;
import com.at.video.player.libtorrent.listener.TorrentAddedAlertListener;
import com.at.video.player.libtorrent.listener.TorrentListener;
import com.at.video.player.utils.FileUtils;
import com.at.video.player.utils.ThreadUtils;
import com.frostwire.jlibtorrent.PeerInfo;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.TcpEndpoint;
import com.frostwire.jlibtorrent.TorrentFlags;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.alerts.AddTorrentAlert;
import com.frostwire.jlibtorrent.alerts.PeerConnectAlert;
import com.liulishuo.filedownloader.FileDownloader;
import com.video.module_widget.utils.TrackersUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class TorrentDownload {

  private static final String TAG = TorrentDownload.class.getSimpleName();
  /**
   * Guards startStream against a second start. It is set true before the work is posted and
   * cleared on every early exit and in stopStream.
   */
  private Boolean isStreaming = false;
  /**
   * Set by stopStream so that a metadata failure arriving after cancellation neither marks the
   * entity with state 6 nor notifies listeners of an error.
   */
  private Boolean isCanceled = false;
  /**
   * Written by the add-torrent alert callback and read from the streaming thread, the head
   * thread's wait loop and callers, hence volatile.
   */
  private volatile Torrent currentTorrent;
  /**
   * Keyed by DownloadListener.tag, so adding a second listener with the same tag replaces the
   * first one.
   */
  private Map<Object, DownloadListener> listeners = new HashMap<>();
  private HandlerThread streamingThread;
  private Handler streamingHandler;
  private MovieHeadBean headBean;
  /**
   * Passed to every Torrent created in torrentAdded.
   */
  protected long prepareSize = 1024 * 1024; //1m
  private File saveDirectory;
  private String currentTorrentUrl;
  /**
   * Handed to Torrent.setNum in onStreamPrepared only when it is non-zero.
   */
  private int HeadNum;
  /**
   * Number of DHT nodes in the add parameters of the last added torrent; it is read only by
   * toString.
   */
  private int flagsNum;
  private CopySuccessListener copySuccessListener;
  /**
   * Receives each playerLoadingStatus value as startup advances (0, 1, 2, 3, 5). It is also handed
   * to the head-archive download listener.
   */
  public interface loadingStatusListener{
    void statusListener(int status);
    void downloadProgress(int progress);
  }

  public long getPiece_size() {
    return piece_size;
  }

  public String getSHA1HASH() {
    return SHA1HASH;
  }

  /**
   * Size of piece 0, stored once metadata is known.
   */
  private long piece_size;
  /**
   * Hex info-hash of the current metadata, also passed to the head download listener.
   */
  private String SHA1HASH;
  /**
   * The dmm= value of the stream URL, or null when the URL has none.
   */
  private String seedUrl;
  /**
   * Set on the streaming thread and read by putDataToFile on the head-loading thread to look up
   * piece sizes.
   */
  TorrentInfo torrentInfo = null;

  public String getSeedUrl() {
    return seedUrl;
  }

  private Thread headLoadThread = null;
  /**
   * Startup stage reported to loadingStatusListener; getPlayerLoadingStatus lets callers poll the
   * same value.
   */
  private int playerLoadingStatus = 0;

  public int getPlayerLoadingStatus() {
    return playerLoadingStatus;
  }

  public loadingStatusListener getLoadingStatusListener() {
    return loadingStatusListener;
  }

  /**
   * Turns sequential download on or off for the live handle, and silently does nothing before the
   * torrent exists or after its handle becomes invalid. saveResumeData asks the session to persist
   * the changed flags.
   */
  public void setDownloadModule(boolean status) {
    if (currentTorrent == null) {
      return;
    }
    TorrentHandle torrentHandle = currentTorrent.getTorrentHandle();
    if (torrentHandle == null || !torrentHandle.isValid()) {
      return;
    }
    if (status) {
      torrentHandle.setFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
    } else {
      torrentHandle.unsetFlags(TorrentFlags.SEQUENTIAL_DOWNLOAD);
    }
    torrentHandle.saveResumeData();


  }
  /**
   * Registered just before the session download starts. It removes itself on the first alert, so
   * exactly one Torrent is built per add.
   */
  private final TorrentAddedAlertListener torrentAddedAlertListener;

  public CacheEntity getEntity() {
    return entity;
  }

  private loadingStatusListener loadingStatusListener;
  public void setLoadingStatusListener( loadingStatusListener listener){
    this.loadingStatusListener = listener;
  }
  /**
   * Reads the flag from the handle's live status rather than from a cached value, returning false
   * while no valid handle exists.
   */
  public  boolean getSequentialDownload(){
    if (currentTorrent == null) {
      return false;
    }
    TorrentHandle torrentHandle = currentTorrent.getTorrentHandle();
    if (torrentHandle == null) {
      return false;
    }
    if (!torrentHandle.isValid()) {
      return false;
    }
    return torrentHandle.status().flags().and_(TorrentFlags.SEQUENTIAL_DOWNLOAD).nonZero();
  }
  private CacheEntity entity;
  /**
   * The entity supplies the video tag that names the alert listener, the streaming thread and the
   * internal listener, and it carries the cached metadata bytes across starts.
   */
  public TorrentDownload(CacheEntity entity) {
    this.entity = entity;
    torrentAddedAlertListener = new TorrentAddedAlertListener(entity.getVideoTag()) {
      @Override
      public void torrentAdded(AddTorrentAlert alert) {
        SessionManager torrentSession = TorrentEngine.getInstance().getTorrentSession();
        // The handle is looked up in the session by the alert's info hash before it is wrapped.
        TorrentHandle handle = torrentSession.find(alert.handle().infoHash());

        flagsNum = alert.params().dhtNodes().size();
        InternalTorrentListener listener =
            new InternalTorrentListener(entity.getVideoTag());
        // The new Torrent starts sequential, and its callbacks go to an InternalTorrentListener
        // that filters on the entity's video tag.
        currentTorrent = new Torrent(handle, listener, prepareSize);
        currentTorrent.setSequentialDownload(true);
        Log.i("progress=", "added");
        torrentSession.removeListener(this);
      }
    };
  }
  /**
   * Resolves a URL into TorrentInfo and stores the raw bencoded bytes in the entity so later
   * starts can skip the fetch. It returns null when nothing usable arrives: a non-200 reply, an
   * empty body, a null magnet result or an unrecognised scheme. Decode failures in the magnet,
   * later http and file branches are rethrown as TorrentInfoException.
   */
  private TorrentInfo getTorrentInfo(String url) throws TorrentInfoException {
    if (url != null && url.startsWith("http")) {
      try {
        Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行中："+ System.currentTimeMillis());
        URL url2 = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) url2.openConnection();

        connection.setRequestMethod("GET");
        // Only this branch sets a 500 ms connect timeout; an IOException here falls through the
        // catch and ends in the null return.
        connection.setConnectTimeout(500);
        connection.setInstanceFollowRedirects(true);

        connection.connect();

        InputStream inputStream = connection.getInputStream();


        // Starts empty so that a non-200 reply skips decoding and leads to the null return.
        byte[] data = new byte[] {};
        if (connection.getResponseCode() == 200) {
          data = getBytesFromInputStream(inputStream);
        }
        inputStream.close();
        connection.disconnect();

        if (data.length > 0) {
          entity.setBdcode(data);
          Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行完成啦："+ System.currentTimeMillis());
          return TorrentInfo.bdecode(data);
        }
      } catch (IOException | IllegalArgumentException e) {
        if (url.startsWith("magnet")) {
          String s = TrackersUtil.spliceTracker(url);

          Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"异常执行执行中："+ System.currentTimeMillis());
          if (entity.getXpe() != null && !entity.getXpe().isEmpty()) {
            String[] split = entity.getXpe().split(", ");
            for (int i = 0; i < split.length; i++) {
              s += "&x.pe=" + Uri.parse(split[i]).getHost()+":"+Uri.parse(split[i]).getPort();
            }
          }

          // The magnet fetch here waits up to 60 seconds, against 30 in the direct magnet branch
          // below.
          byte[] data = TorrentEngine.getInstance().getTorrentSession().fetchMagnet(s, 60);
          if (data != null) {
            try {
              entity.setBdcode(data);
              Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"异常执行完毕："+ System.currentTimeMillis());
              return TorrentInfo.bdecode(data);
            } catch (IllegalArgumentException ex) {
              Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"异常执行抛出异常完毕："+ System.currentTimeMillis());
              throw new TorrentInfoException(ex);
            }
          }
        }
      }
    } else {
      // URLs not starting with "http" are dispatched by scheme: magnet, then http(s), then file.
      if (url.startsWith("magnet")) {
        Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行中："+ System.currentTimeMillis()+" url="+url);

        if (entity.getXpe() != null) {
          String[] split = entity.getXpe().split(", ");
          for (int i = 0; i < split.length; i++) {
            url += "&x.pe=" + Uri.parse(split[i]).getHost()+":"+Uri.parse(split[i]).getPort();
          }
        }
        // Blocks for up to 30 seconds while the session retrieves metadata from peers; a null
        // result logs and falls through to the null return.
        byte[] data = TorrentEngine.getInstance().getTorrentSession().fetchMagnet(url, 30);
        if (data != null) {
          try {
            entity.setBdcode(data);
            Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行完毕："+ System.currentTimeMillis());
            return TorrentInfo.bdecode(data);
          } catch (IllegalArgumentException ex) {
            Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行抛出异常完毕："+ System.currentTimeMillis());
            throw new TorrentInfoException(ex);
          }
        }
        Log.i(TAG, "getTorrentInfo:data=null=> "+url);
        Log.i(TAG, "getTorrentInfo: "+Thread.currentThread().getName()+"执行data[]空："+ System.currentTimeMillis());
      } else if (url.startsWith("http") || url.startsWith("https")) {
        try {
          URL url2 = new URL(url);

          HttpURLConnection connection = (HttpURLConnection) url2.openConnection();

          connection.setRequestMethod("GET");
          connection.setInstanceFollowRedirects(true);

          connection.connect();

          InputStream inputStream = connection.getInputStream();


          byte[] data = new byte[] {};
          if (connection.getResponseCode() == 200) {
            data = getBytesFromInputStream(inputStream);
          }
          inputStream.close();
          connection.disconnect();

          if (data.length > 0) {
            entity.setBdcode(data);
            return TorrentInfo.bdecode(data);
          }
        } catch (IOException | IllegalArgumentException e) {
          throw new TorrentInfoException(e);
        }
      }else if (url.startsWith("file")) {
        // A file URI is read in full from its path, and the bytes are decoded like downloaded
        // metadata.
        Uri uri = Uri.parse(url);
        File file = new File(uri.getPath());
        try {
          InputStream inputStream = new FileInputStream(file);
          byte[] data = new byte[] {};
          data = getBytesFromInputStream(inputStream);
          inputStream.close();

          if (data.length > 0) {
            entity.setBdcode(data);
            return TorrentInfo.bdecode(data);
          }
        } catch (IOException | IllegalArgumentException e) {
          throw new TorrentInfoException(e);
        }
      }
    }
    return null;
  }

  public int getHeadNum() {
    return HeadNum;
  }

  /**
   * Buffers the whole stream in memory, 1 KiB per read, until read returns -1; the caller closes
   * the stream.
   */
  private byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int bytesRead;
    while ((bytesRead = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, bytesRead);
    }
    return outputStream.toByteArray();
  }

  public MovieHeadBean getHeadBean() {
    return headBean;
  }

  /**
   * Starts streaming asynchronously and returns at once; results arrive through listeners and
   * loadingStatusListener. downDir is joined to "head/" by plain concatenation, so it must end
   * with a path separator.
   */
  public void startStream(String url, String downDir) {
    String videoTag = entity.getVideoTag();
    // Returns early only when a valid handle already exists and either a stream is running or the
    // entity has no video tag.
    if ((isStreaming || videoTag == null)
        && (currentTorrent != null
        && currentTorrent.getTorrentHandle() != null)
        && currentTorrent.getTorrentHandle().isValid()) {
      return;
    }
    // Status 0 is reported synchronously on the caller's thread, before any work is posted.
    playerLoadingStatus = 0;
    if (loadingStatusListener != null) {
      loadingStatusListener.statusListener(playerLoadingStatus);
    }
    isCanceled = false;
    TorrentEngine.getInstance().resumeSession();
    // A new HandlerThread is created on every start and named after the video tag; stopStream
    // interrupts it and quits its looper.
    streamingThread = new HandlerThread(entity.getVideoTag());
    streamingThread.start();
    streamingHandler = new Handler(streamingThread.getLooper());
    isStreaming = true;
    streamingHandler.post(
        new Runnable() {
          @Override
          public void run() {
            currentTorrentUrl = url;
            saveDirectory = new File(downDir);
            // If the save directory can be neither found nor created, the entity gets state 5 and
            // listeners receive DirectoryModifyException on the UI thread.
            if (!saveDirectory.isDirectory() && !saveDirectory.mkdirs()) {
              entity.setState(5);
              for (final DownloadListener listener : listeners.values()) {
                ThreadUtils.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        listener.onStreamError(null, new DirectoryModifyException());
                      }
                    });
              }
              isStreaming = false;
              return;
            }

            try {
              // Without jlibtorrent's native library this throws its error, reported below.
              TorrentEngine.getInstance()
                  .getTorrentSession()
                  .removeListener(torrentAddedAlertListener);
              // State 0 is the value onStreamProgress sets once progress reaches 99, so a finished
              // entity keeps it; any other entity moves to state 4.
              if (entity.getState() != 0)
              entity.setState(4);
              playerLoadingStatus = 1;
              if (loadingStatusListener != null) {
                loadingStatusListener.statusListener(playerLoadingStatus);
              }
              for (final TorrentListener listener : listeners.values()) {
                ThreadUtils.runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        listener.onURLParsing();
                      }
                    });
              }

              // Cached metadata bytes skip the network. A decode failure is only logged and leaves
              // torrentInfo unchanged for the null check below.
              if (entity.getBdcode()!=null&&entity.getBdcode().length>0){
                try {
                torrentInfo = TorrentInfo.bdecode(entity.getBdcode());
              }catch (Exception e){
                  Log.e(TAG,"==>run:"+e);
                }
              }else {
                // Otherwise the fetch runs on a pool, and its result returns through the one-slot
                // queue so this thread can give up at a deadline.
                int count = 1;
                long inittime1 = System.currentTimeMillis();
                ArrayBlockingQueue<TorrentInfo> aq = new ArrayBlockingQueue<>(1);
                List<Future<TorrentInfo>> futureList = new ArrayList<>();
                ExecutorService executorService = Executors.newFixedThreadPool(3);

                futureList.add(executorService.submit(new TorrentCallable(TorrentDownload.this, url, " count=>" + (count + 1),aq)));
                try {
                  TorrentInfo polled = null;
                  long deadline = System.currentTimeMillis() + 60 * 1000;
                  // Polls every 200 ms and stops once a result arrives, the task finishes, or 60
                  // seconds pass.
                  while (polled == null && !futureList.get(0).isDone() && System.currentTimeMillis() < deadline) {
                    polled = aq.poll(200, TimeUnit.MILLISECONDS);
                  }
                  // The final non-blocking poll catches a result put in the queue just as the task
                  // completed.
                  torrentInfo = polled != null ? polled : aq.poll();
                  if (torrentInfo != null) {
                    Log.i(TAG, "==>inittime:拿到info耗时： " + (System.currentTimeMillis() - inittime1) + "ms");

                    for (Future<TorrentInfo> torrentInfoFuture : futureList) {
                        torrentInfoFuture.cancel(true);
                    }
                  }

                } catch (InterruptedException e) {
                  e.printStackTrace();
                  throw new TorrentInfoException(e);
                }
                finally {
                  if (executorService != null) {
                    // shutdownNow interrupts a fetch still running after the deadline, so no pool
                    // thread outlives this attempt.
                    executorService.shutdownNow();
                  }
                }
              }
            } catch (Exception e) {
              // Any exception here, including an interrupted wait or a metadata error, clears the
              // cached bytes so the next start refetches. Unless stopped, it also sets state 6 and
              // reports the error.
              Log.e(TAG, "TorrentInfoException run: "+e );
              if(!isCanceled){
                entity.setBdcode(null);
                entity.setState(6);
                for (final TorrentListener listener : listeners.values()) {
                  ThreadUtils.runOnUiThread(
                          new Runnable() {
                            @Override
                            public void run() {
                              listener.onStreamError(null, e);
                            }
                          });
                }
              }
              isStreaming = false;
              return;
            }
            // Missing metadata, or metadata without a native object, is treated like a failed
            // fetch.
            if (torrentInfo == null || torrentInfo.swig() == null) {
              if (!isCanceled) {
                entity.setBdcode(null);

                entity.setState(6);
                for (final TorrentListener listener : listeners.values()) {
                  ThreadUtils.runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          listener.onStreamError(null, new TorrentInfoException());
                        }
                      });
                }
              }
              isStreaming = false;
              return;
            }else {
              Log.i(TAG, "==>inittime: 拿到info了");
            }
            // Both alert listeners are registered before download is called, so the add alert for
            // this torrent cannot be missed.
            TorrentEngine.getInstance().getTorrentSession().addListener(peerConnectedAlert);
            TorrentEngine.getInstance().getTorrentSession().addListener(torrentAddedAlertListener);

            int num = 0;

            try {
              // If numFiles throws, num stays 0.
              num = torrentInfo.numFiles();
            } catch (Exception exception) {
              Log.e(TAG, "run: "+exception );
            }
            Priority[] priorities = new Priority[num];
            Arrays.fill(priorities, Priority.IGNORE);
            SHA1HASH = torrentInfo.infoHash().toHex();
            String headUrl = null;
            // The head archive URL is the dmm= parameter up to the next '&'. For example,
            // "magnet:?xt=X&dmm=h/a.mp4&tr=T" gives "h/a.mp4".
            if (url.contains("dmm=")) {
              int headidx = url.indexOf("dmm=");
              headUrl = url.substring(headidx + 4);
              if (headUrl.contains("&")) headUrl = headUrl.substring(0, headUrl.indexOf("&"));
            }
            piece_size = torrentInfo.pieceSize(0);

            // Each xpe entry is parsed as a URI and turned into a host and port endpoint.
            ArrayList<TcpEndpoint> endpoints = new ArrayList<>();
            if (entity.getXpe() != null && !entity.getXpe().isEmpty()) {
              String[] split = entity.getXpe().split(", ");
              for (String str : split) {
                if (str != null&&!str.isEmpty()) {
                  Uri uri = Uri.parse(str);
                  endpoints.add(new TcpEndpoint(uri.getHost(),uri.getPort()));
                }
              }
            }


            seedUrl = headUrl;
            Log.i(TAG, "==>run:headUrl \n" + headUrl+"\t path:");
            try {
              int integer = TorrentEngine.getInstance().getSettingsPack()
                      .getInteger(
                              com.frostwire.jlibtorrent.swig.settings_pack
                                      .int_types
                                      .max_web_seed_connections
                                      .swigValue());
            final String finalHeadUrl = headUrl;
            // Prepares the head data on its own thread. The streaming thread waits below until
            // this thread sets headBean, and only then adds the torrent.
            headLoadThread = new Thread(new Runnable() {
              @Override
              public void run() {


                if (finalHeadUrl != null && !finalHeadUrl.isEmpty()) {
                  // Status 2 marks that a head archive is being handled.
                  playerLoadingStatus = 2;
                  if (loadingStatusListener != null) {
                    loadingStatusListener.statusListener(playerLoadingStatus);

                  }
                  String nameStr = null;
                  try {
                    // The archive name is the URL-decoded last path segment. For example,
                    // ".../movie%20a.mp4" gives "movie a.mp4", the archive "head/movie a.zip" and
                    // the extraction directory "head/movie a/".
                    nameStr = URLDecoder.decode(finalHeadUrl.substring(finalHeadUrl.lastIndexOf("/") + 1), "utf-8");
                  } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                  }
                  Log.i(TAG, "==>run: " + nameStr + "\t" + ("http:" + finalHeadUrl));
                  String path = downDir + "head/" + nameStr.replace(".mp4", ".zip");
                  final String headPath = downDir + "head/" + nameStr.replace(".mp4", "/");
                  File headDir = new File(downDir + "head/");
                  // Canonical-path checks reject names that would resolve outside downDir/head,
                  // such as "../x.mp4". In that case streaming continues with no head data.
                  if (!isInsideDirectory(headDir, new File(path))
                          || !isInsideDirectory(headDir, new File(headPath))
                          || !isInsideDirectory(headDir, new File(headPath.replace(".zip", ".head")))) {
                    Log.e(TAG, "==>run: invalid head name " + nameStr);
                    headBean = new MovieHeadBean();
                    headerAddOver = true;
                    return;
                  }
                  File fileInput = new File(headPath);
                  // A non-empty extracted directory from an earlier run is reused without
                  // downloading again.
                  if (fileInput.exists() && fileInput.isDirectory() && fileInput.listFiles().length > 0) {
                    headBean = new MovieHeadBean();
                    putDataToFile(fileInput, saveDirectory, 0);
                  } else {
                    // 创建下载任务
                    FileDownloader.getImpl().create(finalHeadUrl).setPath(path).setAutoRetryTimes(3).
                            setListener(new MyFileDownloadListener(path, headPath.replace(".zip", ".head"), SHA1HASH, entity, loadingStatusListener, currentTorrent, copySuccessListener, new MyFileDownloadListener.onSuccess() {
                              // Runs once the head download listener reports success. The archive
                              // is deleted, and the extracted piece files are then written into
                              // the torrent.
                              @Override
                              public void onSuccess() {
                                headBean = new MovieHeadBean();
                                try {
                                  File file = new File(path);
                                  Log.i(TAG,"==>onSuccess size: "+file.length());
                                  file.delete();
                                } catch (Exception e) {
                                  Log.e(TAG,"onSuccess: "+e);
                                }
                                putDataToFile(fileInput, saveDirectory, 0);


                              }
                            })).setCallbackProgressMinInterval(1000).start();


                  }
                } else {
                  // No head URL: an empty bean releases the streaming thread at once, and the
                  // header counts as done.
                  headBean = new MovieHeadBean();
                  headerAddOver = true;
                }
              }
            });
            headLoadThread.start();

              // Sleeps in 200 ms steps until the head thread sets headBean. Every path of that
              // thread sets it only after choosing what to do, so the torrent is not added before
              // then.
              while (headBean == null) {
                Thread.sleep(200);
              }
              Log.i("progress=", "==>inittime: 开始download");
              // Status 5 is reported just before the torrent is added to the session.
              playerLoadingStatus = 5;
              if (loadingStatusListener != null) {
                loadingStatusListener.statusListener(playerLoadingStatus);
              }
              // Adds the torrent; the session's add alert then runs torrentAdded, which creates
              // currentTorrent.
              TorrentEngine.getInstance()
                      .getTorrentSession()
                      .download(torrentInfo, saveDirectory, null, null, null);
            }catch (Exception e) {
              e.printStackTrace();
              Log.i("progress=", "error download"+e.getMessage());
            }
          }
        });
  }
  /**
   * Set once head pieces have been written or skipped, and read across threads, hence volatile.
   */
  public volatile boolean headerAddOver = false;

  /**
   * Compares canonical paths with a trailing separator, so "/d/head2/x" is not taken as inside
   * "/d/head". Any IOException counts as outside.
   */
  private static boolean isInsideDirectory(File base, File file) {
    try {
      String basePath = base.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Every file in fileInput must be named by a decimal piece index, and its bytes are written into
   * that piece. repeatTime is not read.
   */
  public void putDataToFile(File fileInput,File saveDirectory,int repeatTime){
    if (fileInput != null) {

      // Wait until the torrent handle exists and its first piece has been downloaded.
      while (currentTorrent == null || currentTorrent.getTorrentHandle() == null
          || !currentTorrent.getTorrentHandle().havePiece(0)) {
      }
      // Status 3 is reported once piece 0 exists and the head files are about to be written.
      playerLoadingStatus = 3;
      if (loadingStatusListener != null) {
        loadingStatusListener.statusListener(playerLoadingStatus);
      }
      try {
        File[] files = fileInput.listFiles();
        List<File> fails = new ArrayList<>();
        if (files.length > 0) {
          for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // A file name that is not a number throws NumberFormatException, which the empty catch
            // swallows and which ends the loop early.
            int headPieceIdx = Integer.parseInt(file.getName());

            boolean add = AppendToFile.fillInPieceBlock(file, currentTorrent.getTorrentHandle(), torrentInfo.pieceSize(headPieceIdx), headPieceIdx);
            if (!add) fails.add(file);
          }
        }

          // Pieces that failed are retried once. allAdded reflects only the first pass, and retry
          // results are just logged.
          boolean allAdded = fails.isEmpty();
        if (!fails.isEmpty()){


          for (int i = 0; i < fails.size(); i++) {
              File file = fails.get(i);
              int headPieceIdx = Integer.parseInt(file.getName());
              boolean add = AppendToFile.fillInPieceBlock(file, currentTorrent.getTorrentHandle(), torrentInfo.pieceSize(headPieceIdx), headPieceIdx);
              Log.i("progress=","==>addHeader : " + add);
            }
          }

        Log.i("progress=", "==>addHeader complete: " + allAdded);

      } catch (Exception exception) {
      }
      // Reached even when writing failed or threw, so copySuccess fires whenever this method gets
      // past its wait.
      headerAddOver = true;
      if (copySuccessListener != null) {
        copySuccessListener.copySuccess();
      }

    }

  }
  /**
   * Maps a video name to its ".zip" archive in the cache head directory, or returns null for a
   * null or empty name.
   */
  private File getFile(String nameStr) {
    if (nameStr == null || nameStr.isEmpty()) {
      return null;
    }
    String zipName = nameStr.replace(".mp4", ".zip");
    File file = new File(FileUtils.getCacheHeadDir() + zipName);
    return file;
  }

  private void addExtraSeed(TorrentInfo torrentInfo, String url) {
    if (url.contains(":16565")) {
      String[] urls = {
              ":16560",
              ":16561",
              ":16562",
              ":16563",
              ":16564"
      };
      for (int i = 0; i < urls.length; i++) {
        String extra_wsurl = url.replace(":16565", urls[i]);
        Log.i(TAG, "run:extra_wsurl " + extra_wsurl );
        torrentInfo.addUrlSeed(extra_wsurl);
      }
    }
  }

  /**
   * Only stops the stream. A null URL raises the reConnect flag for callers to read through
   * isReConnect, and nothing here restarts.
   */
  public void stopAndRestartStream(String url){
    if (url == null) {
      reConnect = true;
    }
    stopStream();
  }
  public boolean isReConnect() {
    return reConnect;
  }

  public void setReConnect(boolean reConnect) {
    this.reConnect = reConnect;
  }

  private boolean reConnect = false;
  public void stopStream() {
    Log.i(TAG, "stopStream: ");


    // A finished entity (state 0) only has its handle removed from the session via the cached
    // metadata. The thread, listeners and state are left as they are, and no stop event is sent.
    if(entity.getState()==0){
      byte[] bdcode = entity.getBdcode();
      if (bdcode!=null&&bdcode.length>0){
        TorrentInfo torrentInfo = TorrentInfo.bdecode(bdcode);
        SessionManager torrentSession = TorrentEngine.getInstance().getTorrentSession();
        TorrentHandle handle = torrentSession.find(torrentInfo.infoHash());
        if (handle!=null&&handle.isValid()){
          torrentSession.remove(handle);
        }
      }
      return;
    }
    try {
      headLoadThread = null;
    }catch (Exception e){
    }
    // Drops startup work still queued, though a run already executing is not stopped by this.
    if (streamingHandler != null) streamingHandler.removeCallbacksAndMessages(null);

    isCanceled = true;
    isStreaming = false;
    if (currentTorrent != null) {
      // If the entity already has state 1 (the value this method sets when it completes), it
      // returns here without pausing the torrent or quitting the thread.
      if (entity.getState()==1) {
        return;
      }
      currentTorrent.pause();
      SessionManager torrentSession = TorrentEngine.getInstance().getTorrentSession();
      if (currentTorrent != null) {
        TorrentHandle torrentHandle = currentTorrent.getTorrentHandle();
        if (torrentHandle != null) {
          torrentSession.remove(torrentHandle);
        }
      }
      currentTorrent = null;
    }
    if (streamingThread != null) {
      streamingThread.interrupt();
      // quitSafely, available from API 18, lets messages already due finish, while quit discards
      // them.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        streamingThread.getLooper().quitSafely();
      } else {
        streamingThread.getLooper().quit();
      }
      streamingThread = null;
    }

    // State 1 is set and listeners get onStreamStopped, even when no torrent had been created yet.
    entity.setState(1);
    for (final TorrentListener listener : listeners.values()) {
      ThreadUtils.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              listener.onStreamStopped();
            }
          });
    }
  }

  public boolean isStreaming() {
    return isStreaming;
  }

  public Torrent getCurrentTorrent() {
    return currentTorrent;
  }

  /**
   * Adding or removing works by tag, so removeListener needs an instance carrying the same tag.
   */
  public void addListener(DownloadListener listener) {
    listeners.put(listener.tag, listener);
  }
  public void removeListener(DownloadListener listener) {
    listeners.remove(listener.tag);
  }

  public CopySuccessListener getCopySuccessListener() {
    return copySuccessListener;
  }

  public void setCopySuccessListener(CopySuccessListener copySuccessListener) {
    this.copySuccessListener = copySuccessListener;
  }

  /**
   * Receives the Torrent's callbacks, updates the entity and forwards each event to every
   * registered listener on the UI thread.
   */
  protected  class InternalTorrentListener extends DownloadListener {

    public InternalTorrentListener(Object tag) {
      super(tag);

    }

    @Override
    public void onStreamStarted(final Torrent torrent) {
      // Compares the tag with != (reference identity), so a string equal in content but a
      // different instance is ignored.
      if(tag!=entity.getVideoTag())return;
      if (entity.getState()!=0) entity.setState(3);
      for (final TorrentListener listener : listeners.values()) {
        ThreadUtils.runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                listener.onStreamStarted(torrent);
              }
            });
      }
    }

    @Override
    public void onStreamError(Torrent torrent, Exception e) {
      Log.i(TAG, "onStreamError: ");

    }

    @Override
    public void onStreamReady(final Torrent torrent) {
      if(tag!=entity.getVideoTag())return;
      // Ready is set only while the entity is not in state 0, though listeners are notified in
      // either case.
      if (entity.getState()!=0) entity.setReady(true);
      for (final TorrentListener listener : listeners.values()) {
        ThreadUtils.runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                listener.onStreamReady(torrent);
              }
            });
      }
    }

    @Override
    public void onStreamProgress(final Torrent torrent, final StreamStatus status) {
      // Downloaded bytes are estimated from the fraction of pieces held (see getProSize), not from
      // byte counters.
      long proSize = getProSize(torrent);
      if (entity.getState()!=0) {
        entity.setState(2);
        entity.setVideoPath(torrent.getVideoFile().getAbsolutePath());
        if (entity.getVideoName()==null||entity.getVideoName().isEmpty())
        entity.setVideoName(torrent.getVideoFile().getName());
          entity.setTotalSize(torrent.getSize());
        entity.setProSize(proSize);
        entity.setDownSpeed((long) status.downloadSpeed);

      }
      for (final TorrentListener listener : listeners.values()) {
        ThreadUtils.runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                listener.onStreamProgress(torrent, status);
              }

            });
      }
      // Percentage from the estimated size. For example, 990 of 1000 bytes gives 99, which counts
      // as finished.
      int pro1 = (int)(entity.getProSize()*1.0f/entity.getTotalSize() * 100);

      Log.i("progress=",pro1+"");
      // Finishes when either measure reaches 99 and the torrent's resetSwitch is false. This can
      // fire on each later progress call as well.
      if ((pro1 >= 99||status.progress >= 99) && !torrent.resetSwitch()) {
        entity.setState(0);
        if (entity.getCacheName() != null && !entity.getCacheName().isEmpty()) {
          // Records the video path under the entity's cache name so a later lookup by that name
          // finds the file.
          CacheHelper.getInstance().putString(entity.getCacheName(), entity.getVideoPath());
        }
        entity.setReady(true);
        if(entity.getState()==0)
        for (final TorrentListener listener : listeners.values()) {
          ThreadUtils.runOnUiThread(
              new Runnable() {
                @Override
                public void run() {
                  listener.onStreamFinished(torrent);
                }
              });
        }
      }
    }

    @Override
    public void onStreamStopped() {
      Log.i(TAG, "onStreamStopped: ");
    }

    @Override
    public void onURLParsing() {
      Log.i(TAG, "onURLParsing: ");
    }

    @Override
    public void onStreamFinished(Torrent torrent) {
      Log.i(TAG, "onStreamFinished: ");

      if(entity.isReady()){
        entity.setReady(true);
      }
    }

    @Override
    public void onStreamPrepared(final Torrent torrent) {
      if(tag!=entity.getVideoTag())return;
      // HeadNum is applied to the torrent only when non-zero, before startDownload.
      if(HeadNum!=0){
        torrent.setNum(HeadNum);
      }
      // The actual download begins here, once the Torrent reports itself prepared.
      torrent.startDownload();
      if (entity.getState()!=0) entity.setState(3);
      for (final TorrentListener listener : listeners.values()) {
        ThreadUtils.runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                listener.onStreamPrepared(torrent);
              }
            });
      }
    }
  }

  private MovePeerConnectedAlertListener peerConnectedAlert =
      new MovePeerConnectedAlertListener("app") {
        @Override
        public void peerConnect(PeerConnectAlert peerConnectAlert) {
          SessionManager torrentSession = TorrentEngine.getInstance().getTorrentSession();
          TorrentHandle td = torrentSession.find(peerConnectAlert.handle().infoHash());
          // Connections for torrents no longer in the session are ignored.
          if (td == null) return;

          String endPoint = peerConnectAlert.endpoint().toString();

          String extr_wsurl = String.format("http://%s/seed/%s", endPoint, td.infoHash().toHex());
          if (extr_wsurl.contains(":6565")) {
            String newStr = extr_wsurl.replace(":6565", ":16565");
            td.addHttpSeed(newStr);
          }
        }
      };
  /**
   * Downloaded size is the fraction of true entries in hasPieces times the total size. For
   * example, 3 of 4 pieces of 1000 bytes gives 750. An empty array divides 0 by 0, and the NaN
   * casts to 0.
   */
  private long getProSize(Torrent torrent) {
    int size = 0;
    boolean[] piecesSate = torrent.hasPieces;

    for (int i = 0; i < piecesSate.length; i++) {
      if (piecesSate[i]) {
        size++;
      }
    }
    double v = size * 1.0 / piecesSate.length;
    long downSize = (long)(v * torrent.getSize());

    return downSize;
  }
  @Override
  public String toString() {
    return "TorrentDownload{" +
            "isStreaming=" + isStreaming +
            ", isCanceled=" + isCanceled +
            ", currentTorrent=" + currentTorrent +
            ", listeners=" + listeners +
            ", entity=" + entity +
            ", torrentAddedAlertListener=" + torrentAddedAlertListener +
            ", streamingThread=" + streamingThread +
            ", streamingHandler=" + streamingHandler +
            ", prepareSize=" + prepareSize +
            ", flagsNum=" + flagsNum +
            ", saveDirectory=" + saveDirectory +
            ", peerConnectedAlert=" + peerConnectedAlert +
            ", reConnect=" + reConnect +
            '}';
  }

  /**
   * The uTP flag in type takes precedence. Otherwise, web and HTTP seeds report "Web" and every
   * other connection "BT".
   */
  public String getConnectType(PeerInfo.ConnectionType connectionType, int type) {
    String connectType = "BT";
    if ((type & com.frostwire.jlibtorrent.swig.peer_info.utp_socket.to_int()) !=0){
      connectType = "UTP";
      return connectType;
    }

    switch (connectionType) {
      case WEB_SEED:
      case HTTP_SEED:
        connectType = "Web";
        break;
      default:
    }
    return connectType;
  }
  /**
   * Runs one metadata fetch on the executor and also puts a non-null result in the shared queue
   * for the waiting streaming thread.
   */
  static class TorrentCallable implements Callable<TorrentInfo>{
    private String torrentUrl;
    private String name;
    private ArrayBlockingQueue<TorrentInfo> aq;

    public TorrentCallable(TorrentDownload torrentDownload, String torrentUrl, String name, ArrayBlockingQueue<TorrentInfo> aq) {
      this.download = torrentDownload;
      this.torrentUrl = torrentUrl;
      this.name = name;
      this.aq = aq;
    }

    public TorrentDownload download;
    @Override
    public TorrentInfo call() throws TorrentInfoException {
      Log.i(TAG, "call: "+name+"=>torrentUrl:"+torrentUrl);
      String infoUrl = null;
      if (torrentUrl.contains("dt=")) {
        int headidx = torrentUrl.indexOf("dt=");
        infoUrl = torrentUrl.substring(headidx + 3);
        if (infoUrl.contains("&")) infoUrl = infoUrl.substring(0, infoUrl.indexOf("&"));
      }
      TorrentInfo call;
      if (infoUrl == null || infoUrl.isEmpty()){
        call = download.getTorrentInfo(torrentUrl);
      }else {
        call =download.getTorrentInfo(infoUrl);
      }
      if (call!=null){
        Log.i(TAG, "call: name=>"+name+"=>完成解析了=>"+torrentUrl);
      }
      try {
        // put would block if the one-slot queue were full, and interruption by shutdownNow is only
        // logged.
        if (call != null) aq.put(call);
      } catch (InterruptedException e) {
        Log.e(TAG, "call: "+e );
      }
      return call;
    }
  }

  /**
   * Enqueues an asynchronous GET starting at byte startsPoint, with a Range header, so a partial
   * file can resume. The callback receives the response, and downloadListener gets running totals
   * in KiB.
   */
  public Call download(String url, final DownloadHeadListener downloadListener, long startsPoint, Callback callback){
    final long startsPoint1 = startsPoint;
    Request request = new Request.Builder()
            .url(url)
            .header("RANGE", "bytes=" + startsPoint + "-")  //断点续传要用到的，指示下载的区间
            .build();
    // A network interceptor wraps each response body so that every read reports progress.
    Interceptor interceptor = new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new DownloadResponseBody(originalResponse, startsPoint1,downloadListener))
                .build();
      }
    };
    //创建Client
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor);
    try {
      // An SSL setup failure is only printed, and the client is then built without it.
      setSSL(builder);//设置ssl协议
    }catch (Exception e){
      e.printStackTrace();
    }
    OkHttpClient client = builder.build();
    Call call = client.newCall(request);
    call.enqueue(callback);
    return call;
  }

  /*
  设置ssl协议
   */
  private void setSSL(OkHttpClient.Builder builder) {
    // Sets the socket factory and hostname verifier on the caller's builder. The client built here
    // is discarded, and only the builder changes take effect.
    builder
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .build();
  }
  /**
   * Delegates type and length to the original body and counts bytes as the source is read.
   */
  public class DownloadResponseBody extends ResponseBody {
    private Response originalResponse;  //原始的请求回应体
    private DownloadHeadListener downloadListener;    //回调监听器
    /**
     * Offset already on disk, added to every progress report so totals cover the whole file.
     */
    private long oldPoint = 0;

    public DownloadResponseBody(Response originalResponse, long oldPoint, DownloadHeadListener downloadListener) {
      this.originalResponse = originalResponse;
      this.downloadListener = downloadListener;
      this.oldPoint = oldPoint;
    }

    @Override
    public MediaType contentType() {
      return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
      return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
      return Okio.buffer(new ForwardingSource(originalResponse.body().source())
      {
        private long bytesReaded = 0;
        //重写read(),计算已读文件字节长度
        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
          long bytesRead = super.read(sink, byteCount);//获取已读取的字节内容大小
          // read returns -1 at end of stream, which must not be subtracted from the total.
          bytesReaded += bytesRead == -1 ? 0 : bytesRead; //将已读取的字节长度累加到总长度中
          if (downloadListener != null){
            // Reports total KiB including the resume offset. For example, an offset of 2048 plus
            // 1024 bytes read gives 3.
            downloadListener.loading((int) ((bytesReaded+oldPoint)/1024));  //回调监听事件
          }
          return bytesRead;
        }
      });
    }
  }
 public void runThread(TorrentDownload torrentDownload){

  }

  /**
   * copySuccess is called by putDataToFile after head pieces are written; the same listener is
   * also handed to MyFileDownloadListener.
   */
  public interface CopySuccessListener {
    void copyFail();

    void copySuccess();
  }
}
