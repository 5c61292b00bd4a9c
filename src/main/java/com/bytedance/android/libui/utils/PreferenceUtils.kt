/*
 * Every call opens the private app_preferences file again; writes use apply, so reads see them at
 * once while saving to disk happens in the background.
 */
package com.bytedance.android.libui.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's settings and saved records, kept in one preferences file. */
object PreferenceUtils {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, default: String): String =
        prefs(context).getString(key, default) ?: default

    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    /**
     * A key never written reads as 0.
     */
    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) =
        prefs(context).edit().putInt(key, value).apply()
}
