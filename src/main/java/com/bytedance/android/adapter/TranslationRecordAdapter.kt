/*
 * Lists saved translations from a JSONArray of strings, each holding a source text and a target
 * text joined by the literal separator "[{&}]". updateData swaps in a new array and refreshes
 * every row, and each holder splits its entry and fills the two text views.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.databinding.LibTranslationRecordItemLayoutBinding
import org.json.JSONArray

class TranslationRecordAdapter(val context: Context): RecyclerView.Adapter<TranslationRecordAdapter.Holder>() {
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
        // Each JSONArray element must be a String; any other value makes this cast throw.
        holder.bindView(mList.get(position) as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = LibTranslationRecordItemLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return Holder(binding)
    }

    inner class Holder(private val binding: LibTranslationRecordItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            // split takes the separator literally, not as a regex, so "hello[{&}]bonjour" gives
            // ["hello", "bonjour"]; an entry without it yields one element, and reading index 1
            // then throws.
            val content = str.split("[{&}]")
            val currentText = content.get(0)
            val targetText = content.get(1)
            binding.translationText.text = currentText
            binding.targetText.text = targetText
            // The divider is hidden below the last record
            binding.ivLine.visibility =
                if (adapterPosition == mList.length() - 1) View.GONE else View.VISIBLE
        }
    }
}
