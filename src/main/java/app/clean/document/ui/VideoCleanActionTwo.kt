/*
 * On invoke, it reads the position from the fragment's model and logs a fixed event name with a
 * label picked by that position. Only after logging does it change the model's positionData.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import lib.strings.StringDecoder
import codec.text.TextDecoder

/**
 * 记录点击事件并选中选项 2
 */
class VideoCleanActionTwo(@JvmField val owner: CleanDocumentFragment) : () -> Unit{
    override fun invoke() {
        val position = CleanDocumentFragment.model(owner).position
        val what1 = StringDecoder.decode(byteArrayOf(), 242)
        // Only 2 and 4 map to distinct labels. Any other position uses the shared default.
        val what2 = when (position) {
            0x0002 -> TextDecoder.decode(byteArrayOf(), 1)
            0x0004 -> TextDecoder.decode(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        }
        EventTracker.logAction(what1, what2)
        CleanDocumentFragment.model(owner).positionData.selectOption(2)
    }
}
