/*
 * Static helpers for files and storage. They build directory paths under a videoPlayer folder on
 * external storage and create them on demand. They remove old or low-space cache files
 * recursively, format byte counts, and read capacity from StatFs. They also save small strings to
 * app-private files, flatten zip archives into one folder, and check a downloaded file against a
 * magnet link's info hash. The path helpers feed deleteCache and deleteFileCache, which clear the
 * Head directory when free space runs short.
 */
package com.at.video.player.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.frostwire.jlibtorrent.TorrentBuilder;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.add_torrent_params;
import com.frostwire.jlibtorrent.swig.error_code;
import com.frostwire.jlibtorrent.swig.sha1_hash;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Always prints one decimal digit, so getPrintSize turns 1536 into 1.5KB and 500 into 500.0B.
     * Rounding uses the format's default half-even mode.
     */
    static private DecimalFormat df = new DecimalFormat("#.0");

    /**
     * Returns the external storage root only when it is mounted read-write; otherwise it returns
     * an empty string, which deleteFileCache checks before querying free space.
     */
    public static String getExternalSDPath() {
        String sdpath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdpath;
    }

    public static String getSDPath() {

        return mkdirs(getExternalSDPath());
    }

    /**
     * 缓存
     */
    public static String getCacheDir() {
        return mkdirs(getExternalSDPath() + "/videoPlayer/Cache/");
    }

    public static String getCacheHeadDir() {
        return mkdirs(getExternalSDPath() + "/videoPlayer/Head/");
    }

    /**
     * 下载
     */
    public static String getDownloadDir() {
        return mkdirs(getExternalSDPath() + "/videoPlayer/Download/");
    }

    /**
     * Creates the whole directory chain if it is absent and returns the input unchanged, trailing
     * slash included, so getFile can append a file name directly.
     */
    private static String mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }


    /**
     * 清理多长时间前的文件
     */
    public static void aboutTimeRemove(String path, long milis) {
        // Checks only the direct children of the directory. Any entry last modified more than
        // milis milliseconds ago is removed with everything under it; for example, milis 86400000
        // removes entries untouched for over a day.
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] list = file.listFiles();
        for (File f : list) {
            long time = System.currentTimeMillis() - f.lastModified();
            if (time > milis) {
                removeFiles(f.getAbsolutePath());
            }
        }
    }

    public static File getFile(String fileName) {
        if (fileName == null || fileName.isEmpty()) return null;
        // Every .mp4 in the name becomes .7z, so video.mp4 maps to the Head cache directory plus
        // video.7z. Names without .mp4 are used as they are.
        String zipFileName = fileName.replace(".mp4", ".7z");
        return new File(getCacheHeadDir() + zipFileName);
    }

    /**
     * Deletes depth first: children go before their directory, because File.delete fails on a
     * non-empty directory. Missing paths are ignored.
     */
    public static void removeFiles(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }

        if (f.isDirectory()) {
            File[] children = f.listFiles();
            for (File c : children) {
                removeFiles(c.getAbsolutePath());
            }
        }

        f.delete();
    }

    /**
     * Picks the largest unit the size reaches, dividing by 1024 per step: 1536 gives 1.5KB and
     * 5242880 gives 5.0MB. Every size from 1024 cubed upward uses GB, and negative sizes fall into
     * the byte branch.
     */
    public static String getPrintSize(long size) {
        String back = "";
        if (size == 0) {
            back = "0B";
        } else if (size < 1024) {
            back = FileUtils.df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            back = FileUtils.df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            back = FileUtils.df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            back = FileUtils.df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return back;
    }

    /**
     * Multiplies the block size in MB by the number of blocks available to the app. For example,
     * 4096-byte blocks with 512000 available give 2000 MB.
     */
    public static float getUsSizeMB(String inFilePath) {
        android.os.StatFs stat = new android.os.StatFs(inFilePath);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        float del = (blockSize / (1024.0f * 1024.0f)) * availableBlocks;
        return del;
    }

    /**
     * Same calculation as getUsSizeMB, but over all blocks and in GB, so it gives total capacity
     * rather than free space.
     */
    public static float getCountSizeGB(String inFilePath) {
        android.os.StatFs stat = new android.os.StatFs(inFilePath);
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();
        float del = (blockSize / (1024.0f * 1024.0f * 1024.0f)) * blockCount;
        return del;
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param file 要删除的根目录
     */
    public static boolean recursiveDelete(File file) {
        // A null or missing file counts as already deleted. Child results are not checked, so the
        // return value says only whether the root itself was removed, which fails if any child
        // remained.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // list() returns null when the directory cannot be read, and then nothing is deleted.
            String[] files = file.list();
            if (null == files) {
                return false;
            }
            for (String multifile : files) {
                File f = new File(file, multifile);
                recursiveDelete(f);
            }
        }
        return file.delete();
    }

    /**
     * Appends every regular file under root, at any depth, to list; directories themselves are not
     * added.
     */
    private static void getAllFiles(String root, List<File> list) {
        File f = new File(root);
        if (!f.exists()) {
            return;
        }
        File[] files = f.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                list.add(file);
            } else if (file.isDirectory()) {
                getAllFiles(file.getAbsolutePath(), list);
            }
        }
    }

    public static void deleteCache(String needSize) {
        List<File> cacheList = new ArrayList<>();
        getAllFiles(getCacheDir(), cacheList);
        // Only a null needSize clears anything: it removes the Head cache directory with all its
        // contents, the directory included, and a later getCacheHeadDir call recreates it.
        if (needSize == null) {
            removeFiles(getCacheHeadDir());
        }
    }

    public static void deleteFileCache() {
        String path = getExternalSDPath();
        if (TextUtils.isEmpty(path)) return;
        float us = getUsSizeMB(path);
        // Clears the Head cache when less than 2048 MB is free on external storage; for example,
        // 1500 MB free triggers deleteCache(null).
        if (us < 2 * 1024) {
            deleteCache(null);
        }
    }

    /**
     * 判断下载好的zip是否和链接原始资源是一个
     *
     * @param zipFile zip的文件
     * @return true or false
     */
    public static boolean isApkExistence(File zipFile, String magnet) {
        // Hashes the local file as a torrent with 512 KiB pieces and compares its info hash with
        // the info hash in the magnet link, both as hex strings. Equal hashes mean the file holds
        // the content the link names, and an IOException yields false.
        Log.i("zip", "isApkExistence: " + zipFile.getPath() + "\t" + magnet);
        boolean isExistence;
        try {
            // A missing or empty file has length 0 and is rejected before any hashing.
            if (zipFile.length() <= 0) {
                return false;
            }
            TorrentBuilder torrentBuilder = new TorrentBuilder();
            TorrentBuilder.Result r = torrentBuilder
                    .pieceSize(512 * 1024)
                    .path(zipFile)
                    .generate();
            add_torrent_params params = add_torrent_params.parse_magnet_uri(magnet, new error_code());
            sha1_hash hash = params.getInfo_hash();
            TorrentInfo torrentInfo = TorrentInfo.bdecode(r.entry().bencode());
            String ohash = torrentInfo.swig().info_hash().to_hex();
            String nhash = hash.to_hex();
            isExistence = nhash.equals(ohash);
        } catch (IOException e) {
            e.printStackTrace();
            isExistence = false;
        }
        return isExistence;
    }

    /**
     * 保存字符串到文件中(小的文件)
     */
    public static void saveDataToFile(Context context, String data, String fileName) {
        // Writes to the app's internal files directory, where MODE_PRIVATE replaces any earlier
        // content of the same file. Closing the writer flushes its buffer and also closes os.
        FileOutputStream os = null;
        BufferedWriter bw = null;
        try {
            os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            bw = new BufferedWriter(new OutputStreamWriter(os));
            bw.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文件数据
     */
    public static String loadDataFromFile(Context context, String fileName) {
        // Lines are joined without their line breaks, so a file holding the lines a and b comes
        // back as ab. If opening or reading fails, whatever was read so far is returned.
        StringBuilder builder = new StringBuilder();
        FileInputStream in = null;
        BufferedReader reader = null;
        try {
            in = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * 解压文件，把zipPath解压到targetDir
     *
     * @param zipPath   ： 要解压的文件（压缩包）的位置
     * @param targetDir ： 解压后的文件存在的文件夹
     */
    public static void unzipFile(String zipPath, String targetDir) throws IOException {
        // Flattens the archive: each file entry is written straight into targetDir under the last
        // segment of its name. So a/b/c.txt becomes targetDir/c.txt, entries that share a name
        // overwrite one another, and directory entries are skipped.
        Log.i("zip", "开始解压的文件： " + zipPath + "\n解压的目标路径：" + targetDir);
        File file = new File(targetDir);
        if (!file.exists()) {
            File md = new File(targetDir);
            md.mkdirs();
        }

        FileInputStream is=new FileInputStream(zipPath);
        ZipInputStream zis=new ZipInputStream(is);

        ZipEntry entry = zis.getNextEntry();
        // One 1 MiB buffer is reused for every entry. read returns -1 at the end of the current
        // entry, which ends the inner copy loop.
        byte[] buffer = new byte[1024 * 1024];
        while (entry != null) {

            Log.i("zip", "解压文件 入口 1： " + entry);
            if (!entry.isDirectory()) {
                String temp = entry.getName();   // 如果是文件 获取文件名字
                Log.i("zip", "解压文件 原来 文件的位置： " + temp);
                temp = temp.substring(temp.lastIndexOf("/") + 1);  // 如果这个文件名字是另外一个文件的子文件
                Log.i("zip", "解压文件 的名字： " + temp);
                File file1 = new File(targetDir + File.separator + temp);
                file1.createNewFile();
                FileOutputStream fos = new FileOutputStream(file1);
                int count = 0;
                while ((count = zis.read(buffer)) > 0) {   //zis作为一个文件流 写到buffer中
                    fos.write(buffer, 0, count);    // 把buffer 写出来
                }
                fos.close();
            }
            entry = zis.getNextEntry();
            Log.i("zip", "解压文件 入口 2： " + entry);
        }
        zis.close();
        Log.i("zip", "解压完成");
    }

}
