/*
 * Exercises PermissionDialog on its own, hosted by a MainActivity. Texts that are passed in fill
 * the title, description and confirm views, and texts that are left out keep the layout's
 * defaults. Cancel only dismisses the dialog. Confirm runs confirmAction and then dismisses. The
 * confirmed counter is shared by both dialogs, so its final value of 1 shows that only the second
 * dialog's action ran.
 */
package com.bytedance.android

import android.widget.TextView
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.libui.dialog.PermissionDialog
import com.sizhuangfanyizhan.fyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private var confirmed = 0

    private fun PermissionDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cancelOnlyClosesAndConfirmRunsTheActionAndCloses() {
        val first = PermissionDialog(activity, title = "权限获取", description = "需要相机", confirmAction = { confirmed++ })
        first.show()
        // No cancel text is passed, so the cancel button shows its layout text 取消.
        assertEquals(listOf("权限获取", "需要相机", "确定", "取消"), listOf(R.id.text, R.id.description, R.id.confirm_button, R.id.cancel).map { first.text(it) })
        first.findViewById<TextView>(R.id.cancel).performClick()
        assertFalse(first.isShowing)
        assertEquals(0, confirmed)

        // Texts not given keep the layout's own.
        val second = PermissionDialog(activity, confirmText = "去设置", confirmAction = { confirmed++ })
        second.show()
        assertEquals(listOf("权限申请", "去设置"), listOf(second.text(R.id.text), second.text(R.id.confirm_button)))
        second.findViewById<TextView>(R.id.confirm_button).performClick()
        assertFalse(second.isShowing)
        // The count comes only from the second dialog, because the first was cancelled.
        assertEquals(1, confirmed)
    }
}
