/*
 * Shows a language picker and returns the chosen language's display name to the caller. Names from
 * LANGUAGE_LIST are grouped by the first character of their pinyin. A group of common languages is
 * placed first, followed by alternating section keys and lists in allData. Tapping a language sets
 * the caller's "resultCode" extra (or -1 if it is missing) as the result code, with the name under
 * "selectLanguage", and then closes the screen.
 */
package com.bytedance.android.activity

import android.content.Intent
import com.bytedance.android.adapter.LanguageAdapter
import com.bytedance.android.databinding.LibActLanguageLayoutBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat

class LanguageActivity : BaseActivity<LibActLanguageLayoutBinding>() {
    override fun init() {
        ImmersionBar.with(this).init()
        val list = AuditFragmentHome.LANGUAGE_LIST.groupBy {
            PinyinHelper.toHanYuPinyinString(it.second, HanyuPinyinOutputFormat().apply {
                // With the default output format, "英语" becomes "ying1yu3", so its key is "y".
                restoreDefault()
            }, "", false).substring(0, 1)
        }
        val allData = mutableListOf<Any>()
        val hotLg = arrayOf("中文(简体)", "英语", "韩语", "日语")
        // The common languages are added as a single list, in LANGUAGE_LIST order, and only if at
        // least one of them is found.
        AuditFragmentHome.LANGUAGE_LIST.filter { hotLg.contains(it.second) }.apply { if (this.isNotEmpty()) allData.add(this) }
        // groupBy keeps keys in the order they first appear, so sections follow LANGUAGE_LIST
        // rather than alphabetical order.
        list.forEach {
            allData.add(it.key)
            allData.add(it.value)
        }
        binding.run {
            backImg.setOnClickListener { finish() }
            recyclerView.adapter = LanguageAdapter(this@LanguageActivity) {
                setResult(intent.getIntExtra("resultCode", -1), Intent().putExtra("selectLanguage", it.second))
                finish()
            }
            (recyclerView.adapter as LanguageAdapter).updateData(allData)
        }
    }

    override fun getVB(): LibActLanguageLayoutBinding = LibActLanguageLayoutBinding.inflate(layoutInflater)
}
