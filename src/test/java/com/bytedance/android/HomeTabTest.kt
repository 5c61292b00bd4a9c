/*
 * Checks the home tab of MainActivity: its record list, the quick-translate entry, the
 * target-language label, and the voice and photo buttons. Each test builds a fresh MainActivity.
 * home and binding are getters that look the fragment up on every access. Launched screens are
 * read from Robolectric's record of started activities instead of being run. Permission prompts
 * are answered through answerPermissions, which grants or denies the permissions and delivers the
 * result to the activity.
 */
package com.bytedance.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.OnlineVoiceTranslationActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.bytedance.android.databinding.FragmentHomeConnectBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * idle() after setup lets the fragment transaction and any posted work finish before tests
     * read views.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    private val activity = controller.get()
    /**
     * A getter rather than a stored value, so each access finds the fragment that is currently
     * attached. single fails if there is none, or more than one.
     */
    private val home get() = activity.supportFragmentManager.fragments.single { it is AuditFragmentHome } as AuditFragmentHome
    private val binding: FragmentHomeConnectBinding get() = home.binding!!

    /**
     * Takes the next started intent not yet read, so consecutive calls check consecutive launches.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun savedRecordsAreListedAndNoDataShowsWithoutThem() {
        // With the record store at its empty default, the placeholder shows and the list is
        // hidden.
        assertEquals(View.VISIBLE, binding.notData.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)

        // As when coming back from a screen that saved a record.
        saveRecords("你好[{&}][en] 你好[{&}]中文(简体)[{&}]英语[{&}]0")
        // The saved record appears only after this pause and resume, so the test relies on the
        // resume path to read the store again.
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, binding.notData.visibility)
        val row = binding.recyclerView.getChildAt(0)
        // The row shows the translation, which is the second [{&}] field, not the source text.
        assertEquals("[en] 你好", row.findViewById<TextView>(com.sizhuangfanyizhan.fyb.R.id.targetText).text.toString())
    }

    @Test
    fun typedTextShowsQuickTranslateWhichOpensFastTranslation() {
        assertEquals("中文(简体)", binding.invertedTriangleTextRight.text.toString())
        // Whitespace-only input counts as empty and hides the button.
        binding.translationText.setText("   ")
        assertEquals(View.GONE, binding.goQuickTranslate.visibility)
        binding.translationText.setText("早上好")
        assertEquals(View.VISIBLE, binding.goQuickTranslate.visibility)

        binding.goQuickTranslate.performClick()
        val intent = nextStarted()
        assertEquals(FastTranslationActivity::class.java.name, intent.component!!.className)
        // The typed text travels in the currentText extra, which fills the input of the fast
        // translation screen.
        assertEquals("早上好", intent.getStringExtra("currentText"))
    }

    @Test
    fun languageLabelTakesThePickAndIgnoresUnknownNames() {
        binding.invertedTriangleTextRight.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, request.intent.component!!.className)
        // The picker is told which code to reply with through the resultCode extra, and here that
        // code is 16.
        assertEquals(16, request.intent.getIntExtra("resultCode", 0))

        shadowOf(activity).receiveResult(request.intent, 16, Intent().putExtra("selectLanguage", "日语"))
        assertEquals("日语", binding.invertedTriangleTextRight.text.toString())
        // A name that is not among the known languages leaves the previous pick in place.
        shadowOf(activity).receiveResult(request.intent, 16, Intent().putExtra("selectLanguage", "火星语"))
        assertEquals("日语", binding.invertedTriangleTextRight.text.toString())
    }

    @Test
    fun voiceButtonOpensOnlineVoiceTranslation() {
        binding.goVoiceTranslation.performClick()
        assertEquals(OnlineVoiceTranslationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun photoButtonAsksForTheCameraThenOpensPhotoTranslation() {
        // Without the camera permission, a click first shows an explanation dialog, and only its
        // confirm button triggers the system request.
        binding.goPhotoTranslation.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("需要授予相机权限，才能正常使用拍照翻译功能",
            dialog.findViewById<TextView>(com.sizhuangfanyizhan.fyb.R.id.description).text.toString())
        dialog.findViewById<View>(com.sizhuangfanyizhan.fyb.R.id.confirm_button).performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Granting delivers the result, and the photo screen then opens without another click.
        answerPermissions(activity, granted = true)
        assertEquals(PhotoTranslationActivity::class.java.name, nextStarted().component!!.className)

        // With the permission held, the button opens it directly.
        binding.goPhotoTranslation.performClick()
        assertEquals(PhotoTranslationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun secondCameraDenialIsStored() {
        // Each round shows the dialog, confirms it, and denies the system prompt.
        repeat(2) {
            binding.goPhotoTranslation.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(com.sizhuangfanyizhan.fyb.R.id.confirm_button).performClick()
            answerPermissions(activity, granted = false)
        }
        // Neither denial leads to a launch.
        assertNull(shadowOf(activity).nextStartedActivity)
        // After two refusals the camera_permission preference holds 2.
        assertEquals(2, PreferenceUtils.getInt(app, "camera_permission"))
    }
}
