/*
 * Listens for two broadcast actions and for messages from a screen-state log task, and sends each
 * match through dispatch. Dispatch throttles repeats, drops events while inactive, hands the tip
 * text to the consumer, and then, if enabled, finishes the tracked activities. An atomic flag
 * pairs register and unregister, so repeated calls do nothing. LifecycleDelegate can tie both
 * calls to an owner's create and destroy events. Because manifestRegistered is fixed at true, the
 * dynamic registerReceiver and unregisterReceiver branches are skipped, and only the tasks are
 * registered.
 */
package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import core.device.info.version.DeviceVersion
import app.delegate.ActivityTracker
import app.cancel.registry.AbstractLogTask
import app.cancel.registry.ScreenStateLogTask
import core.kit.common.throttle.Throttler
import app.base.core.di.component.holder.baseAppComponent
import app.core.log.AppLogger
import shared.strings.BytesDecoder
import lib.strings.StringDecoder
import app.text.StringHelper
import java.util.concurrent.atomic.AtomicBoolean
import runtime.text.CharsetHolder
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import strings.lookup.EncodedStringLookup

class KHReceiver : BroadcastReceiver {

    val manifestRegistered = true
    var finishEnabled = true
    var active = true
    /**
     * Set to true by register and back to false by unregister, so each only acts when the state
     * actually changes.
     */
    val isRegistered = AtomicBoolean()
    var tasks: List<AbstractLogTask> = emptyList()
    var logger: AppLogger.EventLogger = AppLogger.getLogger()
    val throttle = Throttler()
    /**
     * Gives the log tasks a way to send their messages into the same throttled dispatch path as
     * the broadcasts.
     */
    val callback: Consumer<String> = object : Consumer<String> {
        override fun accept(value: String) {
            this@KHReceiver.dispatch(value)
        }
    }
    var consumer: BooleanResumeConsumer

    constructor(consumer: BooleanResumeConsumer) {
        this.consumer = consumer

        // The list always holds one ScreenStateLogTask, so the isEmpty check always passes and
        // tasks is replaced.
        val list = ArrayList<AbstractLogTask>()
        list.add(ScreenStateLogTask(callback))
        if (!list.isEmpty()) {
            tasks = list
        }
    }

    constructor(tag: String, consumer: BooleanResumeConsumer) : this(consumer) {
        // An empty tag keeps the default logger. Otherwise the logger name is a fixed prefix
        // followed by the tag.
        if (tag.isNotEmpty()) {
            logger = AppLogger.loggerFor(
                EncodedStringLookup.decode(ByteArray(0), 147) + tag)
        }

    }

    /**
     * Strings built once when the class loads. onReceive compares the intent action, extra key and
     * reason values against them.
     */
    companion object {
        val secondAction = ByteArray(0).let {
            StringHelper.decodeString(it, 193, it, CharsetHolder.charset)
        }
        val extraKey = ByteArray(0).let {
            BytesDecoder.decode(it, 209)
            String(it, CharsetHolder.charset)
        }
        val reasonB = ByteArray(0).let {
            StringHelper.decodeString(it, 175, it, CharsetHolder.charset)
        }
        val reasonC = ByteArray(0).let {
            StringHelper.decodeString(it, 240, it, CharsetHolder.charset)
        }
        val reasonD = ByteArray(0).let {
            StringHelper.decodeString(it, 243, it, CharsetHolder.charset)
        }
        val reasonA = ByteArray(0).let {
            StringHelper.decodeString(it, 125, it, CharsetHolder.charset)
        }
        val reasonE = ByteArray(0).let {
            StringHelper.decodeString(it, 107, it, CharsetHolder.charset)
        }
    }

    fun register() {
        // Only the first call after construction, or after an unregister, gets past this check.
        if (isRegistered.compareAndSet(false, true)) {
            logger.logWarning(EncodedStringLookup.decode(ByteArray(0), 67))
            try {
                if (manifestRegistered == false) {
                    val intentFilter = IntentFilter()
                    // Chained-XOR decoding of the first action name
                    val actionBytes = byteArrayOf()
                    // The loop runs from the last index down, so each byte is XORed with its
                    // predecessor before that predecessor is changed. The first byte is done last,
                    // with a fixed key.
                    for (i in actionBytes.size - 1 downTo 1) {
                        actionBytes[i] = (actionBytes[i].toInt() xor actionBytes[i - 1].toInt()).toByte()
                    }
                    actionBytes[0] = (actionBytes[0].toInt() xor 38).toByte()
                    intentFilter.addAction(String(actionBytes, CharsetHolder.charset))
                    intentFilter.addAction(secondAction)
                    baseAppComponent.application()
                        .registerReceiver(this, intentFilter)
                }
                for (task in tasks) {
                    task.register()
                }
            } catch (e: Exception) {
                // Any failure resets the flag and rolls back the tasks, so a later register can
                // try again.
                unregister()
            }
        }
    }

