/*
 * Implements LifecycleCallbacks for share interactions: selection reports the item through
 * EventReporter, send and preview dispatch a named event, and cancel tries to show the ad dialog.
 * The lifecycle, focus and share callbacks do nothing.
 */
package app.lifecycle.handler

import android.content.Context
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.ShareItem
import app.debug.cache.EventDispatcher

/**
 * 生命周期与交互回调的实现：上报事件，取消时弹出广告对话框。
 */
class SessionHook : LifecycleCallbacks {

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onFocusChanged(focused: Boolean) {
    }

    override fun onSelect(context: Context, item: kotlin.Any?) {
        // The cast requires a ShareItem and throws for anything else, including null.
        EventReporter.reportEvent(item as ShareItem, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 242))
    }

    override fun onSend(context: Context, item: kotlin.Any) {
        // 逐字节异或还原事件名
        val bs = byteArrayOf()
        // Unlike the fixed count in onPreview, this loop covers the whole array from its last
        // index down to 1.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 227).toByte()
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
    }

    override fun onShare(context: Context, item: ShareItem?) {
    }

    /**
     * 取消时弹出广告对话框。
     */
    override fun onCancel(context: Context, item: ShareItem?) {
        // A dialog appears only if the context is a resumed FragmentActivity.
        EventReporter.showFragment(context)
    }

    override fun onPreview(context: Context, item: kotlin.Any) {
        // 逐字节异或还原事件名
        val bs = byteArrayOf()
        for (i in 11 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 162).toByte()
        EventDispatcher.instance.onEvent(String(bs, Charsets.UTF_8))
    }
}
