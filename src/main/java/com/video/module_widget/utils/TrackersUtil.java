/*
 * Keeps one shared list of tracker strings and appends them to a URL as encoded tr query
 * parameters. addTracker replaces the whole list, so spliceTracker always uses the set given last.
 */
package com.video.module_widget.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TrackersUtil {
    static final String TAG = "tracker_utls";
    private final static List<String> mTrackers = new ArrayList<>();

    public static void addTracker(List<String> trackers) {
        // Clearing first makes each call a replacement rather than a merge; duplicates within one
        // list are kept.
        mTrackers.clear();
        mTrackers.addAll(trackers);
    }

    public static String spliceTracker(String url) {
        if (mTrackers.isEmpty()) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);
        for (String tracker : mTrackers) {
            if (tracker != null && !tracker.isEmpty()) {
                builder.append("&tr=");
                try {
                    builder.append(URLEncoder.encode(tracker, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }
}
