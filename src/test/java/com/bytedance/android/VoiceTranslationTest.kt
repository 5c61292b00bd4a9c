package com.bytedance.android

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.OnlineVoiceTranslationActivity
import com.bytedance.android.activity.OnlineVoiceTranslationErrorActivity
import com.bytedance.android.dialog.VoiceTranslateDialog
import com.bytedance.android.libui.utils.PreferenceUtils
import com.sizhuangfanyizhan.fyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {
    private fun open(): OnlineVoiceTranslationActivity {
        val host = Robolectric.buildActivity(com.bytedance.android.activity.MainActivity::class.java).setup().get()
        OnlineVoiceTranslationActivity.start(host)
        return Robolectric.buildActivity(OnlineVoiceTranslationActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get().also { idle() }
    }

    @Test
    fun voiceButtonTogglesTheDialogWhoseTranslateOpensTheErrorScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open()
        activity.binding.ivVoice.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VoiceTranslateDialog
        assertTrue(dialog.isShowing)
        activity.binding.ivVoice.performClick()
        assertFalse(dialog.isShowing)

        activity.binding.ivVoice.performClick()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.tv_finish).performClick()
        assertFalse(again.isShowing)
        assertEquals(OnlineVoiceTranslationErrorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun microphonePermissionIsAskedThenTheDialogOpens() {
        val activity = open()
        activity.binding.ivVoice.performClick()
        val explanation = ShadowDialog.getLatestDialog()
        assertTrue(explanation.findViewById<TextView>(R.id.description).text.contains("音频(麦克风)权限"))
        explanation.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(activity, granted = true)
        assertTrue(ShadowDialog.getLatestDialog() is VoiceTranslateDialog)
    }

    @Test
    fun secondMicrophoneDenialIsStored() {
        val activity = open()
        repeat(2) {
            activity.binding.ivVoice.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
            answerPermissions(activity, granted = false)
            assertEquals("语音翻译需要麦克风许可", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(2, PreferenceUtils.getInt(app, "voice_permission"))
    }

    @Test
    fun targetLanguageIsPicked() {
        val activity = open()
        // Until a pick, the label names the language the dialog translates to, and the tag holds its code.
        assertEquals("英语", activity.binding.targetLanguageTv.text.toString())
        assertEquals("en", activity.binding.targetLanguageTv.getTag(R.id.targetLanguageTv))
        activity.binding.targetLanguageTv.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(activity).receiveResult(pick.intent, 16, Intent().putExtra("selectLanguage", "法语"))
        assertEquals("法语", activity.binding.targetLanguageTv.text.toString())
    }

    @Test
    fun errorScreenClosesFromBackAndVoice() {
        for (button in listOf(R.id.backBtn, R.id.iv_voice)) {
            val error = Robolectric.buildActivity(OnlineVoiceTranslationErrorActivity::class.java).setup().get()
            error.findViewById<View>(button).performClick()
            assertTrue(error.isFinishing)
        }
    }
}
