/*
 * Reacts to events delivered to a Consumer: it casts each one to AdResult and, by the ordinal of
 * its status, either turns news off on a NewsHost activity or logs a decoded message.
 */
package app.feature.emptyscreen.view

import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.debug.cache.EventLogger
import app.news.ui.NewsHost

class NewsEventConsumer<T>(val fragment: EmptyScreenFragment) :
    Consumer<T> {
    override fun accept(e: T){
        // The cast throws ClassCastException for any event that is not an AdResult, whatever T is.
        e as AdResult<*>
        // branches are chosen by the ordinal of the result's status
        when (e.status.ordinal) {
            // Disabling news only happens when the fragment's activity implements NewsHost; other
            // ordinals fall through to the empty branch.
            4 -> {
                (fragment.activity as? NewsHost)?.setNewsEnabled(false)
            }
            3 -> {
                // decodes the message in place
                val bytes = byteArrayOf()
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 132).toByte()
                EventLogger.log(String(bytes, Charsets.UTF_8))
            }
            else-> {}
        }
    }

}
