/*
 * Checks the bottom tabs of MainActivity. On start the home fragment is the only visible fragment,
 * and clicking each radio button shows that tab's fragment. Visibility is read through isVisible
 * across all attached fragments, and single fails if two are visible at once. Returning to the
 * connect tab must show the very same home fragment instance.
 */
package com.bytedance.android

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.sizhuangfanyizhan.fyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsHomeAndEachTabShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragment transactions are posted, so the looper runs after setup and after each tab
        // click.
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = activity.supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(shown() is AuditFragmentHome)
        // The rb_not_audit tab stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rb_not_audit).visibility)

        val home = shown()
        for ((tab, type) in listOf(
            R.id.rb_assistant to AuditFragmentAssistant::class.java,
            R.id.rb_tool to AuditFragmentTool::class.java,
            R.id.rb_my to AuditMyFragment::class.java,
        )) {
            activity.findViewById<RadioButton>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, shown().javaClass)
            // isShown also requires the fragment's view and all its parents to be visible.
            assertTrue(shown().view!!.isShown)
        }
        activity.findViewById<RadioButton>(R.id.rb_connect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the original home instance, not one rebuilt on return.
        assertSame(home, shown())
    }
}
