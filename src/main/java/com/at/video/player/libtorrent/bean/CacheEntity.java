/*
 * Serializable record of one cached video download: display metadata, source links (URL, magnet,
 * raw bdcode bytes), the local path, a cache name and progress counters. Fields are plain get/set
 * pairs. Two getters differ: getVideoURL and getVideoPath turn a null or empty value into an empty
 * string. The state field starts at -1 until setState is called. Because the class is
 * Serializable, every non-transient field here becomes part of its serialized form.
 */
package com.at.video.player.libtorrent.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class CacheEntity  implements Serializable {
    private int id;
    private String VideoName;
    private String xpe;
    private String xpm;
    private String VideoThumURL;
    private String VideoURL;
    private String VideoTag;
    private String VideoPath;
    private String cacheName;
    /**
     * Starts at -1, outside the 0 to 8 range of the Status constants, so a new entity differs from
     * every defined state until setState is called.
     */
    private int state = -1;
    private long totalSize;
    private long proSize;
    private long downSpeed;
    /**
     * The getter and setter hand over this same array reference, so a caller changing the bytes
     * also changes this entity.
     */
    private byte[] bdcode;
    private boolean isReady;
    private String videoid;
    private String magnet;

    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public String getMagnet() {
        return magnet;
    }

    public void setMagnet(String magnet) {
        this.magnet = magnet;
    }

    public String getXpe() {
        return xpe;
    }

    public void setXpe(String xpe) {
        this.xpe = xpe;
    }

    public String getXpm() {
        return xpm;
    }

    public void setXpm(String xpm) {
        this.xpm = xpm;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVideoThumURL() {
        return VideoThumURL;
    }

    public void setVideoThumURL(String videoThumURL) {
        VideoThumURL = videoThumURL;
    }

    /**
     * Returns "" for null or empty but leaves the field itself as it was, so toString can still
     * print VideoURL='null'.
     */
    public String getVideoURL() {
        return TextUtils.isEmpty(VideoURL)?"":VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }




    /**
     * Unlike getVideoURL, this writes the empty string back into the field. After one call on a
     * null path, toString shows VideoPath='' instead of 'null'.
     */
    public String getVideoPath() {
        if(TextUtils.isEmpty(VideoPath)){
            VideoPath = "";
        }
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getVideoTag() {
        return VideoTag;
    }

    public void setVideoTag(String videoTag) {
        VideoTag = videoTag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getProSize() {
        return proSize;
    }

    public void setProSize(long proSize) {
        this.proSize = proSize;
    }

    public long getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    public byte[] getBdcode() {
        return bdcode;
    }

    public void setBdcode(byte[] bdcode) {
        this.bdcode = bdcode;
    }

    /**
     * bdcode is printed element by element through Arrays.toString. cacheName is not part of this
     * string.
     */
    @Override
    public String toString() {
        return "CacheEntity{" +
                "id=" + id +
                ", VideoName='" + VideoName + '\'' +
                ", xpe='" + xpe + '\'' +
                ", xpm='" + xpm + '\'' +
                ", VideoThumURL='" + VideoThumURL + '\'' +
                ", VideoURL='" + VideoURL + '\'' +
                ", VideoTag='" + VideoTag + '\'' +
                ", VideoPath='" + VideoPath + '\'' +
                ", state=" + state +
                ", totalSize=" + totalSize +
                ", proSize=" + proSize +
                ", downSpeed=" + downSpeed +
                ", bdcode=" + Arrays.toString(bdcode) +
                ", isReady=" + isReady +
                ", videoid='" + videoid + '\'' +
                ", magnet='" + magnet + '\'' +
                '}';
    }


}
