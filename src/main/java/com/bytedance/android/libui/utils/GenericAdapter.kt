/*
 * Keeps one list and redraws every row when submitList replaces it; bindingClass chooses the
 * binding type, and the bind lambda does all per-row work.
 */
package com.bytedance.android.libui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Inflates one [VB] per row through the binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) and hands it to [bind] with the row's item and position.
 */
class GenericAdapter<T, VB : ViewBinding>(
    private val bind: (VB, T, Int) -> Unit,
    private val bindingClass: KClass<VB>,
) : RecyclerView.Adapter<GenericAdapter.Holder<VB>>() {
    private var items: List<T> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        // The lookup needs a public static inflate with exactly these parameter types, the last
        // one primitive boolean; otherwise getMethod throws NoSuchMethodException.
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return Holder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) = bind(holder.binding, items[position], position)

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
