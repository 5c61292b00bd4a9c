package com.bytedance.android.libui.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {
    /** True when the system asks for a rationale for any of the permissions. */
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** True when the app's manifest declares the permission, so it can be requested. */
    fun isRequestable(activity: Activity, permission: String): Boolean =
        activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission) == true
}
