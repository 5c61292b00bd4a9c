/*
 * Drives the assistant tab end to end under Robolectric. Each test gets a new class instance, so
 * each starts a translation service, launches MainActivity and clicks the assistant tab before the
 * test body runs. speak grants the microphone, opens the voice dialog, feeds the shadow recognizer
 * a result and presses finish. The tests then check the stored records, the listed row, the toast
 * and the stored denial count.
 */
package com.bytedance.android

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.dialog.TranslateDialog
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.libui.utils.PreferenceUtils
import com.sizhuangfanyizhan.fyb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AssistantTabTest {
    private val server = startTranslationService()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.findViewById<View>(R.id.rb_assistant).performClick()
        idle()
    }
    /**
     * Looked up on every access; single fails unless exactly one assistant fragment is attached.
     */
    private val binding get() = (activity.supportFragmentManager.fragments.single { it is AuditFragmentAssistant } as AuditFragmentAssistant).binding!!

    @After
    fun stop() = server.stop(0)

    /** Opens the voice dialog with the microphone allowed and lets the recognizer hear [heard]. */
    private fun speak(button: View, heard: String?): TranslateDialog {
        // With the microphone granted, the click opens TranslateDialog directly; without it a
        // confirm dialog comes first, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TranslateDialog
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // null means the recognizer never reports, so the dialog's heard text stays empty.
        if (heard != null) {
            recognizer.triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(heard))
            })
            assertEquals(heard, dialog.findViewById<TextView>(R.id.tool_text).text.toString())
        }
        dialog.findViewById<View>(R.id.tv_finish).performClick()
        return dialog
    }

    @Test
    fun spokenChineseIsTranslatedSavedAndListed() {
        val dialog = speak(binding.speakChineseBtn, "你好")
        assertEquals("zh", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The translation answer comes from a worker thread and is posted to the main thread, so
        // the test waits for the dismissal instead of idling once.
        awaitUntil { !dialog.isShowing }
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed)
        // Worked record: heard 你好, the service answers [en] 你好 with source zh, the names are
        // looked up as 中文(简体) and 英语, then comes the fixed 0, all joined by [{&}].
        assertEquals("{\"jsonArray\":[\"你好[{&}][en] 你好[{&}]中文(简体)[{&}]英语[{&}]0\"]}", records())
        idle()
        val row = binding.recyclerView.getChildAt(0)
        assertEquals("你好", row.findViewById<TextView>(R.id.currentTextTv).text.toString())
        assertEquals("[en] 你好", row.findViewById<TextView>(R.id.targetTextTv).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.btn_copy).visibility)
        assertEquals(ColorStateList.valueOf(Color.parseColor("#FDEFE1")), row.findViewById<View>(R.id.translation_layout).backgroundTintList)
    }

    @Test
    fun spokenEnglishIsTranslatedToChinese() {
        val dialog = speak(binding.speakEnglishBtn, "good morning")
        awaitUntil { !dialog.isShowing }
        assertEquals("{\"jsonArray\":[\"good morning[{&}][zh] good morning[{&}]英语[{&}]中文(简体)[{&}]0\"]}", records())
    }

    @Test
    fun nothingHeardJustCloses() {
        val dialog = speak(binding.speakChineseBtn, null)
        // A blank text dismisses within the click itself, so no waiting is needed.
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed)
        // Matching the unquoted default shows nothing was written; any write stores the key
        // quoted.
        assertEquals("{jsonArray:[]}", records())
    }

    @Test
    fun aFailingServiceShowsAToastAndSavesNothing() {
        // With the service down, post fails, the callback gets null and the dialog shows its
        // failure toast.
        server.stop(0)
        val dialog = speak(binding.speakChineseBtn, "你好")
        awaitUntil { !dialog.isShowing }
        assertEquals("翻译失败", ShadowToast.getTextOfLatestToast())
        assertEquals("{jsonArray:[]}", records())
    }

    @Test
    fun withoutTheMicrophoneTheSecondDenialIsStored() {
        repeat(2) {
            binding.speakChineseBtn.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
            answerPermissions(activity, granted = false)
        }
        assertEquals(2, PreferenceUtils.getInt(app, "read_permissions_frequency"))
    }
}
