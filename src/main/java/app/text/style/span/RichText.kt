/*
 * Two TextView extensions show text with keys coloured through StringHelper.highlight. The second
 * also lays an AbsoluteSizeSpan in dp over each key it finds.
 */
package app.text.style.span

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import app.text.StringHelper

/** Shows [text] with each of [keys] in [color]. */
fun TextView.setRichText(text: String, color: Int, vararg keys: String?) {
    this.text = StringHelper.highlight(text, keys, color)
}

/** Shows [text] with each of [keys] in [color] and at [sizeDp]. */
fun TextView.setRichText(text: String, color: Int, sizeDp: Int, vararg keys: String?) {
    val spannable = StringHelper.highlight(text, keys, color)
    for (key in keys) {
        if (key == null) continue
        // indexOf finds only the first match, so with text "a b a" and key "a" only the first "a"
        // is resized.
        val start = text.indexOf(key)
        if (start < 0) continue
        spannable.setSpan(AbsoluteSizeSpan(sizeDp, true), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}
