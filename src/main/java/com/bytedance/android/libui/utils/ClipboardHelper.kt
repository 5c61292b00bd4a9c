/*
 * Puts plain text on the system clipboard; getInstance builds a new helper on each call, around
 * the application context rather than the caller's.
 */
package com.bytedance.android.libui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper private constructor(private val context: Context) {
    fun copyText(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    companion object {
        fun getInstance(context: Context) = ClipboardHelper(context.applicationContext)
    }
}
