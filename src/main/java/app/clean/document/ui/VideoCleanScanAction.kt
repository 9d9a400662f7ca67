/*
 * On invoke, it reads the position from the video fragment's model and logs it through logEvent,
 * not logAction. Then it changes the model's positionData.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import lib.strings.StringDecoder
import codec.text.TextDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

/**
 * 记录点击事件并选中选项 4
 */
class VideoCleanScanAction(@JvmField val fragment: VideoCleanFragment) : () -> Unit{
    override fun invoke() {
        val position = VideoCleanFragment.requireModel(fragment).position
        val what1 = StringDecoder.decode(byteArrayOf(), 247)
        // Only 2 and 4 map to distinct labels. Any other position uses the shared default.
        val what2 = when (position) {
            0x0002 -> TextDecoder.decode(byteArrayOf(), 1)
            0x0004 -> TextDecoder.decode(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        }
        EventTracker.logEvent(what1, what2)
        // The label was chosen from the position read before this selection is made.
        VideoCleanFragment.requireModel(fragment).positionData.selectOption(4)
    }
}
