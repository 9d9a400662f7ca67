/*
 * Handles lock events for a lock-screen host by branching on the event status. Depending on the
 * status it reports a named event with extras built from the host and eventState, then cancels the
 * host's load job, disables the host or finishes it. The host's loadJob, enabled flag and finish
 * are the state it touches, so those must exist before events arrive.
 */
package app.cache

import app.support.report.event.EventReporter
import app.lock.report.EventState
import codec.text.TextDecoder
import codec.text.StringCodec
import app.clean.process.Log2
import androidx.core.util.Consumer
import app.ad.view.model.AdResult as LockEvent
import x.t.fnr.FELV

/**
 * Reacts to lock events on behalf of the lock screen host.
 */
class LockEventConsumer<T>(val host: FELV, val eventState: EventState) : Consumer<T> {

    override fun accept(t: T) {
        // The cast is unchecked, so any T that is not a LockEvent throws ClassCastException here
        // before anything is logged.
        val event = t as LockEvent<*>

        Log2.logError(StringCodec.decode(byteArrayOf(), 101), TextDecoder.decode(byteArrayOf(), 46) + event)
        // Branches on the enum ordinal rather than the constant, so reordering the status enum
        // silently changes which branch runs; ordinals other than 3, 4, 6 and 7 do nothing.
        when (event.status.ordinal) {
            3 -> {
                // decodes the event name in place
                val bs = byteArrayOf()
                var i = 36
                while (i >= 1) {
                    val i2 = i - 1
                    bs[i] = (bs[i].toInt() xor bs[i2].toInt()).toByte()
                    i = i2
                }
                bs[0] = (143 xor bs[0].toInt()).toByte()
                EventReporter.dispatchEvent(String(bs, Charsets.UTF_8),
                    host.buildExtras(eventState))
                // Cancelling and then nulling the job means a repeated event of this status finds
                // no job and the safe call skips it.
                host.loadJob?.cancel()
                host.loadJob = null
            }
            4 -> {
                // decodes the event name in place
                val bs = byteArrayOf()
                var i1 = 37
                while (i1 >= 1) {
                    val i2 = i1 - 1
                    bs[i1] = (bs[i1].toInt() xor bs[i2].toInt()).toByte()
                    i1 = i2
                }
                bs[0] = (23 xor bs[0].toInt()).toByte()
                EventReporter.dispatchEvent(String(bs, Charsets.UTF_8),
                    host.buildExtras(eventState))
                // Clears the host's enabled flag after reporting, without finishing the host.
                host.enabled.set(false)
            }
            // This status finishes the host without reporting any event.
            6 -> host.finish()
            7 -> {
                // decodes the event name in place
                val bs = byteArrayOf()
                var i = 36
                while (i >= 1) {
                    val i2 = i - 1
                    bs[i] = (bs[i].toInt() xor bs[i2].toInt()).toByte()
                    i = i2
                }
                bs[0] = (93 xor bs[0].toInt()).toByte()
                EventReporter.dispatchEvent(String(bs, Charsets.UTF_8),
                    host.buildExtras(eventState))
                // Reports first and finishes afterwards, so the extras are built while the host is
                // still alive.
                host.finish()
            }
        }


    }
}
