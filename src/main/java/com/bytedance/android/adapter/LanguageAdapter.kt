/*
 * Shows a list of languages as header rows and grouped blocks, where each block is its own nested
 * RecyclerView of language rows. The caller passes a flat list to updateData, and the outer
 * adapter picks a holder for each entry by its runtime type. Each ContentHolder hands its sub-list
 * to an inner adapter. Tapping a language row sends its whole pair to clickItem, while only the
 * pair's second value is displayed.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.databinding.LibLanguageGroupItemLayoutBinding
import com.bytedance.android.databinding.LibLanguageListItemLayoutBinding
import com.bytedance.android.databinding.LibLanguageListLayoutBinding
import java.util.Locale

class LanguageAdapter(
    val context: Context,
    val clickItem: (Pair<String, String>) -> Unit
): RecyclerView.Adapter<LanguageAdapter.Holder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<Any> = mutableListOf<Any>()) {
        mList = list
        notifyDataSetChanged()
    }
    private var mList: List<Any> = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Any List entry becomes a block (type 0) and everything else a header (type -1); for ["a",
     * listOf("en" to "English")], position 0 is a header and position 1 is a block.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position] is List<*>) {
            0
        } else {
            -1
        }
    }

    /**
     * The casts follow the types chosen in getItemViewType, so a header entry must be a String and
     * a block's elements must be string pairs, or binding throws.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        if(holder is ContentHolder) {
            holder.bindView(mList[position] as List<Pair<String, String>>)
        } else if(holder is GroupHolder) {
            holder.bindView(mList[position] as String)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return if(viewType == -1) {
            val binding = LibLanguageGroupItemLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            GroupHolder(binding)
        } else {
            val binding = LibLanguageListLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            ContentHolder(binding)
        }
    }

    open class Holder(val view: View): RecyclerView.ViewHolder(view)

    inner class GroupHolder(private val binding: LibLanguageGroupItemLayoutBinding): Holder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            // Headers are upper-cased with the device's default locale, so "a" displays as "A".
            binding.groupText.text = str.uppercase(Locale.getDefault())
        }
    }

    inner class ContentHolder(private val binding: LibLanguageListLayoutBinding): Holder(binding.root) {
        var groupList: List<Pair<String, String>> = mutableListOf<Pair<String, String>>()

        /**
         * The inner adapter reads groupList at bind and click time, so it reflects the last
         * bindView call for this holder.
         */
        private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return groupList.size
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(
                    LibLanguageListItemLayoutBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    ).root
                ) {
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.also {
                    it.findViewById<TextView>(R.id.languageText).text = groupList[position].second
                    // The position is captured at bind time, and bindView's full refresh rebinds
                    // every row, which keeps it pointing at the matching pair in groupList.
                    it.setOnClickListener {
                        clickItem(groupList[position])
                    }
                }
            }

        }

        /**
         * This runs once per holder, so a recycled holder reuses the same inner adapter and
         * divider instead of adding another decoration.
         */
        init {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = true
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        @SuppressLint("NotifyDataSetChanged")
        fun bindView(list: List<Pair<String, String>> = mutableListOf<Pair<String, String>>()) {
            groupList = list
            adapter.notifyDataSetChanged()
        }
    }

}
