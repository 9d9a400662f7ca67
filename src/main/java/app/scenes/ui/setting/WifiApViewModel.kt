/*
 * Runs a three-step hotspot setup sequence and reports progress through LiveData. apListState
 * holds the step rows, and each finished step re-tags its row to 3. eventState receives the result
 * of applying the AP config, and loadingState is also exposed as writePermission. startOp must run
 * in a coroutine: it disables Wi-Fi and marks row 0, applies the config and marks row 1, reads the
 * tethering state, then pads the run to at least 8 seconds before marking row 2. For the three
 * updates to land, apListState must already hold at least three rows.
 */
package app.scenes.ui.setting

import app.ui.base3.BaseViewModel
import app.core.log.AppLogger as LogManager
import app.core.kit.ui.logging.TabLogger
import com.lib.scenes.entity.ApShareItem as TaggedValue
import app.result.Resource
import app.result.ResourceLiveData
import lib.strings.StringDecoder
import app.tethering.control.WifiHotspot
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import strings.cipher.StringCipher

class WifiApViewModel : BaseViewModel() {
    val apListState = ResourceLiveData<List<TaggedValue>>()
    val loadingState = ResourceLiveData<Boolean>()
    val eventState = ResourceLiveData<WifiHotspot.WifiApConfig>()

    var retryAction: Runnable? = null

    // The names that WifiApFragment reads these by: the write-settings grant, its settings opener, the step rows
    val writePermission get() = loadingState
    /**
     * A property-reference delegate, so writeSettingsTask and retryAction read and write the same
     * field.
     */
    var writeSettingsTask by ::retryAction
    val shareItems get() = apListState

    /**
     * Posts a new Success list with the row at index replaced by a copy tagged 3. It does nothing
     * if there is no value or no data yet, and an index past the list end throws.
     */
    fun updateItemState(index: Int) {
        val old = apListState.value ?: return
        val oldData = old.data ?: return
        val newData = oldData.toMutableList()
        newData[index] = newData[index].copy(tag = 3)
        apListState.value = Resource.Success(newData)
    }

    suspend fun startOp() {
        logger.info(StringCipher.decrypt(byteArrayOf(), 242))
        val startTime = System.currentTimeMillis()

        logger.info(StringDecoder.decode(byteArrayOf(), 47))
        WifiHotspot.disableWifi()
        delay(1000)
        updateItemState(0)

        logger.info(StringCipher.decrypt(byteArrayOf(), 74))

        val apConfig = WifiHotspot.WifiApConfig(
            StringDecoder.decode(byteArrayOf(), 14),
            StringDecoder.decode(byteArrayOf(), 135)
        )
        run {
            val wifi = WifiHotspot
            wifi.disableWifi()
            wifi.getEventLogger().info(
                StringCipher.decrypt(byteArrayOf(), 70) + apConfig.ssid +
                    StringCipher.decrypt(byteArrayOf(), 172) + apConfig.password + "}"
            )
            val tetheringManager = wifi.getTetheringImpl()
            val state = tetheringManager.applyConfig(apConfig)
            eventState.value = Resource.Success(state)
        }
        delay(1000)
        updateItemState(1)
        logger.info(StringCipher.decrypt(byteArrayOf(), 91))
        val state = WifiHotspot.getTetheringState()
        logger.info(StringCipher.decrypt(byteArrayOf(), 30) + state)
        delay(1000)

        // Keep the whole sequence running for at least 8 seconds
        val now = System.currentTimeMillis()
        // Example: if the steps took 3,200 ms, time is 4,800 and the wait lasts that long. At
        // 8,000 ms or more, the wait is skipped.
        if (now - startTime < 8000) {
            val time = 8000 - (now - startTime)
            TabLogger.logInfo(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 87) + time + "")
            waitAdLoadEnd(time)
        }
        updateItemState(2)
    }

    /**
     * The loop never exits by itself, so withTimeoutOrNull ends it at timeout and res is false.
     * The call acts as a cancellable pause of timeout ms.
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        // Polls until the timeout expires; a timeout yields false
        val res = withTimeoutOrNull(timeout) {
            while (true) {
                delay(100)
            }
            @Suppress("UNREACHABLE_CODE")
            true
        } ?: false
        TabLogger.logInfo(
            StringCipher.decrypt(byteArrayOf(), 224),
            StringDecoder.decode(byteArrayOf(), 51) + timeout + StringDecoder.decode(byteArrayOf(), 6) + res + ""
        )
        return res
    }

    /**
     * The getter has no backing field, so getLogger is called on every access.
     */
    val logger: LogManager.Logger
        get() = LogManager.getLogger(StringCipher.decrypt(byteArrayOf(), 207))
}
