package com.at.video.player.utils;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's rotation while started and tells the listener the angle (0..359 degrees).
 */
public final class ScreenRotateUtils {
    /** 1 for landscape turned left, -1 for landscape turned right (Jzvd.autoFullscreen). */
    public static float orientationDirection = 1f;

    private static ScreenRotateUtils instance;

    private final OrientationEventListener orientationListener;
    private OrientationChangeListener listener;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private ScreenRotateUtils(Context context) {
        orientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                orientationDirection = orientation > 45 && orientation < 135 ? -1f : 1f;
                if (listener != null) {
                    listener.orientationChange(orientation);
                }
            }
        };
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity) {
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void stop() {
        orientationListener.disable();
    }
}
