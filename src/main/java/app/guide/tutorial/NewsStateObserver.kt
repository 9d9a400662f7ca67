/*
 * Reacts to NewsState changes for a DialogHostActivity host, and only a non-null state whose
 * ordinal is 2 triggers anything. For that state, it reports one decoded event together with the
 * host's eventParams(237) and a second decoded event without parameters. It then queues a
 * FragmentReplacer for the host on the executor that AdFragment.executorFor supplies.
 */
package app.guide.tutorial

import app.ads.sdk.platform.ui.ext.AdFragment
import app.debug.cache.EventDispatcher
import com.tz.gg.zz.lock.empty.NewsState
import app.base.common.ui.dialog.host.DialogHostActivity as ResourceHost
import app.guide.tutorial.FragmentReplacer as Callback
import androidx.lifecycle.Observer

class NewsStateObserver<T>(
    @JvmField val target: ResourceHost
) : Observer<T> {
    override fun onChanged(value: T) {
        // The value is cast to the nullable NewsState, so a null value passes through and is
        // ignored by the check below.
        val state = value as NewsState?
        if (state != null && state.ordinal == 2) {
            val dispatcher = EventDispatcher.instance
            // XOR-chained byte decoding
            val firstBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                firstBytes[i] = (firstBytes[i].toInt() xor firstBytes[i - 1].toInt()).toByte()
            }
            firstBytes[0] = (firstBytes[0].toInt() xor 172).toByte()
            dispatcher.onEventWithParams(String(firstBytes, Charsets.UTF_8), target.eventParams(237))
            // XOR-chained byte decoding
            val secondBytes = byteArrayOf()
            for (i in 18 downTo 1) {
                secondBytes[i] = (secondBytes[i].toInt() xor secondBytes[i - 1].toInt()).toByte()
            }
            secondBytes[0] = (secondBytes[0].toInt() xor 177).toByte()
            dispatcher.onEvent(String(secondBytes, Charsets.UTF_8))
            // FragmentReplacer is imported as Callback, and it is queued only after both
            // dispatcher calls have been made.
            AdFragment.executorFor(target).execute(Callback(target))
        }
    }
}
