/*
 * Holds two fixed click actions. Index 0 reports an event and shows the clean dialog, and any
 * other index reports a different event and shows the clean toast.
 */
package app.about.span

import app.feature.main.clean.CleanActions
import app.support.report.event.EventReporter
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

/**
 * Because the constructor is private, FIRST_LINK (index 0) and SECOND_LINK (index 1) are the only
 * instances.
 */
class LinkAction private constructor(private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) {
            EventReporter.report(ByteStringDecoder.decode(byteArrayOf(), 2))
            CleanActions.showCleanDialog()
        } else {
            EventReporter.report(EncodedStringLookup.lookup(byteArrayOf(), 109))
            CleanActions.showCleanToast()
        }
    }

    companion object {
        val FIRST_LINK = LinkAction(0)
        val SECOND_LINK = LinkAction(1)
    }
}
