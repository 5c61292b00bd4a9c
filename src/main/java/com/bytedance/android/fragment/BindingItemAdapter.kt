package com.bytedance.android.fragment

import androidx.viewbinding.ViewBinding

// Adapts a (binding, item) binder to the adapter's (binding, item, position) callback.
internal class BindingItemAdapter<VB : ViewBinding, T : Any>(
    private val binder: VB.(T) -> Unit,
) : (VB, T, Int) -> Unit {
    /**
     * The position is ignored because each row depends only on its item.
     */
    override fun invoke(vb: VB, item: T, position: Int) = binder(vb, item)
}
