/*
 * Forwards share-flow and lifecycle callbacks to event sinks. Preview, send, create, pause and
 * gaining focus each rebuild a string from an in-place XOR pass over a byte array and hand it to
 * EventDispatcher. Select and cancel delegate to EventReporter instead. onSend also clears the
 * flag on contexts that are FlagHost instances. onResume, onShare and onDestroy do nothing.
 */
package app.lifecycle.handler

import android.content.Context
import app.base.ui.FlagHost
import app.debug.cache.EventDispatcher
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.ShareItem
import strings.lookup.EncodedStringLookup

/**
 * 生命周期回调处理
 * 实现LifecycleCallbacks
 */
class ServiceLifecycleHandler : LifecycleCallbacks {
    override fun onPreview(context: Context, item: kotlin.Any) {
        val bs = byteArrayOf()
        // 逐字节异或还原字符串
        var i1 = 18
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 250).toByte()
        // The recovered bytes are read as UTF-8, and the resulting text is the only argument sent
        // to EventDispatcher.
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
    }

    override fun onSelect(context: Context, item: kotlin.Any?) {
        // The cast assumes item is a ShareItem; null or any other type throws before anything is
        // reported.
        EventReporter.reportEvent(item as ShareItem, EncodedStringLookup.decode(byteArrayOf(), 240))
    }

    override fun onSend(context: Context, item: kotlin.Any) {
        val bs = byteArrayOf()
        // 逐字节异或还原字符串
        var i1 = 19
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 209).toByte()
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
        // The flag is cleared only after the event is dispatched, and only on FlagHost contexts;
        // other contexts are left untouched.
        if(context is FlagHost)
        {
            context.setFlag(false)
        }
    }

    override fun onCancel(context: Context, item: ShareItem?) {
        // Cancel ignores item and only asks EventReporter to show a fragment for the context.
        EventReporter.showFragment(context)
    }

    override fun onCreate() {
        val bs = byteArrayOf()
        // 逐字节异或还原字符串
        var i1 = 22
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 40).toByte()
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
    }

    override fun onResume() {
    }

    override fun onPause() {
        val bs = byteArrayOf()
        // 逐字节异或还原字符串
        var i1 = 21
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 72).toByte()
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
    }

    override fun onShare(context: Context, item: ShareItem?) {
    }

    override fun onFocusChanged(focused: Boolean) {
        // Losing focus dispatches nothing; only a true value triggers the decode and the event.
        if(focused)
        {
            val bs = byteArrayOf()
            // 逐字节异或还原字符串
            var i1 = 23
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (bs[0].toInt() xor 33).toByte()
            EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
        }
    }

    override fun onDestroy() {
    }
}
