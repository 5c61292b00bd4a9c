package com.bytedance.android.libui.utils

import android.app.Activity
import android.content.pm.PackageManager

/**
 * requestedPermissions is null when the manifest declares none, which counts as false.
 */
object PermissionUtils {
    /** True when the app's manifest declares the permission, so it can be requested. */
    fun isRequestable(activity: Activity, permission: String): Boolean =
        activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission) == true
}
