package com.bytedance.android.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.libui.utils.FragmentSwitcher
import com.sizhuangfanyizhan.fyb.R

/** The launcher: the tab bar (unnamed.CustomRadioGroup) above which each tab's fragment shows. */
class MainActivity : FragmentActivity() {
    /**
     * Runs again when the activity is recreated; attach then points the single shared switcher at
     * this activity's fragment manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab bar switches to its checked tab while it is inflated, so the switcher is given
        // the container first.
        FragmentSwitcher.getInstance().attach(supportFragmentManager, R.id.fragment_container)
        setContentView(R.layout.activity_main)
    }
}
