/*
 * Builds a JSON request, sends it through post and maps the JSON answer to a bean. Text goes to
 * /text as TargetLanguage with a one-element TextList; an image goes to /image as base64 PNG. post
 * opens a new connection per request and turns any non-200 status into an exception, which
 * runCatching then turns into null.
 */
package com.bytedance.android.translation

import android.graphics.Bitmap
import android.util.Base64
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.bean.TranslationTextBean
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Talks to the online translation service. Each call runs on its own thread and calls back once,
 * from that thread, with null on any failure. The service's address is the system property
 * translator.url, this machine's port 8080 when unset.
 */
object Translator {
    /**
     * Both methods have empty bodies, so a caller overrides only the one it waits for.
     */
    interface TranslationCallback {
        fun onTextTranslated(bean: TranslationTextBean?) {}

        fun onImageResult(bean: TranslationImgBean?) {}
    }

    fun translate(text: String, targetLanguageCode: String, callback: TranslationCallback) {
        thread {
            val bean = runCatching {
                val body = JSONObject().put("TargetLanguage", targetLanguageCode).put("TextList", JSONArray().put(text))
                val list = post("/text", body).getJSONArray("TranslationList")
                // One Translation per answer entry, in order; an empty TranslationList gives an
                // empty list, not null.
                TranslationTextBean((0 until list.length()).map {
                    val item = list.getJSONObject(it)
                    TranslationTextBean.Translation(item.getString("Translation"), item.getString("DetectedSourceLanguage"))
                })
            }.getOrNull()
            callback.onTextTranslated(bean)
        }
    }

    fun translateImage(bitmap: Bitmap, callback: TranslationCallback) {
        thread {
            val bean = runCatching {
                // PNG is lossless, so the quality of 100 does not matter.
                val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // NO_WRAP keeps the base64 text on one line, without line breaks.
                val body = JSONObject().put("Image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
                TranslationImgBean(post("/image", body).getString("Image"))
            }.getOrNull()
            callback.onImageResult(bean)
        }
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        // Read on every request, so a property set after startup applies to the next call.
        val serviceUrl = System.getProperty("translator.url", "http://127.0.0.1:8080")
        val connection = URL(serviceUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // Kotlin's toByteArray encodes UTF-8, matching the charset in the header.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("translation service answered ${connection.responseCode}")
            }
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}
