/*
 * Runs a voice translation screen where a tap on the microphone icon opens a translation dialog
 * from Chinese ("zh") into the chosen target language. If the record-audio permission is missing,
 * the tap first shows an explanatory PermissionDialog, and its confirm action starts the system
 * request. A grant leads to the same dialog that a tap opens when the permission is already held.
 * The target is picked in LanguageActivity, which returns a display label that is mapped back to a
 * code through AuditFragmentHome.LANGUAGE_LIST.
 */
package com.bytedance.android.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bytedance.android.dialog.VoiceTranslateDialog
import com.bytedance.android.databinding.ActivityVoiceTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.dialog.PermissionDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceUtils
import com.gyf.immersionbar.ImmersionBar

class OnlineVoiceTranslationActivity : BaseActivity<ActivityVoiceTranslationBinding>() {

    /**
     * Counts denials of the microphone request for this activity instance only, starting from zero
     * each time the screen is created.
     */
    private var permissionsFrequency = 0

    private var appOpsPermissionDialog: PermissionDialog? = null

    private var voiceTranslateDialog: VoiceTranslateDialog? = null

    /**
     * Read only when a dialog is built, so a new target affects the next dialog and not one
     * already showing.
     */
    private var currentTargetLanguageCode = "en"

    lateinit var audioLauncher: ActivityResultLauncher<String>


    @SuppressLint("MissingPermission")
    private fun handlePermissionLauncher() {
        // AndroidX accepts registerForActivityResult only before the activity reaches STARTED, so
        // this has to run during setup and not from a click.
        audioLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    Log.d("TAG", "onRequestPermissionsResult: User granted permission")
                    // A grant opens the dialog at once, so the user does not have to tap the icon
                    // again.
                    showVoiceDialog()
                } else {
                    // Persist the denial count once the user has refused twice
                    if (++permissionsFrequency == 2) {
                        PreferenceUtils.putInt(
                            this@OnlineVoiceTranslationActivity,
                            "voice_permission",
                            permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: User denied permission")
                    Toast.makeText(
                        this@OnlineVoiceTranslationActivity,
                        "语音翻译需要麦克风许可",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    private fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showVoiceDialog() {
        // Acts as a toggle: a call while the dialog is showing closes it rather than stacking a
        // second one, and otherwise a fresh dialog is built and kept for the next check.
        if (voiceTranslateDialog?.isShowing == true) {
            voiceTranslateDialog?.dismiss()
        } else {
            VoiceTranslateDialog(this, "zh", currentTargetLanguageCode, onTranslate = {
                OnlineVoiceTranslationErrorActivity.start(this@OnlineVoiceTranslationActivity)
            }).also {
                it.show()
                voiceTranslateDialog = it
            }
        }
    }

    override fun init() {
        with(binding) {
            backBtn.setOnClickListener { finish() }
            ImmersionBar.with(this@OnlineVoiceTranslationActivity)
                .init()

            handlePermissionLauncher()

            ivVoice.setOnClickListener {
                // The permission is checked on every tap, so a change made in system settings
                // counts from the next tap.
                if (hasRecordAudioPermission()) {
                    showVoiceDialog()
                } else {
                    // Ignores taps while the explanation is already on screen, so repeated taps do
                    // not stack dialogs.
                    if (appOpsPermissionDialog?.isShowing == true) return@setOnClickListener
                    appOpsPermissionDialog = PermissionDialog(
                        this@OnlineVoiceTranslationActivity,
                        description = "为了确保您在使用时能够实现音频(麦克风)功能，“安卓实时翻译”需要申请音频(麦克风)权限"
                    ) {
                        audioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }.apply { show() }
                }
            }

            // Shows the label for the target the dialog starts with, and keeps its code in the tag,
            // as a pick does.
            AuditFragmentHome.LANGUAGE_LIST.firstOrNull {
                TextUtils.equals(
                    it.first,
                    currentTargetLanguageCode
                )
            }?.let {
                targetLanguageTv.setText(it.second)
                targetLanguageTv.setTag(targetLanguageTv.id, it.first)
            }

            // LANGUAGE_LIST pairs are used as (code, label), and the picker's "selectLanguage"
            // extra is matched against the label to get the code back. A missing extra, an unknown
            // label or any other result code leaves the target unchanged.
            val activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == 0x10) {
                    val value = result.data?.getStringExtra("selectLanguage")
                    value?.apply {
                        AuditFragmentHome.LANGUAGE_LIST.firstOrNull {
                            TextUtils.equals(
                                this,
                                it.second
                            )
                        }?.let {
                            currentTargetLanguageCode = it.first
                            targetLanguageTv.setText(it.second)
                            targetLanguageTv.setTag(targetLanguageTv.id, it.first)
                        }
                    }
                }
            }
            targetLanguageTv.setOnClickListener {
                activityResultLauncher.launch(
                    Intent(
                        this@OnlineVoiceTranslationActivity, LanguageActivity::class.java
                    ).apply {
                        // The callback above accepts only a result whose code equals this same
                        // value, 0x10.
                        putExtra("resultCode", 0x10)
                    }
                )
            }
        }
    }

    override fun getVB(): ActivityVoiceTranslationBinding {
        return ActivityVoiceTranslationBinding.inflate(layoutInflater)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    OnlineVoiceTranslationActivity::class.java
                )
            )
        }
    }
}
