/*
 * Sends ad status events without any path param, unlike PathStatusConsumer. As an object with no
 * fields, it has one instance shared by every fragment it is passed to.
 */
package app.ui.redpack.unlock

import app.debug.cache.EventDispatcher
import codec.scrambled.`§-02-§OO`
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object StatusLogger : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        // Null statuses are ignored.
        if (status == null) return
        // only AdStatus ordinals 3 and 4 are reported
        when (status.ordinal) {
            3 -> EventDispatcher.onEvent(`§-02-§OO`.`ÛëÀì´â÷ÞéÍÇ`)
            4 -> EventDispatcher.onEvent(`§-02-§OO`.ÖÜóÚÜë)
        }
    }
}
