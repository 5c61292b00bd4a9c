package com.bytedance.android.bean

import android.net.Uri

/** One image of the media store, as the photo album lists it. */
data class PhotoImageBean(val id: Long, val name: String, val uri: Uri, val date: Long)
