/*
 * A tab fragment that only shows the FragmentHomeMyAuditBinding layout: AppBaseFragment inflates
 * it and then calls init, which does nothing here.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.databinding.FragmentHomeMyAuditBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment

class AuditMyFragment : AppBaseFragment<FragmentHomeMyAuditBinding>() {
    override fun inflateViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): FragmentHomeMyAuditBinding = FragmentHomeMyAuditBinding.inflate(layoutInflater)

    override fun init() {}
}
