// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written from the app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the user refused for good; this stand-in, which asks no one, passes false */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
