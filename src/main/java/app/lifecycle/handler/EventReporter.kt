/*
 * Sends share events and shows an ad dialog. reportEvent builds an ordered parameter map from a
 * ShareItem and an action tag for EventDispatcher. showFragment checks the host activity's state,
 * then shows an AdDialogFragment whose result goes to DialogConsumer, which only logs it.
 */
package app.lifecycle.handler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ui.transition.ShareItem
import app.clean.process.Log2
import app.ad.dialog.AdDialogFragment.Config as AdDialogConfig
import app.ad.dialog.AdDialogFragment
import app.debug.cache.EventDispatcher
import java.util.LinkedHashMap

internal object EventReporter {

    // 类加载时执行的解码调用
    init {
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 40)
    }

    /**
     * 上报分享项事件：附带分享项的两个字段和动作标签。
     *
     * @param item   分享目标
     * @param action 动作标签
     */
    @JvmStatic
    fun reportEvent(item: ShareItem, action: String) {
        // LinkedHashMap keeps the three parameters in insertion order; a null label is sent as an
        // empty string, while note is passed as is and may be null.
        val params = LinkedHashMap<String, String?>()
        params[ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 79)] = item.label.orEmpty()
        params[ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 69)] = item.note
        params[ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 187)] = action
        EventDispatcher.dispatchEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 248), params)
    }

    /**
     * 展示广告弹框：[context] 不是 FragmentActivity 时只记录日志；
     * 仅在未销毁、未结束且处于 RESUMED 状态时展示。
     */
    @JvmStatic
    fun showFragment(context: Context) {
        // Only a FragmentActivity provides the supportFragmentManager used below; any other
        // context is logged and skipped.
        if (context !is FragmentActivity) {
            Log2.logError(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 39), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 58) + context + ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 159))
            return
        }
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // An activity that is started or paused but not RESUMED returns without a dialog.
        if (context.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        // 逐字节异或还原弹框标识
        val bs = byteArrayOf()
        // Indices 8 down to 1 are each XORed with the byte before them, then byte 0 with a fixed
        // key, and the bytes are read as UTF-8 to form the dialog identifier.
        for (i in 8 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 209).toByte()
        val s = String(bs, Charsets.UTF_8)
        val config = AdDialogConfig(s, true, false, false)
        val dialog = AdDialogFragment.createFragment(config, DialogConsumer)
        // The fragment tag is a fixed prefix followed by the same identifier s.
        dialog.showForResult(context.supportFragmentManager, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 17) + s).subscribe()
    }

    /**
     * 广告弹框结果回调：记录结果。
     */
    private object DialogConsumer : Consumer<Any?> {
        override fun accept(any: Any?) {
            // The value is cast to AdResult, and the log message is a prefix rebuilt the same way
            // over indices 12 down to 0, a separator, then the result.
            val result = any as AdResult<*>
            val tag = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 124)
            // 逐字节异或还原日志前缀
            val bs = byteArrayOf()
            for (i in 12 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 86).toByte()
            Log2.logError(tag, StringBuilder().append(String(bs, Charsets.UTF_8)).append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 134)).append(result).toString())
        }
    }
}
