// Stand-in for the XXPermissions library (com.hjq.permissions), which is not served: only what this app calls.
package com.hjq.permissions;

import java.util.List;

/** Told the outcome of a permission request. */
public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether one was denied for good (the system asks no more). */
    void onDenied(List<String> permissions, boolean never);
}
