/*
 * Builds a string whose whole text is colored by one foreground color span.
 */
package app.gallery.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanFormatter {
    fun colorize(text:String,color:Int): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(text)
        // With SPAN_EXCLUSIVE_INCLUSIVE, text appended later takes the color but text inserted at
        // the start does not.
        sb.setSpan(ForegroundColorSpan(color), 0, sb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return sb
    }
}
