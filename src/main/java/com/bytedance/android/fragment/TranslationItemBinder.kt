/*
 * Fills one translation-history row: the pair's first value becomes the source text and the second
 * the translated text, the copy button is hidden, and the row background gets a fixed tint color.
 */
package com.bytedance.android.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding

internal object TranslationItemBinder {

    fun bindItem(
        vb: LibItemTranslationTextLayoutBinding,
        item: Pair<String, String>,
    ) {
        vb.apply {
            currentTextTv.text = item.first
            targetTextTv.text = item.second
            btnCopy.visibility = View.GONE
            translationLayout.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#FDEFE1"))
        }
    }
}
