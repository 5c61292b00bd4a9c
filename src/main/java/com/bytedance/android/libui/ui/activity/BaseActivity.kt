package com.bytedance.android.libui.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows the layout of [getVB] and then runs [init], so registerForActivityResult calls made in
 * init happen before the activity is started.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    /**
     * Reading binding before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getVB(): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getVB runs after super.onCreate, so it may use the activity's window and theme.
        binding = getVB()
        setContentView(binding.root)
        init()
    }
}
