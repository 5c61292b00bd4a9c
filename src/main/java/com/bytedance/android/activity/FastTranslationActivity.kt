/*
 * Translates typed text into a chosen language and keeps a history of results as a JSON array of
 * strings, stored in preferences under "json_translation_record". The target language's display
 * name is shown on a label, and its code is kept in that label's tag. Picking a language opens
 * LanguageActivity, which returns a display name that is matched back to a code. Each save or
 * delete re-reads the stored array, changes it, writes it back and passes it to
 * TranslationRecordAdapter2. A delete mode swaps the input area for a delete bar, and the
 * adapter's checked positions are used to remove records.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bytedance.android.adapter.TranslationRecordAdapter2
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.ActivityFastTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.translation.Translator
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class FastTranslationActivity : BaseActivity<ActivityFastTranslationBinding>() {
    companion object {
        private const val CURRENT_TEXT: String = "currentText"
        private const val TARGET_LANGUAGE: String = "targetTranslationLanguage"

        /**
         * Opens the screen with the given text prefilled in the edit field and the target language
         * passed as an extra.
         */
        fun start(context: Activity, currentText: String, targetLanguage: String) {
            val intent = Intent(context, FastTranslationActivity::class.java)
            intent.putExtra(TARGET_LANGUAGE, targetLanguage)
            intent.putExtra(CURRENT_TEXT, currentText)
            context.startActivity(intent)
        }
    }

    override fun init() {
        ImmersionBar.with(this).init()
        val targetLanguage = intent.getStringExtra(TARGET_LANGUAGE)
        val mCurrentText = intent.getStringExtra(CURRENT_TEXT) ?: ""
        binding.apply {
            backBtn.setOnClickListener { finish() }
            // The label starts on the first LANGUAGE_LIST entry whose name contains "中文".
            val defaultLanguage = AuditFragmentHome.LANGUAGE_LIST.first { it.second.contains("中文") }
            targetLanguageTv.setText(defaultLanguage.second)
            targetLanguageTv.setTag(targetLanguageTv.id, defaultLanguage.first)
            val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (16 == it.resultCode) {
                    val lg = it.data?.getStringExtra("selectLanguage")
                    // The picker returns a display name, so the entry is found by name, and its
                    // code goes into the tag.
                    AuditFragmentHome.LANGUAGE_LIST.find { TextUtils.equals(lg, it.second) }?.run {
                        targetLanguageTv.setText(second)
                        targetLanguageTv.setTag(targetLanguageTv.id, first)
                    }
                }
            }
            targetLanguageTv.setOnClickListener { launcher.launch(Intent(this@FastTranslationActivity, LanguageActivity::class.java).putExtra("resultCode", 16)) }
            editText.setText(mCurrentText)
            translationBtn.setOnClickListener {
                // Whitespace-only input is ignored, but the untrimmed text is what gets
                // translated.
                if (TextUtils.isEmpty(editText.text.toString().trim())) {
                    return@setOnClickListener
                }
                translation(editText.text.toString(), targetLanguageTv.getTag(targetLanguageTv.id) as String)
                // The field is cleared at once; the record appears only when the callback runs.
                editText.setText("")
            }
            tvDeleteMode.setOnClickListener {
                val adapter = (recyclerView.adapter as TranslationRecordAdapter2)
                // Toggles the mode. For example, going from false to true shows the delete bar,
                // hides the input area and sets the label to "取消".
                val isDeleteMode = !adapter.deleteMode
                binding.deleteModeLayout.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
                binding.editLayout.visibility = if (isDeleteMode) View.GONE else View.VISIBLE
                adapter.deleteMode = isDeleteMode
                tvDeleteMode.text = if (adapter.deleteMode) "取消" else "选择"
            }
            recyclerView.adapter = TranslationRecordAdapter2(this@FastTranslationActivity).apply {
                // Lets the adapter ask for its current deleteMode through the callback.
                callback = { deleteMode }
            }
            deleteBtn.setOnClickListener {
                val adapter = (recyclerView.adapter as TranslationRecordAdapter2)
                // checkItemList holds positions in the stored array. Positions at or beyond its
                // length are skipped.
                if (adapter.checkItemList.isEmpty()) return@setOnClickListener
                // With no saved history, the default string parses to an empty array.
                val sv = PreferenceUtils.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
                val jsonArray = JSONObject(sv).getJSONArray("jsonArray") ?: JSONArray()
                // remove from the highest index down so earlier removals don't shift later ones
                adapter.checkItemList.sorted().reversed().forEach { if (it < jsonArray.length()) jsonArray.remove(it) }
                val json = JSONObject()
                json.put("jsonArray", jsonArray)
                PreferenceUtils.putString(this@FastTranslationActivity, "json_translation_record", json.toString())
                adapter.updateData(jsonArray)
                // Checked positions are cleared, so they are not applied to the new list.
                adapter.checkItemList.clear()
            }
            // Loads the saved history once at startup.
            val sv = PreferenceUtils.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
            val jsonArray = JSONObject(sv).getJSONArray("jsonArray") ?: JSONArray()
            (binding.recyclerView.adapter as TranslationRecordAdapter2).updateData(jsonArray)
        }
    }

    override fun getVB(): ActivityFastTranslationBinding = ActivityFastTranslationBinding.inflate(layoutInflater)
    private fun translation(text: String, targetLanguageCode: String) {
        Translator.translate(text, targetLanguageCode, object : Translator.TranslationCallback {
            override fun onTextTranslated(bean: TranslationTextBean?) {
                // Results that arrive after the screen has started finishing are dropped; the rest
                // run on the UI thread because they touch views.
                if (isFinishing) return
                runOnUiThread {
                    if (bean == null) {
                        Toast.makeText(this@FastTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                    } else {
                        // Only the first translation entry is recorded.
                        val translateBean = bean.translationList.first()
                        // record fields joined by "[{&}]": source text, translation, source language name, target language name, then "0"
                        val translation =
                            "$text" + "[{&}]" + "${translateBean.translation}" + "[{&}]" + "${AuditFragmentHome.LANGUAGE_LIST.first { TextUtils.equals(it.first, translateBean.detectedSourceLanguage) }.second}" + "[{&}]" + "${AuditFragmentHome.LANGUAGE_LIST.first { TextUtils.equals(it.first, targetLanguageCode) }.second}" + "[{&}]" + "0"
                        // The stored list is read when the result arrives, so records saved or deleted
                        // while the request was pending are kept as they are now.
                        val sv = PreferenceUtils.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
                        val jsonArray = JSONObject(sv).getJSONArray("jsonArray") ?: JSONArray()
                        // New records are appended, so the newest is last in the stored array.
                        jsonArray.put(translation)
                        val json = JSONObject()
                        json.put("jsonArray", jsonArray)
                        PreferenceUtils.putString(this@FastTranslationActivity, "json_translation_record", json.toString())
                        (binding.recyclerView.adapter as TranslationRecordAdapter2).updateData(jsonArray)
                    }
                }
            }
        })
    }
}
