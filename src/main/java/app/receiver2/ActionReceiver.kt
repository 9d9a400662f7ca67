/*
 * Handles three broadcast actions whose names come from StringTable. Each one records its extras
 * into a single shared ReceiverState and passes that same object to a lazily created
 * ContinuationResumeLambda. The second and third actions also set status to 2 or 4, and, depending
 * on the AppState paused and active flags, they emit a decoded event through EventDispatcher.
 * Because sharedState is one companion instance, every broadcast overwrites the fields left by the
 * last one, and consumers receive the same mutable object each time.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cancel.registry.AppState
import app.debug.cache.EventDispatcher
import app.state.relay.ContinuationResumeLambda
import app.coroutines.CoroutineRunner

class ActionReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val stateLazy = CoroutineRunner.lazy { ContinuationResumeLambda<ReceiverState>(ReceiverState(1, 0)) }
        @JvmField
        val sharedState = ReceiverState()
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context == null || intent == null || intent.action == null) {
            return
        }

        when (intent.action) {
            app.strings.StringTable.string27() -> {
                // Only this action updates progress, defaulting to 0. In all three branches, type
                // falls back to -1 when the extra is missing, which matches ReceiverState's
                // initial value.
                sharedState.progress = intent.getIntExtra(app.strings.StringTable.string26(), 0)
                sharedState.type = intent.getIntExtra(app.strings.StringTable.string03(), -1)
                dispatch(sharedState)
            }
            app.strings.StringTable.string16() -> {
                sharedState.status = 2
                sharedState.type = intent.getIntExtra(app.strings.StringTable.string03(), -1)

                // handleAction runs before dispatch, so any event is emitted before the state
                // reaches the consumer.
                handleAction(sharedState.status)
                dispatch(sharedState)
            }
            app.strings.StringTable.string08() -> {
                sharedState.status = 4
                sharedState.type = intent.getIntExtra(app.strings.StringTable.string03(), -1)
                handleAction(sharedState.status)
                dispatch(sharedState)
            }
        }
    }

    fun dispatch(state: ReceiverState) {
        stateLazy.value.accept(state)
    }

    fun handleAction(status: Int) {
        when (status) {
            2 -> {
                // This fires unless the app is both paused and active. For example, paused true
                // with active false still emits.
                if (!AppState.getInstance().paused.get() || !AppState.getInstance().active.get()) {
                    // decoded in place from the end: each byte is xored with the one before it
                    val bytes = byteArrayOf()
                    // The walk runs from index 17 down to 1, so the buffer must hold at least 18
                    // bytes; the status 4 branch needs 21.
                    var index = 17
                    while (index >= 1) {
                        val previous = index - 1
                        bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                        index = previous
                    }
                    bytes[0] = (bytes[0].toInt() xor 200).toByte()
                    EventDispatcher.instance.onEvent(String(bytes, Charsets.UTF_8))
                }
            }
            4 -> {
                // This differs from status 2: it fires when the app is not paused or is active, so
                // it stays silent only when paused and inactive.
                if (!AppState.getInstance().paused.get() || AppState.getInstance().active.get()) {
                    // decoded in place from the end: each byte is xored with the one before it
                    val bytes = byteArrayOf()
                    var index = 20
                    while (index >= 1) {
                        val previous = index - 1
                        bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                        index = previous
                    }
                    bytes[0] = (bytes[0].toInt() xor 18).toByte()
                    EventDispatcher.instance.onEvent(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

    class ReceiverState {
        var type = -1
        var status = 0
        var progress = 0

        /**
         * The no-argument form leaves status 0, progress 0 and type -1.
         */
        constructor()

        constructor(status: Int, progress: Int) {
            this.status = status
            this.progress = progress
        }
    }
}
