/*
 * A dialog that explains why a permission is needed and runs a caller-supplied action on confirm.
 * onCreate uses a layout named app_ops_dialog_custom from the host package if one exists,
 * otherwise the library's own layout. It then sizes the window to full width minus side insets and
 * applies any non-null title, description and button labels. Confirm runs confirmAction and then
 * dismisses; cancel only dismisses.
 */
package com.bytedance.android.libui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bytedance.android.libui.R

class PermissionDialog(
    context: Context,
    private val title: String? = null,
    private val description: String? = null,
    private val confirmText: String? = null,
    private val cancelText: String? = null,
    private val confirmAction: () -> Unit,
) : Dialog(context) {

    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIdentifier returns 0 when no such resource exists, which is what selects the built-in
        // layout below.
        val customLayoutId = context.resources.getIdentifier(
            "app_ops_dialog_custom",
            "layout",
            context.packageName
        )
        when (customLayoutId) {
            0 -> {
                setContentView(R.layout.app_ops_dialog)
            }

            else -> {
                // A custom layout must define confirm_button, text, description and cancel,
                // because onCreate looks up each of them and uses it directly.
                setContentView(customLayoutId)
            }
        }
        // Only outside touches are blocked; the back button can still cancel the dialog, and that
        // path skips confirmAction.
        setCanceledOnTouchOutside(false)
        //获取当前Dialog所在的窗体
        val window = window!!
        //设置Dialog大小
        val mWindowLayoutParams = window.attributes

        mWindowLayoutParams?.let {
            it.gravity = Gravity.CENTER

            // 使用InsetDrawable设置边距
            val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            // Adds 70 pixels of transparent inset on the left and right, so the MATCH_PARENT
            // window still shows side margins.
            val insetDrawable = InsetDrawable(backgroundDrawable, 70, 0, 70, 0)
            window.setBackgroundDrawable(insetDrawable)

            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT

            window.attributes = it
        }

        findViewById<TextView>(R.id.confirm_button).setOnClickListener(::handleConfirmClick)

        title?.let { findViewById<TextView>(R.id.text).text = it }
        description?.let { findViewById<TextView>(R.id.description).text = it }
        confirmText?.let { findViewById<TextView>(R.id.confirm_button).text = it }
        cancelText?.let { findViewById<TextView>(R.id.cancel).text = it }
        findViewById<TextView>(R.id.cancel).setOnClickListener(::handleCancelClick)
    }

    private fun handleConfirmClick(v: View) {
        // The action runs before dismiss. In the assistant fragment this launches the system
        // permission request.
        confirmAction()
        dismiss()
    }

    private fun handleCancelClick(v: View) {
        dismiss()
        dismissCallback?.invoke()
    }
}
