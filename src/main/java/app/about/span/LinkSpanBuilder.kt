/*
 * A ViewModel that holds two LiveData texts and turns a piece of text into a
 * SpannableStringBuilder with up to two clickable links. Each of two looked-up strings is wrapped,
 * at its first occurrence, in a LinkSpan that runs FIRST_LINK or SECOND_LINK.
 */
package app.about.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.ViewModel
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import androidx.lifecycle.MutableLiveData

class LinkSpanBuilder : ViewModel() {
    val primaryText = MutableLiveData<CharSequence>()
    val secondaryText = MutableLiveData<CharSequence>()

    fun buildSpannableText(text: CharSequence): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)

        applyLinkSpan(spannableStringBuilder, EncodedStringLookup.lookup(byteArrayOf(), 205), LinkAction.FIRST_LINK)
        applyLinkSpan(spannableStringBuilder, ByteStringDecoder.decode(byteArrayOf(), 238), LinkAction.SECOND_LINK)

        return spannableStringBuilder
    }

    fun applyLinkSpan(
        spannableStringBuilder: SpannableStringBuilder,
        linkText: String,
        linkAction: () -> Unit,
    ) {
        // Only the first match is linked, and if the text is absent indexOf returns -1 and no span
        // is added. For example, a 4-character link text found at index 10 gets a span from 10 to
        // 14, with the end exclusive.
        val startIndex = spannableStringBuilder.indexOf(linkText).takeIf { it != -1 } ?: return
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableStringBuilder.setSpan(LinkSpan(linkAction),
            startIndex,
            startIndex + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
