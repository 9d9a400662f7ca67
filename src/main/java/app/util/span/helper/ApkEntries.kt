// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.span.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Writes key-and-value text into callers' builders and lays colour or style spans over a range of
 * a Spannable.
 */
object ApkEntries {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        // The appended text stays in builder; nothing is returned.
        builder.append(key.toString()).append(value)
    }

    /**
     * Appends key's decimal text and answers all of builder, earlier content included.
     */
    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Same steps and same result as buildWithDecoded.
     */
    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // style is a Typeface style, such as bold or italic, as StyleSpan takes it.
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
