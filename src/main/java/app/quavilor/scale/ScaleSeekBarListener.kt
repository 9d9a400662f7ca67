/*
 * Keeps the dialog's three option layouts in step with the seek bar. Each progress change clears
 * all three selections, selects the one for the new position, dispatches an event only when the
 * user made the change, and applies that scale at once.
 */
package app.quavilor.scale

import android.widget.SeekBar
import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder

class ScaleSeekBarListener(val fragment: ScaleDialogFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Clearing all three first leaves exactly one selected for 0, 1 or 2; any other value
        // leaves none selected but still applies the scale.
        ScaleDialogFragment.requireBinding(fragment).smallOptionLayout.isSelected = false
        ScaleDialogFragment.requireBinding(fragment).mediumOptionLayout.isSelected = false
        ScaleDialogFragment.requireBinding(fragment).largeOptionLayout.isSelected = false

        when (progress) {
            0 -> {
                ScaleDialogFragment.requireBinding(fragment).smallOptionLayout.isSelected = true
                if (fromUser) {
                    EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 50))
                }
            }

            1 -> {
                ScaleDialogFragment.requireBinding(fragment).mediumOptionLayout.isSelected = true
                if (fromUser) {
                    EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 142))
                }
            }

            2 -> {
                ScaleDialogFragment.requireBinding(fragment).largeOptionLayout.isSelected = true
                if (fromUser) {
                    EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 191))
                }
            }
        }
        // This also runs for changes made in code, so restoring progress in the dialog applies the
        // scale as well.
        ScaleDialogFragment.applyScale(fragment, progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
