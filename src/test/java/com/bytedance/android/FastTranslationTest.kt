/*
 * Drives the fast translation screen under Robolectric and opens it the way a user does.
 * openFromHome types into the home fragment of MainActivity, clicks quick-translate, and then
 * builds FastTranslationActivity from the intent that click started. Each test gets its own local
 * translation server and stops it afterwards. Saved records are read back from preferences as
 * strings that join the source text, the translation, both language names and a trailing 0 with
 * "[{&}]". Saving happens off the main thread, so tests poll with awaitUntil before they check
 * what was stored or listed.
 */
package com.bytedance.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.databinding.ActivityFastTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.sizhuangfanyizhan.fyb.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FastTranslationTest {
    /**
     * Built once per test instance, so each test gets a new server on a free port, and
     * translator.url points at it. The failure test stops it early so that requests fail.
     */
    private val server = startTranslationService()

    /**
     * Runs after every test, including those that already stopped the server themselves.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Parses the stored JSON object and returns the strings in its jsonArray. When nothing is
     * stored, records() falls back to an empty array, so this returns an empty list.
     */
    private fun saved() = JSONObject(records()).getJSONArray("jsonArray").let { a -> (0 until a.length()).map { a.getString(it) } }

    /** Opens fast translation from the home tab's quick-translate button, as the app does. */
    private fun openFromHome(text: String): FastTranslationActivity {
        // idle() lets the home fragment finish attaching before it is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // single fails the test if the home fragment is missing or attached twice.
        val home = main.supportFragmentManager.fragments.single { it is AuditFragmentHome } as AuditFragmentHome
        home.binding!!.translationText.setText(text)
        home.binding!!.goQuickTranslate.performClick()
        // Robolectric only records started activities and does not run them, so the recorded
        // intent is built into the screen by hand. That intent carries the typed text in its
        // currentText extra.
        return Robolectric.buildActivity(FastTranslationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun rowCount(binding: ActivityFastTranslationBinding) = binding.recyclerView.adapter!!.itemCount

    @Test
    fun typedTextIsTranslatedToThePickedLanguageSavedAndListed() {
        val activity = openFromHome("你好")
        val binding = activity.binding
        assertEquals("你好", binding.editText.text.toString())

        binding.targetLanguageTv.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, pick.intent.component!!.className)
        // Replays the picker's answer with code 16, the same resultCode the picker request
        // carries, so the target label takes 英语.
        shadowOf(activity).receiveResult(pick.intent, 16, Intent().putExtra("selectLanguage", "英语"))
        assertEquals("英语", binding.targetLanguageTv.text.toString())

        binding.translationBtn.performClick()
        // The input is cleared right away, before the save that awaitUntil then waits for.
        assertEquals("", binding.editText.text.toString())
        awaitUntil { saved().isNotEmpty() }
        // The server prefixes the language code, so 你好 translated to 英语 gives "[en] 你好". The
        // record then joins the source, the result, both language names and 0.
        assertEquals(listOf("你好[{&}][en] 你好[{&}]中文(简体)[{&}]英语[{&}]0"), saved())
        // Runs posted main-looper work so the list reflects the save before its rows are counted.
        idle()
        assertEquals(1, rowCount(binding))
        assertEquals("[en] 你好", binding.recyclerView.getChildAt(0).findViewById<android.widget.TextView>(R.id.targetTextTv).text.toString())
    }

    @Test
    fun overlappingTranslationsKeepBothRecords() {
        val binding = openFromHome("猫").binding
        // The second request starts before the first has finished, so the two overlap.
        binding.translationBtn.performClick()
        binding.editText.setText("狗")
        binding.translationBtn.performClick()
        awaitUntil { saved().size == 2 }
        // Compared as a set, because the two records may be saved in either order.
        assertEquals(setOf("猫", "狗"), saved().map { it.substringBefore("[{&}]") }.toSet())
    }

    @Test
    fun blankInputIsIgnored() {
        val activity = openFromHome("x")
        activity.binding.editText.setText("  \n ")
        activity.binding.translationBtn.performClick()
        // Nothing is awaited here, so a short sleep plus idle gives any request that wrongly
        // started time to save before the test checks that nothing was saved.
        Thread.sleep(200)
        idle()
        assertEquals("  \n ", activity.binding.editText.text.toString())
        assertEquals(emptyList<String>(), saved())
    }

    @Test
    fun failureShowsAToastAndSavesNothing() {
        // With the server down the request fails, and the screen should show the 翻译失败 toast
        // instead of saving.
        server.stop(0)
        val activity = openFromHome("你好")
        activity.binding.translationBtn.performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        assertEquals(emptyList<String>(), saved())
        assertEquals(0, rowCount(activity.binding))
    }

    @Test
    fun copyPutsTheTranslationOnTheClipboard() {
        // Stored before the screen opens, so its list loads this record at start.
        saveRecords("猫[{&}][en] 猫[{&}]中文(简体)[{&}]英语[{&}]0")
        val activity = openFromHome("x")
        idle()
        activity.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[en] 猫", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteModeDeletesExactlyTheSelectedRecords() {
        // Three distinct records. Rows 0 and 2 are selected below, so only the middle record, b,
        // should remain in storage and on screen.
        saveRecords("a[{&}]1[{&}]英语[{&}]中文(简体)[{&}]0", "b[{&}]2[{&}]英语[{&}]中文(简体)[{&}]0", "c[{&}]3[{&}]英语[{&}]中文(简体)[{&}]0")
        val binding = openFromHome("x").binding
        idle()
        binding.tvDeleteMode.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.deleteModeLayout.visibility)
        assertEquals(View.GONE, binding.editLayout.visibility)
        binding.recyclerView.getChildAt(0).performClick()
        binding.recyclerView.getChildAt(2).performClick()
        binding.deleteBtn.performClick()
        idle()
        assertEquals(listOf("b[{&}]2[{&}]英语[{&}]中文(简体)[{&}]0"), saved())
        assertEquals(1, rowCount(binding))
    }
}
