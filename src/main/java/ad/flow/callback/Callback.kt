/*
 * Logs each ad result and, when its status ordinal is 2, publishes a TaggedValue to the view
 * model's resultData whose flag is true only if AdLoader has a page for this tag; other statuses
 * are only logged.
 */
package ad.flow.callback

import ad.load.impl.AdLoader
import androidx.core.util.Consumer
import api.model.TaggedValue
import app.ad.view.model.AdResult
import app.log.Logger
import lib.strings.StringDecoder

class Callback(@JvmField val viewModel: ResumeWaitViewModel, @JvmField val tag: String) : Consumer<Any> {
    override fun accept(t: Any?) {
        val res = t as AdResult<*>
        val logger = Logger.instance
        // 逐字节异或还原字符串
        val bytes = byteArrayOf()
        // Same backward XOR chain: from index 25 down to 1, each byte is combined with its
        // unchanged predecessor, then byte 0 is combined with 113.
        for (i in 25 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (113 xor bytes[0].toInt()).toByte()
        logger.log("${ResumeWaitViewModel.TAG} ${String(bytes, Charsets.UTF_8)}$res")
        if (res.status.ordinal == 2) {
            viewModel.resultData.value = if (AdLoader.instance.hasPage(tag)) {
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), true)
            } else {
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), false)
            }
        }
    }
}
