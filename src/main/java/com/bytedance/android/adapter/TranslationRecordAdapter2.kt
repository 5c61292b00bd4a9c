/*
 * Shows saved translations in the same way as TranslationRecordAdapter, with a copy button on each
 * row and a delete mode that swaps that button for a selection checkbox. Selection is kept in
 * checkItemList as adapter positions. Every check change runs callback, so the owner can react to
 * the new selection.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.utils.ClipboardHelper
import org.json.JSONArray

class TranslationRecordAdapter2(val context: Context): RecyclerView.Adapter<TranslationRecordAdapter2.Holder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: JSONArray) {
        mList = list
        notifyDataSetChanged()
    }
    private var mList = JSONArray()

    override fun getItemCount(): Int {
        return mList.length()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(mList.get(position) as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = LibItemTranslationTextLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return Holder(binding)
    }

    /**
     * Only an actual change triggers a full refresh, which rebinds every row and swaps the
     * visibility of the copy button and the checkbox.
     */
    var deleteMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if(value != field) {
                notifyDataSetChanged()
            }
            field = value
        }

    /**
     * Holds adapter positions, not the entries themselves, in the order they were checked.
     */
    val checkItemList = LinkedHashSet<Int>()

    var callback: () -> Unit = {}

    @SuppressLint("ClickableViewAccessibility")
    inner class Holder(private val binding: LibItemTranslationTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnCopy.setOnClickListener {
                ClipboardHelper.getInstance(context).copyText(binding.targetTextTv.text.toString())
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }

            // bindView also sets isChecked from checkItemList, which can fire this listener; it
            // then only re-adds or re-removes the same position, so the set stays as it was,
            // though callback still runs.
            binding.rbSelect.setOnCheckedChangeListener{_, checked ->
                if(checked) {
                    checkItemList.add(adapterPosition)
                } else {
                    checkItemList.remove(adapterPosition)
                }
                callback()
            }
            // Returning false leaves the touch unconsumed, so the checkbox still toggles on its
            // own.
            binding.rbSelect.setOnTouchListener { _, _ ->  false}
            // Outside delete mode a row tap does nothing; inside it, flipping the checkbox goes
            // through the listener above, so the set and callback update just as they do for a
            // direct tap on the checkbox.
            binding.root.setOnClickListener {
                if(!deleteMode) {
                    return@setOnClickListener
                }
                binding.rbSelect.isChecked = !binding.rbSelect.isChecked
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            binding.btnCopy.visibility = if(deleteMode) View.GONE else View.VISIBLE
            binding.rbSelect.visibility = if(deleteMode) View.VISIBLE else View.GONE
            binding.rbSelect.isChecked = checkItemList.contains(adapterPosition)
            // Entries use the same "[{&}]" source/target format as TranslationRecordAdapter, with
            // the same single-element case.
            val content = str.split("[{&}]")
            val currentText = content[0]
            val targetText = content[1]
            binding.currentTextTv.text = currentText
            binding.targetTextTv.text = targetText
        }
    }
}
