package com.bytedance.android.bean

/** The translation service's answer to a text: one entry per text sent. */
class TranslationTextBean(val translationList: List<Translation>) {
    /**
     * detectedSourceLanguage holds a language code, which TranslateDialog looks up in
     * LANGUAGE_LIST.
     */
    class Translation(val translation: String, val detectedSourceLanguage: String)
}