    fun unregister() {
        if (isRegistered.compareAndSet(true, false)) {
            logger.logWarning(StringDecoder.decode(ByteArray(0), 6))
            try {
                if (manifestRegistered == false) {
                    baseAppComponent.application().unregisterReceiver(this)
                }
                for (task in tasks) {
                    // A task is unregistered only if its pending flag was false. The flag then
                    // stays true, so a repeated unregister skips that task.
                    if (task.pending.compareAndSet(false, true)) {
                        task.unregister()
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed. isRegistered is already false at this point, so
                // register can run again.
                e.printStackTrace()
            }
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent is ignored without logging.
        if (context != null) {
            if (intent != null) {
                val action = intent.action
                logger.logInfo(EncodedStringLookup.decode(ByteArray(0), 205) + action)
                // Chained-XOR decoding of the first action name
                val actionBytes = byteArrayOf()
                for (i in actionBytes.size - 1 downTo 1) {
                    actionBytes[i] = (actionBytes[i].toInt() xor actionBytes[i - 1].toInt()).toByte()
                }
                actionBytes[0] = (actionBytes[0].toInt() xor 38).toByte()
                if (action == String(actionBytes, CharsetHolder.charset)) {
                    var reason = intent.getStringExtra(extraKey)
                    logger.logInfo(EncodedStringLookup.decode(ByteArray(0), 194) + reason)
                    val tip = EncodedStringLookup.decode(ByteArray(0), 213)
                    // Reasons A and D never dispatch. Reason C dispatches only when
                    // DeviceVersion.isSupported() is false. Reason B, any other value and a
                    // missing extra all dispatch. For example, a null reason fails every equality
                    // check and reaches the final else.
                    if (reason != reasonA && reason != reasonD) {
                        if (reason == reasonC) {
                            if (DeviceVersion.isSupported() == false) {
                                dispatch(tip)
                            }
                        } else if (reason == reasonB) {
                            dispatch(tip)
                        } else {
                            dispatch(tip)
                        }
                    }
                    // Returns so the first action is never checked against secondAction.
                    return
                }
                if (action == secondAction) {
                    // This result is discarded. Only the second extra, compared with reasonE,
                    // decides whether to dispatch.
                    intent.getStringExtra(extraKey)
                    val flag = intent.getStringExtra(StringDecoder.decode(ByteArray(0), 17))
                    val tip = EncodedStringLookup.decode(ByteArray(0), 169)
                    if (flag == reasonE) {
                        dispatch(tip)
                    }
                }
            }
        }

    }

    fun observeLifecycle(source: LifecycleOwner) {
        source.lifecycle.addObserver(LifecycleDelegate())
    }

    fun dispatch(tips: String) {
        // A result of -1 within the 500 window means the event is rejected, so calls that come too
        // close together log a warning and stop here.
        val passed = throttle.acquire(500)
        if (passed == -1L) {
            // Chained-XOR decoding of the warning text
            val messageBytes = byteArrayOf()
            for (i in messageBytes.size - 1 downTo 1) {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (messageBytes[0].toInt() xor 229).toByte()
            logger.logWarning(String(messageBytes, CharsetHolder.charset))
            return
        }
        if (active == false) {
            logger.logWarning(StringDecoder.decode(ByteArray(0), 96))
            return
        }
        // The consumer is notified before finishEnabled is checked, so it sees every tip that
        // passes the throttle, even when activities are not finished.
        consumer.logDebug(tips)
        logger.logInfo(EncodedStringLookup.decode(ByteArray(0), 142) + finishEnabled)
        if (finishEnabled == false) {
            return
        }
        // Reached only when the throttle passed, active is true and finishEnabled is true.
        ActivityTracker.getInstance().finishActivities(false)
    }

    /**
     * Receives the tip text for each event that passes the throttle and the active check.
     */
    interface BooleanResumeConsumer {
        fun logDebug(tips: String?)
    }

    inner class LifecycleDelegate : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // In Lifecycle.Event, ordinal 0 is ON_CREATE and ordinal 5 is ON_DESTROY. Every other
            // event is ignored.
            when (event.ordinal) {
                0 -> this@KHReceiver.register()
                5 -> this@KHReceiver.unregister()
            }
        }
    }

}
