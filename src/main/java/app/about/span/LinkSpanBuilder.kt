package app.about.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.ViewModel as TextBinder
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import androidx.lifecycle.MutableLiveData as LiveDataBase

class LinkSpanBuilder : TextBinder() {
    val primaryText = LiveDataBase<CharSequence>()
    val secondaryText = LiveDataBase<CharSequence>()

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
        val startIndex = spannableStringBuilder.indexOf(linkText).takeIf { it != -1 } ?: return
        spannableStringBuilder.setSpan(LinkSpan(linkAction),
            startIndex,
            startIndex + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
