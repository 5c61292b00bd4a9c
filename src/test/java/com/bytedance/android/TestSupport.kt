package com.bytedance.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bytedance.android.libui.utils.PreferenceUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import translator.TranslationServer

/**
 * Runs the tasks already queued on the main looper.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds, for work that Translator does on its own thread. */
fun awaitUntil(done: () -> Boolean) {
    // A 10 second limit; on timeout the final assert fails with "timed out" instead of hanging.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        idle()
        // The short sleep gives the background thread time to post its work.
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** Starts the translation stand-in on a free port and points Translator at it. */
fun startTranslationService() = TranslationServer.start(0).also {
    // Port 0 lets the system pick a free port. The property is set after start(), so it carries
    // the real port.
    System.setProperty("translator.url", "http://127.0.0.1:${it.address.port}")
}

/**
 * With nothing saved, this returns an empty record list in the same JSON shape that saveRecords
 * writes.
 */
fun records(): String = PreferenceUtils.getString(app, "json_translation_record", "{jsonArray:[]}")

/**
 * Replaces all stored records with the given strings, in order.
 */
fun saveRecords(vararg records: String) = PreferenceUtils.putString(
    app, "json_translation_record", org.json.JSONObject().put("jsonArray", org.json.JSONArray(records.toList())).toString()
)

/** Answers the activity's last permission request as the system prompt does, through its result. */
fun answerPermissions(activity: Activity, granted: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission
    // Only a grant is given to the app, so later permission checks see it; a denial leaves it
    // ungranted.
    if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
    val results = IntArray(request.requestedPermissions.size) {
        if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
    // The request was started as an activity, so the answer arrives as that activity's result,
    // with names and results in the extras the system prompt uses.
    shadowOf(activity).receiveResult(
        shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
        Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results),
    )
    // Idling lets the result callbacks run before the caller checks anything.
    idle()
}
