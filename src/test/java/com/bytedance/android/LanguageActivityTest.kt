/*
 * Tests the language picker, LanguageActivity, which is opened with resultCode 16. Its outer list
 * mixes two kinds of row: group letters and nested lists of languages. rows() binds each outer
 * position in a fresh view holder. It returns the letter's text, or, when the row has no groupText
 * view, the bound TextViews of the nested list. The tests check the order of the groups, that the
 * letter groups together hold as many entries as LANGUAGE_LIST, and what the picker returns on a
 * tap or on back.
 */
package com.bytedance.android

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.adapter.LanguageAdapter
import com.sizhuangfanyizhan.fyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val activity = Robolectric.buildActivity(
        LanguageActivity::class.java, Intent().putExtra("resultCode", 16)
    ).setup().get()

    /** Each row as the picker shows it: a group letter, or the rows of one language list. */
    private fun rows(): List<Any> {
        val outer = activity.binding.recyclerView
        val adapter = outer.adapter as LanguageAdapter
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(outer, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            // A row with no groupText view is treated as a nested language list.
            holder.itemView.findViewById<TextView>(R.id.groupText)?.text?.toString() ?: languageRows(holder.itemView.findViewById(R.id.recyclerView))
        }
    }

    private fun languageRows(list: RecyclerView): List<TextView> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView.findViewById(R.id.languageText)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(row: Any) = (row as List<TextView>).map { it.text.toString() }

    @Test
    fun frequentLanguagesComeFirstThenPinyinLetterGroups() {
        val rows = rows()
        // Row 0 is the frequent-languages list, compared as a set so that its order does not
        // matter.
        assertEquals(setOf("中文(简体)", "英语", "韩语", "日语"), names(rows[0]).toSet())
        val letters = rows.drop(1).filterIsInstance<String>()
        assertEquals(letters.sorted(), letters)
        assertEquals(listOf("A", "B", "C", "D", "E"), letters.take(5))
        // From row 1 on, letters and their lists alternate, so odd positions hold letters and each
        // is read together with the list that follows it.
        for (i in 1 until rows.size step 2) {
            val letter = rows[i] as String
            assertTrue(names(rows[i + 1]).isNotEmpty())
            // Each group holds the languages whose pinyin starts with its letter: 德语 under D, 法语 under F.
            when (letter) {
                "D" -> assertTrue("德语" in names(rows[i + 1]))
                "F" -> assertTrue("法语" in names(rows[i + 1]))
            }
        }
        // Only the letter groups count toward this total, which must equal the full language list.
        assertEquals(AllLanguages, rows.drop(1).filterIsInstance<List<*>>().sumOf { it.size })
    }

    @Test
    fun tapReturnsTheNameWithTheCallersResultCode() {
        @Suppress("UNCHECKED_CAST")
        (rows()[0] as List<TextView>).first { it.text == "日语" }.let { (it.parent as android.view.View).performClick() }
        assertTrue(activity.isFinishing)
        // The result code echoes the resultCode extra the picker was opened with.
        assertEquals(16, shadowOf(activity).resultCode)
        assertEquals("日语", shadowOf(activity).resultIntent.getStringExtra("selectLanguage"))
    }

    @Test
    fun backCloses() {
        activity.binding.backImg.performClick()
        assertTrue(activity.isFinishing)
        // Back finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    private companion object {
        val AllLanguages = com.bytedance.android.fragment.AuditFragmentHome.LANGUAGE_LIST.size
    }
}
