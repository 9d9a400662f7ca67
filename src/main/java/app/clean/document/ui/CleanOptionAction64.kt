/*
 * Runs with no arguments. It logs an action tagged by the mode of the CleanDocumentFragment's
 * model, then selects option 64 in that model's cleanOptions.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import app.strings.StringLookup
import lib.strings.StringDecoder

class CleanOptionAction64(private val model: CleanDocumentFragment) : (() -> Unit) {
    override fun invoke() {
        val mode = CleanDocumentFragment.model(model).mode
        // Modes 2 and 4 get their own tag, and any other value uses the default one.
        EventTracker.logAction(StringDecoder.decode(byteArrayOf(), 189), when (mode) {
            2 -> StringLookup.EncodedStringLookup(byteArrayOf(), 1)
            4 -> StringLookup.EncodedStringLookup(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        })
        CleanDocumentFragment.model(model).cleanOptions.select(64)
    }
}
