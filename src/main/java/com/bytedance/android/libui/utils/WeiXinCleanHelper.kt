package com.bytedance.android.libui.utils

import android.os.Build

/**
 * SDK 30 (R) or later gives true; 29 and earlier, false.
 */
object WeiXinCleanHelper {
    /** Files are reached through all-files access from Android 11 (R) on. */
    fun useAllFilesAccess(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
