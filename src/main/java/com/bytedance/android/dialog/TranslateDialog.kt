/*
 * Showing the dialog creates a speech recognizer that reports partial and final results to
 * showHeard, which keeps the latest text and displays it. The finish button stops listening and
 * sends that text to Translator.translate. The answer arrives on a worker thread and is moved to
 * the UI thread before it is saved or a failure toast is shown. Every path of finishSpeaking ends
 * in dismiss.
 */
package com.bytedance.android.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.AuditVoiceTranslateDialogBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.translation.Translator
import org.json.JSONObject

/**
 * Listens in [fromLan] while shown; finish translates what was heard into [toLan] and saves it as
 * a translation record. However it closes, the recognizer is released and [dismissCallback] runs.
 */
class TranslateDialog(
    private val activity: Activity,
    private val fromLan: String,
    private val toLan: String,
    private val dismissCallback: () -> Unit,
) : Dialog(activity) {
    private val binding = AuditVoiceTranslateDialogBinding.inflate(LayoutInflater.from(activity))
    private var recognizer: SpeechRecognizer? = null
    /**
     * Latest recognized text; it stays empty when nothing was heard, which finishSpeaking treats
     * as nothing to translate.
     */
    private var heardText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setOnDismissListener {
            recognizer?.destroy()
            dismissCallback()
        }
        binding.tvFinish.setOnClickListener { finishSpeaking() }
        // Partial results are asked for so the text updates while the user is still speaking;
        // EXTRA_LANGUAGE carries fromLan, for example zh.
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity).apply {
            setRecognitionListener(listener)
            startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLan)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            )
        }
    }

    private fun finishSpeaking() {
        recognizer?.stopListening()
        // The text is captured before the async call, so a result arriving later cannot change
        // what is translated and saved.
        val text = heardText
        if (text.isBlank()) {
            dismiss()
            return
        }
        Translator.translate(text, toLan, object : Translator.TranslationCallback {
            override fun onTextTranslated(bean: TranslationTextBean?) {
                activity.runOnUiThread {
                    // Only one text was sent, so the first entry is the answer; a null bean from a
                    // failed request and an empty list both count as failure.
                    val translated = bean?.translationList?.firstOrNull()
                    if (translated == null) {
                        Toast.makeText(activity, "翻译失败", Toast.LENGTH_SHORT).show()
                    } else {
                        saveRecord(text, translated)
                    }
                    dismiss()
                }
            }
        })
    }

    // The same record as FastTranslationActivity saves: source text, translation, source
    // language name, target language name and "0", joined by "[{&}]".
    private fun saveRecord(text: String, translated: TranslationTextBean.Translation) {
        // Both codes must be present in AuditFragmentHome.LANGUAGE_LIST, since first throws when
        // nothing matches; for example zh gives 中文(简体) and en gives 英语.
        fun name(code: String) = AuditFragmentHome.LANGUAGE_LIST.first { TextUtils.equals(it.first, code) }.second
        val record = listOf(text, translated.translation, name(translated.detectedSourceLanguage), name(toLan), "0")
            .joinToString("[{&}]")
        // The stored text is parsed as an object holding jsonArray; the default uses an unquoted
        // key, which JSONObject accepts, and the rewrite below stores the key quoted.
        val json = JSONObject(PreferenceUtils.getString(activity, "json_translation_record", "{jsonArray:[]}"))
        json.put("jsonArray", json.getJSONArray("jsonArray").put(record))
        PreferenceUtils.putString(activity, "json_translation_record", json.toString())
    }

    /**
     * Property initializers run during construction, before onCreate, so this listener already
     * exists when onCreate registers it.
     */
    private val listener = object : RecognitionListener {
        override fun onResults(results: Bundle?) = showHeard(results)

        override fun onPartialResults(partialResults: Bundle?) = showHeard(partialResults)

        override fun onReadyForSpeech(params: Bundle?) {}

        override fun onBeginningOfSpeech() {}

        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {}

        override fun onError(error: Int) {}

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    private fun showHeard(results: Bundle?) {
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let {
            heardText = it
            binding.toolText.text = it
        }
    }
}
