/*
 * Queries the device's codec list to find whether a hardware HEVC (H.265) decoder exists, treating
 * codecs as software by their name prefix. It also checks by reflection whether the MediaCodecList
 * class can be loaded.
 */
package com.at.video.player.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

public class MediaCodecUtil {

    //判断是否有支持265硬件解码的
    public static boolean isH265HWDecoderSupport() {
        // Before Lollipop the codec array stays empty and the method returns false. From Lollipop
        // on, it returns true at the first decoder whose name contains hevc and is not judged
        // software.
        MediaCodecList list = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        }
        MediaCodecInfo[] infos = new MediaCodecInfo[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            infos = list.getCodecInfos();
        }
        for (MediaCodecInfo m : infos) {
            if (m.isEncoder())
                continue;
            String name = m.getName();
            if (name.toLowerCase(java.util.Locale.ROOT).contains("hevc") && !isSWCodec(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names starting with OMX.google., and any name not starting with OMX., count as software. So
     * OMX.x.hevc is hardware and c2.android.hevc.decoder is software.
     */
    public static boolean isSWCodec(String name) {
        if (name.startsWith("OMX.google.")) return true;
        return !name.startsWith("OMX.");
    }

    /**
     * Returns true when Class.forName can load MediaCodecList, and false on
     * ClassNotFoundException.
     */
    public static boolean isMediaCodecList() {
        boolean isMediaCodecListNew = false;
        try {
            Class clazz = Class.forName("android.media.MediaCodecList");
            isMediaCodecListNew = true;
            Log.i("MediaCodecUtil", "isMediaCodecList: "+clazz);
        } catch (java.lang.ClassNotFoundException e) {
            Log.i("MediaCodecUtil", "isMediaCodecList: "+e);
        }
        return isMediaCodecListNew;
    }
}
