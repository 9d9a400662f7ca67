/*
 * Reacts to ad results for an AdDialogFragment. It logs each result and dismisses the dialog at
 * once if its activity is finishing or destroyed. Otherwise it forwards the result to the
 * fragment's callback and then acts on the status: opened hides the content and rebinds the close
 * button, click turns off auto-finish, and failure or close ends the dialog.
 */
package app.ad.dialog

import app.ad.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import android.view.View
import androidx.core.util.Consumer
import app.ad.slot.AdConfig
import app.base.ui.HostActivity
import app.support.text.codec.core.ResourceStringDecoder

class DialogEventConsumer<T> internal constructor(
    @JvmField val fragment: AdDialogFragment
) : Consumer<Any> {
    override fun accept(value: Any) {
        val result = value as AdResult<AdConfig>
        val tag = ResourceStringDecoder.decode(byteArrayOf(), 10)
        // 按字节异或解出日志前缀
        val prefixBytes = byteArrayOf()
        for (i in 5 downTo 1) {
            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
        }
        prefixBytes[0] = (189 xor prefixBytes[0].toInt()).toByte()
        app.clean.process.Log2.logError(
            tag,
            String(prefixBytes, Charsets.UTF_8) + ResourceStringDecoder.decode(byteArrayOf(), 175) + result
        )

        // 如果窗口正在结束或已经销毁
        val activity = fragment.activity
        // This check comes before the callback, so no result is forwarded once the window is going
        // away.
        if ((activity != null && activity.isFinishing) || activity?.isDestroyed == true) {
            fragment.dismissAllowingStateLoss()
            return
        }

        // 通知代理对象
        fragment.callback?.accept(result)

        when (result.status) {
            AdStatus.OPENED -> {
                fragment.binding.contentView.visibility = View.GONE
                // This records in the fragment arguments that the ad was actually shown.
                AdDialogFragment.getArgs(fragment).adShown = true
                fragment.binding.closeButton.setOnClickListener(
                    EnvelopeAnimationListener(
                        fragment
                    )
                )
            }

            AdStatus.CLICK -> {
                if (activity is HostActivity) {
                    activity.setAutoFinish(false)
                }
            }

            AdStatus.FAIL, AdStatus.CLOSE -> {
                // dismiss dialog
                fragment.callback = null
                fragment.dismissAllowingStateLoss()
            }

            else -> {}
        }
    }
}
