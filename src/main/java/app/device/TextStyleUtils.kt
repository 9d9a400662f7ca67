/*
 * Builds SpannableStrings that style keywords inside a text, either with a color through
 * StringHelper or with an absolute size. Each keyword is located with indexOf, and only its first
 * occurrence is styled. Null and absent keywords are skipped.
 */
package app.device

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import app.text.StringHelper

object TextStyleUtils {
    fun colorKeywords(text: String, keywords: Array<String?>, color: Int): SpannableString {
        val s = SpannableString(text)
        // A color of 0 skips styling and returns the text without any spans.
        if (color != 0) {
            val indexes = keywords as Array<out String?>
            for (keyword in indexes) {
                if (keyword != null) {
                    val index = text.indexOf(keyword)
                    if (index < 0) {
                        continue
                    }
                    // The span runs from the match start to start plus keyword length. For
                    // example, "pay now" with keyword "now" gives index 4 and a span from 4 to 7.
                    StringHelper.setColorSpan(color, s, index, keyword.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    applyBold(s, false, index, keyword.length + index)
                }
            }
        }
        return s
    }

    fun applyBold(s: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            StringHelper.setStyleSpan(Typeface.BOLD, s, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A textSize of zero or less leaves the text unstyled.
     */
    fun sizeKeywords(text: String, keywords: Array<String?>, textSize: Int): SpannableString {
        val s = SpannableString(text)
        if (textSize > 0) {
            val indexes = keywords as Array<out String?>
            for (keyword in indexes) {
                if (keyword != null) {
                    val index = text.indexOf(keyword)
                    if (index < 0) {
                        continue
                    }
                    // With the second argument true, AbsoluteSizeSpan treats textSize as
                    // density-independent pixels, not raw pixels.
                    s.setSpan(AbsoluteSizeSpan(textSize, true), index, keyword.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    applyBold(s, false, index, keyword.length + index)
                }
            }
        }
        return s
    }
}
