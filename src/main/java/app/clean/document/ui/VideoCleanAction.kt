/*
 * Runs with no arguments. It reports, through EventTracker.logError, a label tagged by the mode of
 * the VideoCleanFragment's model, then selects option 8 in that model's cleanOptions.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import app.strings.StringLookup
import lib.strings.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanAction(private val fragment: VideoCleanFragment) : (() -> Unit) {
    override fun invoke() {
        val mode = VideoCleanFragment.requireModel(fragment).mode
        // Modes 2 and 4 get their own tag, and any other value uses the default one.
        EventTracker.logError(StringLookup.EncodedStringLookup(byteArrayOf(), 213), when (mode) {
            2 -> StringLookup.EncodedStringLookup(byteArrayOf(), 1)
            4 -> StringLookup.EncodedStringLookup(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        })
        VideoCleanFragment.requireModel(fragment).cleanOptions.select(8)
    }
}
