/*
 * Runs a view model's action items in order and publishes progress through LiveData. It then makes
 * sure about eight seconds have passed before it reports true to the callback. With no items it
 * only waits two seconds.
 */
package ad.flow.callback

import app.log.Logger
import androidx.core.util.Consumer
import kotlinx.coroutines.delay

class PollingCoroutine(
    val scope: ResumeWaitViewModel,
    val callback: Consumer<Boolean>,
) {
    suspend fun run() {
        val items = scope.settings.getActions()?.items
        // A null or empty action list skips the progress UI and finishes after a fixed 2000 ms.
        if (items.isNullOrEmpty()) {
            delay(2000)
            callback.accept(true)
            return
        }
        val startTime = System.currentTimeMillis()
        val totalItems = items.size
        scope.listData.postValue(items)
        for (index in 0 until totalItems) {
            val item = items[index]
            // State 2 marks an item as running and 3 as finished; block runs on the calling
            // coroutine, so the items run strictly one after another.
            item.state = 2
            scope.countData.postValue(index)
            item.block()
            item.state = 3
            if (index < items.size - 1) {
                scope.countData.postValue(index)
            }
        }
        // Despite its name this holds the elapsed time; for example, 3000 ms of work leads to a
        // further delay(5000) below.
        val remainingTime = System.currentTimeMillis() - startTime
        if (remainingTime > 8000) {
            callback.accept(true)
            return
        }
        // each byte is chained with the previous one by XOR, decoded from the end
        val waitMessage = byteArrayOf()
        for (i in 18 downTo 1) {
            waitMessage[i] = (waitMessage[i].toInt() xor waitMessage[i - 1].toInt()).toByte()
        }
        waitMessage[0] = (waitMessage[0].toInt() xor 120).toByte()
        Logger.instance.log("${ResumeWaitViewModel.TAG} " + String(waitMessage, Charsets.UTF_8))
        delay(8000 - remainingTime)
        val doneMessage = byteArrayOf()
        for (i in 16 downTo 1) {
            doneMessage[i] = (doneMessage[i].toInt() xor doneMessage[i - 1].toInt()).toByte()
        }
        doneMessage[0] = (doneMessage[0].toInt() xor 90).toByte()
        Logger.instance.log("${ResumeWaitViewModel.TAG} " + String(doneMessage, Charsets.UTF_8))
        callback.accept(true)
    }
}
