/*
 * Handles a tap on the fragment's button: it copies the view model's params, adds one entry,
 * reports an event with that map, then passes the configured result to the fragment's onResult and
 * clears it.
 */
package app.finger.scenes

import android.view.View
import app.debug.cache.EventDispatcher as StatsReporter
import app.support.text.codec.core.ResourceStringDecoder

class ShareClickListener(
    private val owner: ScenesFragment,
) : View.OnClickListener {

    override fun onClick(it: android.view.View?) {
        val params = owner.viewModel.params
        // toMutableMap makes a new map, so the shared params are left unchanged.
        val map = params.toMutableMap()
        map[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 215)] =
            ResourceStringDecoder.decode(byteArrayOf(), 51)
        // XOR-chained bytes, decoded in place from the end
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 144).toByte()
        StatsReporter.dispatchEvent(String(bytes, Charsets.UTF_8), map)
        val result = owner.viewModel.settings.content().result
        owner.onResult?.invoke(owner, result)
        // Setting this to null keeps the fragment's delayed coroutine from invoking the callback a
        // second time.
        owner.onResult = null
    }
}
