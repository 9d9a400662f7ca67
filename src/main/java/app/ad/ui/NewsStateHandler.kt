/*
 * Implements the news state listener by sending analytics events for loading transitions and
 * moving the shared news state holder to LOADED or ERROR. Every event name is recovered at
 * runtime, either through ByteScrambler or through the private decode helper, which reverses a
 * chained XOR. hideLoading also stores a timestamp in EventLogger from a coroutine, so a second
 * hide within three seconds sends an extra event. The ad callbacks attach the message as a
 * parameter map built by toMap.
 */
package app.ad.ui

import app.ad.ui.ToMapUtil.toMap
import app.common.storage.EventLogger
import app.debug.cache.EventDispatcher
import app.console.fragment.FirstLaunchCheck
import app.feature.emptyscreen.NewsLoggers
import app.feature.emptyscreen.view.NewsStateHolder
import app.strings.ByteScrambler
import com.tz.gg.zz.lock.empty.NewsState
import app.storage.ScopeLauncher as AppScope
import kotlin.math.abs
import kotlinx.coroutines.launch
import news.NewsStateListener

/**
 * NewsStateListener 的默认实现，负责状态切换与事件上报。
 */
internal class NewsStateHandler : NewsStateListener {

    override fun hideLoading() {
        /** 1) 上报事件 */
        EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 33) }))

        /** 2) 记录本次时间，距上次不足 3s 时再上报事件 */
        AppScope.launch {
            val bs = byteArrayOf()
            // The stored time is read and then overwritten, so each comparison uses the previous
            // hide. On the first call the default of 0 makes the gap large, so no extra event is
            // sent.
            val key = decode(bs, bs.lastIndex, 60)
            val now = System.currentTimeMillis()
            EventLogger.let {
                val previous = it.get(key, 0L)
                it.put(key, now)
                // Example: previous 10000 and now 12500 give a gap of 2500, which is under 3000,
                // so the extra event fires. abs also catches a clock that was set backwards.
                if (abs(now - previous) < 3000L) {
                    val bs1 = byteArrayOf()
                    val event = decode(bs1, bs1.lastIndex, 78)
                    EventDispatcher.onEvent(event)
                }
            }
        }

        /** 3) 按条件上报不同事件 */
        if (FirstLaunchCheck.isFirstLaunchToday()) {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 141) }))
        } else {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 126) }))
        }

        /** 4) 切换到 SUCCESS 状态 */
        NewsStateHolder.updateNewsState(NewsState.LOADED)
    }

    override fun showLoading() {
        // 上报事件，再按条件上报不同事件
        EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 72) }))

        if (FirstLaunchCheck.isFirstLaunchToday()) {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 44) }))
        } else {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 48) }))
        }
    }

    override fun showError() {
        // 错误：切到 ERROR 状态
        NewsStateHolder.updateNewsState(NewsState.ERROR)
    }

    /**
     * Both ad callbacks send a named event with toMap parameters, so a null or non-text message
     * produces an empty map.
     */
    override fun onAdFailed(message: Any?) {
        EventDispatcher.dispatchEvent(
            decode(byteArrayOf(), 19, 0xD1),
            message.toMap()
        )
    }

    override fun onAdFinished(message: Any?) {
        EventDispatcher.dispatchEvent(
            decode(byteArrayOf(), 18, 0xFA),
            message.toMap()
        )
    }

    override fun setRefreshing(warning: String) {
        EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 40) }))
        if (FirstLaunchCheck.isFirstLaunchToday()) {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 133) }))
        } else {
            EventDispatcher.onEvent(String(byteArrayOf().also { ByteScrambler.unscramble(it, 97) }))
        }
    }

    /**
     * The same decoded name is both logged and sent, so the log line matches the event; onResume
     * follows the same pattern.
     */
    override fun onItemClicked() {
        // 重试：记录日志并上报事件，不切换状态
        NewsLoggers.stateLogger().log(decode(byteArrayOf(), 26, 0x7F))
        EventDispatcher.onEvent(decode(byteArrayOf(), 26, 0x7F))
    }

    override fun onResume(msgStr: String) {
        // 记录日志并上报事件，不参与状态切换
        NewsLoggers.stateLogger().log(decode(byteArrayOf(), 28, 0x1F))
        EventDispatcher.onEvent(decode(byteArrayOf(), 28, 0x1F))
    }

    /** 自后向前将每个字节与前一字节异或，首字节与 key 异或 */
    private fun decode(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // Walking down to index 1 XORs each byte with its predecessor before that predecessor
        // changes. Index 0 is XORed with key last.
        for (i in lastIndex downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes)
    }
}
