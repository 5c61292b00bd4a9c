/*
 * Inflates FragmentHomeToolBinding from the given inflater, ignoring the parent group, and
 * attaches no behavior in init, so the screen only shows its layout.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.databinding.FragmentHomeToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment

class AuditFragmentTool : AppBaseFragment<FragmentHomeToolBinding>() {
    override fun inflateViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): FragmentHomeToolBinding = FragmentHomeToolBinding.inflate(layoutInflater)

    override fun init() {}

}
