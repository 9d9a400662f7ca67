/*
 * Handles a reset click: it fires and clears the pending callback, resets the settings, then
 * dispatches an event with the view model's params plus one extra entry.
 */
package app.finger.scenes.confirm

import android.view.View
import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import strings.lookup.EncodedStringLookup

class ResetClickListener(val fragment: ConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pendingCallback?.invoke(fragment, true, 1)
        // Cleared right after it is invoked, so a second click cannot call the same callback
        // again.
        fragment.pendingCallback = null
        fragment.viewModel.settings.reset()
        // toMutableMap builds a new map, so adding the entry leaves the view model's params
        // untouched.
        val params = fragment.viewModel.params.toMutableMap()
        val key = StringDecoder.decodeString(byteArrayOf(), 173)
        val value = EncodedStringLookup.lookup(byteArrayOf(), 94)
        params.put(key, value)
        // undo the XOR chain of the embedded event name
        val eventBytes = byteArrayOf()
        for (i in 16 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 144).toByte()
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), params)
    }
}
