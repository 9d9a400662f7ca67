/*
 * Receives ad results and logs each one with the view model's tag. For two status positions it
 * dispatches an analytics event that carries the view model's params. On the later of those two it
 * also clears the loading indicator on the hosting activity.
 */
package ad.flow.callback

import app.log.Logger
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.base.Loadable
import codec.text.StringCodec
import app.debug.cache.EventDispatcher
import app.text.ByteCipher

class ActivityStatusConsumer<T>(
    val config: ResumeWaitViewModel,
    val activity: FragmentActivity,
) : Consumer<AdResult<*>> {
    override fun accept(t: AdResult<*>) {
        // decoded in place before use
        val prefix = byteArrayOf()
        ByteCipher.decode(prefix, 245)
        Logger.instance.log("${ResumeWaitViewModel.TAG} " + String(prefix, Charsets.UTF_8) + t)
        // The branch is chosen by the enum ordinal rather than by named constants, so reordering
        // the status enum changes which branch runs.
        when (t.status.ordinal) {
            3 -> {
                val eventName = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringCodec.decode(eventName, 109, eventName, Charsets.UTF_8),
                    config.params
                )
            }
            4 -> {
                val eventName = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringCodec.decode(eventName, 255, eventName, Charsets.UTF_8),
                    config.params
                )
                // Only activities that implement Loadable have a loading state to reset; any other
                // activity gets the event alone.
                when (activity) {
                    is Loadable -> {
                        activity.setLoading(false)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }
}
