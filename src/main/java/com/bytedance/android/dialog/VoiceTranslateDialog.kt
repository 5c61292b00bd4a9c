/*
 * A small dialog built from AuditVoiceTranslateDialogSmallBinding that keeps no state of its own;
 * it only wires its two buttons.
 */
package com.bytedance.android.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.bytedance.android.databinding.AuditVoiceTranslateDialogSmallBinding

/** The small voice panel: its translate action hands over to [onTranslate]; close only closes. */
class VoiceTranslateDialog(
    context: Context,
    @Suppress("UNUSED_PARAMETER") fromLan: String,
    @Suppress("UNUSED_PARAMETER") toLan: String,
    private val onTranslate: () -> Unit,
) : Dialog(context) {
    private val binding = AuditVoiceTranslateDialogSmallBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.icClose.setOnClickListener { dismiss() }
        binding.tvFinish.setOnClickListener {
            // onTranslate runs while the dialog is still showing, and the dialog is dismissed
            // right after it returns.
            onTranslate()
            dismiss()
        }
    }
}
