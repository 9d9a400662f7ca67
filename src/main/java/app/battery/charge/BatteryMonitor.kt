/*
 * Tracks whether the device is charging and publishes it through the chargeState LiveData and a
 * listener set. Reading the object first runs its initializer, which seeds the charging flag from
 * BatteryManager on API 23 and above. start() logs, then has two registrars attach broadcast
 * receivers to the application context. One receiver stores the charging flag and a scale extra in
 * the shared state object and republishes it without notifying listeners. The other sets the flag
 * from charge start and stop actions and both republishes and notifies listeners.
 */
package app.battery.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.base.core.di.component.holder.baseAppComponent
import app.core.log.AppLogger
import guard.strings.StringVault
import app.platform.runtime.lifecycle.Startable
import app.platform.runtime.lifecycle.listeners.ListenerSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.util.text.codec.TextCodec
import androidx.core.util.Consumer
import kotlin.coroutines.CoroutineContext

// Reverses the chained XOR that an encoded string is stored with.
private fun decode(bytes: ByteArray, key: Int): String {
    // Runs from the last byte down so each step XORs with a neighbour that is still encoded; the
    // first byte is then XORed with the key. For example [5, 6] with key 3 gives 6 xor 5 = 3 at
    // index 1, then 5 xor 3 = 6 at index 0, so [6, 3].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}

object BatteryMonitor : Startable {

    /**
     * charging is kept as 1 or 0, and status receives the scale extra read by ChargingReceiver.
     */
    class BatteryState {
        var status : Int = 0
        var charging : Int = 1
    }

    interface ChargeListener {
        fun onChargeChanged(charging: Int)
    }

    val chargeState = MutableLiveData<BatteryState>()

    // Lazy counterpart - instantiates BatteryManager only if and when its actually needed:
    private val batteryManagerLazy: Lazy<BatteryManager> = lazy {
        baseAppComponent.application().getSystemService(decode(byteArrayOf(), 14)) as BatteryManager
    }

    /**
     * With SupervisorJob, a failing notification coroutine does not cancel the scope, so later
     * launches still run.
     */
    private val batteryContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    private val batteryScope = CoroutineScope(batteryContext)

    private var state = BatteryState()
    /**
     * Must stay below batteryManagerLazy and state, since object properties are initialized in
     * declaration order.
     */
    init {
        state.charging = if (Build.VERSION.SDK_INT >= 23) {
            if (batteryManagerLazy.value.isCharging) 1 else 0
        } else {
            // Below API 23 the flag reads as not charging until a broadcast arrives.
            0
        }
    }

    private val tasks: List<Startable> = listOf(
        ChargingRegistrar(), PowerRegistrar()
    )

    val listeners = ListenerSet<ChargeListener>()
    internal val listenerNotifier = ChargeNotifier()
    /**
     * Reused for every notification: updateState writes charging first, then the set passes each
     * listener to accept, which skips nulls.
     */
    class ChargeNotifier : Consumer<Any?> {
        var charging: Int = 0
        override fun accept(listener: Any?) { if (listener != null) (listener as ChargeListener).onChargeChanged(charging) }
    }

    /**
     * With needMainThread false, only the flag on state and on the notifier changes; nothing is
     * published or notified, so the caller must publish itself. Listeners are called from a
     * coroutine on Dispatchers.Default.
     */
    private fun updateState(charging: Int, needMainThread: Boolean) {
        state.charging = charging
        if (needMainThread) setState(state)
        listenerNotifier.charging = charging
        if (needMainThread) {
            // Notify listeners:
            batteryScope.launch {
                listeners.notifyListeners(listenerNotifier)
            }
        }
    }

    private fun setState(newState: BatteryState) {
        state = newState
        // Publish the new state on the main thread:
        batteryScope.launch(Dispatchers.Main.immediate) { chargeState.postValue(newState) }
    }

    /**
     * Built anew by AppLogger.create on each access.
     */
    private val logger: AppLogger.EventLogger get() = AppLogger.create(decode(byteArrayOf(), 136))

    // Battery task that registers a ChargingReceiver:
    class ChargingRegistrar: Startable {

        /**
         * BroadcastReceiver that reads the extras of a matching broadcast and updates the charging state.
         * */
        class ChargingReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts without a context, intent or action are ignored.
                if (context == null || intent == null || intent.action == null) return
                if (intent.action == StringVault.chargeUpdateAction()) {
                    val scale = intent.getIntExtra(StringVault.scaleExtra(),0)
                    val statusKey = byteArrayOf()
                    StringVault.decodeInPlace(statusKey, 189)
                    val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                    // A missing status extra reads as -1 and so counts as not charging, as does
                    // any status other than charging or full.
                    val charging = if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) 1 else 0
                    // Publishing is deferred to the setState call below, so the posted state
                    // already carries the new scale.
                    updateState(charging, false)
                    val messageBytes = byteArrayOf()
                    StringVault.decodeInPlace(messageBytes, 194)
                    logger.info(String(messageBytes, Charsets.UTF_8) + " " + scale + TextCodec.decode(byteArrayOf(), 29) + (charging != 0))
                    state.status = scale
                    setState(state)
                }
            }
        }
        private val receiverLazy = lazy { ChargingReceiver() }
        private val context: Context get() = baseAppComponent.application()
        override fun start() {
            val filter = IntentFilter().also { it.addAction(decode(byteArrayOf(), 218)) }
            // A failed registration is only logged, so the next task in start() still runs.
            try {
                context.registerReceiver(receiverLazy.value, filter)
            } catch (e: Exception) {
                logger.logErrorThrowable(e, decode(byteArrayOf(), 158))
            }
        }
    }

    // Battery task that registers a PowerConnectionReceiver:
    class PowerRegistrar: Startable {
        class PowerConnectionReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return
                if (intent.action == StringVault.chargingStartAction()) {
                    val messageBytes = byteArrayOf()
                    StringVault.decodeInPlace(messageBytes, 55)
                    logger.info(String(messageBytes, Charsets.UTF_8))
                    // Unlike ChargingReceiver, these actions publish the state and notify
                    // listeners.
                    updateState(1, true)
                } else if (intent.action == StringVault.chargingStopAction()) {
                    val messageBytes = byteArrayOf()
                    StringVault.decodeInPlace(messageBytes, 34)
                    logger.info(String(messageBytes, Charsets.UTF_8))
                    updateState(0, true)
                }
            }
        }
        private val receiverLazy = lazy { PowerConnectionReceiver() }
        private val context: Context get() = baseAppComponent.application()
        override fun start() {
            val filter = IntentFilter().also {
                it.addAction(StringVault.chargingStartAction())
                it.addAction(StringVault.chargingStopAction())
            }
            try {
                context.registerReceiver(receiverLazy.value, filter)
            } catch (e: Exception) {
                logger.logErrorThrowable(e, decode(byteArrayOf(), 22))
            }
        }
    }

    override fun start() {
        logger.info(decode(byteArrayOf(), 168))
        // Tasks start in list order: ChargingRegistrar, then PowerRegistrar.
        tasks.forEach { it.start() }
    }
}
