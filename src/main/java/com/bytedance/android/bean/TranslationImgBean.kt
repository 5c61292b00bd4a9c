package com.bytedance.android.bean

/** The translation service's answer to an image: the translated image as base64. */
class TranslationImgBean(val image: String)
