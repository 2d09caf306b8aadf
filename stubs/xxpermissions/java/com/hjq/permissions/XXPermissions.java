// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), written from the app's callers.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects permissions and answers a request from the platform's granted-permission state: the
 * granted ones go to onGranted (all = none denied), the denied ones to onDenied.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Answers for the permissions added since the last request, then starts a new list. */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            // Only reads the current grant state: XXPermissions shows the system request for
            // missing permissions, but this stub never asks, so denied ones stay denied.
            boolean ok = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        permissions.clear();
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }
}
