/*
 * Holds state for a popup wait flow. The session and settings must be assigned before use. Callers
 * then report page events, wait for a result through awaitOnResume or PollingCoroutine, and close
 * the activity with dismiss. A result counts as arrived once resultData is set from outside.
 */
package ad.flow.callback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import api.model.TaggedValue
import app.apk.store.EventReporter
import app.ui.base3.BaseViewModel
import app.popup.flow.scene.PopupParams
import app.stats.modules.AdItem
import lib.strings.StringDecoder
import app.log.Logger
import ad.load.impl.AdLoader
import ad.load.impl.PageRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.util.Consumer
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import codec.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.experimental.xor

/**
 * 等待展示结果的本地状态管理。
 */
class ResumeWaitViewModel : BaseViewModel() {

    val listData = MutableLiveData<List<Any>>()
    val countData = MutableLiveData<Int>()
    /**
     * Stays null until a result arrives; awaitOnResume treats any non-null value as done.
     */
    val resultData = MutableLiveData<TaggedValue<Boolean>>()
    /**
     * Set by dismiss so other code can tell the activity is closing.
     */
    val finishing = AtomicBoolean(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * params, hasValue and hasContent would hit.
     */
    lateinit var session: PopupParams
    lateinit var settings: AdItem

    /**
     * Recomputed from session on every read, not cached.
     */
    val params get() = session.toParams()

    fun hasValue(): Boolean = !session.stepAd1.isNullOrEmpty()

    fun hasContent(): Boolean = !session.stepAd2.isNullOrEmpty()

    /**
     * Reports whether AdLoader already has the page for key, the page's registered type or a
     * fallback, and whether the activity is resumed; returns that hit flag.
     */
    fun trackEvent(activity: FragmentActivity, key: String): Boolean {
        val hit = AdLoader.instance.hasPage(key)
        val flowKey = session.flowKey
        val eventType = if (hit) StringDecoder.decode(byteArrayOf(), 195) else TextDecoder.decode(byteArrayOf(), 58)
        val page = PageRegistry.getInstance().getPage(key)
        val pageType = page?.type ?: StringDecoder.decode(byteArrayOf(), 64)
        val stateText = if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) StringDecoder.decode(byteArrayOf(), 167) else StringDecoder.decode(byteArrayOf(), 222)
        EventReporter.reportEvent(flowKey, eventType, key, pageType, stateText)
        return hit
    }

    suspend fun awaitOnResume(timeout: Long): Boolean {
        val logger = Logger.instance
        // 逐字节异或还原日志文本
        val waitText = byteArrayOf().let {
            for (i in 22 downTo 1) it[i] = (it[i] xor it[i - 1])
            it[0] = (it[0] xor 18.toByte()); String(it, Charsets.UTF_8)
        }
        logger.log("$TAG $waitText$timeout")
        // 每 100ms 轮询一次结果，超时返回 false
        return withTimeoutOrNull(timeout) {
            while (resultData.getValue() == null) {
                delay(100)
            }
            true
        } ?: false
    }

    fun withParam(key: String): Map<String, String> {
        // toMutableMap builds a new map, so the added entry does not change the session's params.
        val value = params.toMutableMap()
        value[StringDecoder.decode(byteArrayOf(), 15)] = key
        return value
    }

    fun getState(): PopupParams = session

    fun startPolling(callback: Consumer<Boolean>) {
        viewModelScope.value.launch { PollingCoroutine(this@ResumeWaitViewModel, callback).run() }
    }

    fun dismiss(activity: FragmentActivity) {
        // compareAndSet only moves false to true, so repeated calls keep the flag set and still
        // call finish.
        finishing.compareAndSet(false, true)
        activity.finish()
    }

    companion object {
        // 逐字节异或还原日志标签
        val TAG = (byteArrayOf().let {
            for (i in (it.size - 1) downTo 1) it[i] = (it[i] xor it[i - 1])
            it[0] = (it[0] xor '\u00ba'.code.toByte()); String(it, Charsets.UTF_8)
        })
    }
}
