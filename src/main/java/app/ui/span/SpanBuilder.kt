/*
 * Colours chosen words inside a text by laying a foreground-colour span over each match. highlight
 * does the work, and build and colorKeywords are other names for it. formatWithPlaceholders first
 * fills %-placeholders with the same words, then colours them wherever they appear.
 */
package app.ui.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.IllegalFormatException

/** Builds texts in which some words are drawn in a colour of their own. */
object SpanBuilder {

    /** [text] with every occurrence of each of [colors] (the words) drawn in [color]. */
    @JvmStatic
    fun highlight(text: String, colors: Array<String>, color: Int): SpannableString {
        val spannable = SpannableString(text)
        for (word in colors) {
            // An empty word would match at the same index forever, so it is skipped.
            if (word.isEmpty()) continue
            var start = text.indexOf(word)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + word.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The next search starts after the current match, so matches never overlap: in
                // "aaaa" the word "aa" is coloured at 0 and 2.
                start = text.indexOf(word, start + word.length)
            }
        }
        return spannable
    }

    @JvmStatic
    fun build(text: String, colors: Array<String>, color: Int): SpannableString = highlight(text, colors, color)

    @JvmStatic
    fun colorKeywords(text: String, colors: Array<String>, color: Int): SpannableString =
        highlight(text, colors, color)

    /** Fills the %s-style placeholders of [text] with [colors] and draws them in [color]. */
    @JvmStatic
    fun formatWithPlaceholders(text: String, colors: Array<String>, color: Int): SpannableString {
        val formatted = if (text.contains('%')) {
            try {
                String.format(text, *colors)
            } catch (e: IllegalFormatException) {
                // If the placeholders cannot be filled from the words, the text is used as it
                // stands, and only the words already in it get coloured.
                text
            }
        } else {
            text
        }
        return highlight(formatted, colors, color)
    }
}
