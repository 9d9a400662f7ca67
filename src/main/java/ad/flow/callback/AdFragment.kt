/*
 * Receives an ad result, logs it, reports an event for some statuses, then passes the status on.
 * accept casts its argument to AdResult and logs ResumeWaitViewModel.TAG, a decoded label, the tag
 * field and the result. For status ordinals 3, 4, 6 and 7 it dispatches a decoded event name
 * through EventDispatcher. Every call ends by forwarding res.status to next, including statuses
 * that send no event.
 */
package ad.flow.callback

import androidx.core.util.Consumer
import app.log.Logger
import app.ad.view.model.AdResult
import app.debug.cache.EventDispatcher
import app.strings.StringTable
import app.text.ByteCipher
import lib.strings.StringDecoder

class AdFragment(
    @JvmField val viewModel: ResumeWaitViewModel,
    @JvmField val tag: String,
    @JvmField val next: Consumer<Any>
) : Consumer<Any> {
    override fun accept(t: Any?) {
        val res = t as AdResult<*>
        val logger = Logger.instance
        val bytes = byteArrayOf()
        ByteCipher.decode(bytes, 121)
        val charset = Charsets.UTF_8
        logger.log(
            "${ResumeWaitViewModel.TAG} ${String(bytes, charset)}$tag" +
                "${StringDecoder.decode(byteArrayOf(), 184)}$res"
        )
        // Statuses are matched by ordinal, so reordering the status enum changes which event
        // fires; ordinals such as 2 or 5 fall to the empty else branch.
        when (res.status.ordinal) {
            3 -> {
                val key = byteArrayOf()
                EventDispatcher.dispatchEvent(StringTable.decode(key, 143, key, charset), viewModel.params)
            }
            4 -> {
                val key = byteArrayOf()
                EventDispatcher.dispatchEvent(StringTable.decode(key, 23, key, charset), viewModel.params)
            }
            6 -> {
                val key = byteArrayOf()
                EventDispatcher.dispatchEvent(StringTable.decode(key, 83, key, charset), viewModel.params)
            }
            // Only ordinal 7 sends params built by withParam from the result's id; the other cases
            // share viewModel.params.
            7 -> {
                val key = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringTable.decode(key, 93, key, charset),
                    viewModel.withParam(res.id),
                )
            }
            else -> {}
        }
        next.accept(res.status)
    }
}
