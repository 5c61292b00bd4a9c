/*
 * Shows a result screen whose only behaviour is closing itself, because both the back button and
 * the microphone icon call finish().
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import com.bytedance.android.databinding.ActivityVoiceTranslationErrorBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class OnlineVoiceTranslationErrorActivity : BaseActivity<ActivityVoiceTranslationErrorBinding>() {
    override fun init() {
        with(binding) {
            backBtn.setOnClickListener { finish() }
            ImmersionBar.with(this@OnlineVoiceTranslationErrorActivity)
                .init()
            // This tap does not start recording; it just closes the screen.
            ivVoice.setOnClickListener {
                finish()
            }
        }
    }

    override fun getVB(): ActivityVoiceTranslationErrorBinding {
        return ActivityVoiceTranslationErrorBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    OnlineVoiceTranslationErrorActivity::class.java
                )
            )
        }
    }
}
