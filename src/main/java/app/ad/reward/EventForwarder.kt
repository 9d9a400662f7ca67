/*
 * Casts each incoming value to AdResult and passes only its status to the callback.
 */
package app.ad.reward

import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class EventForwarder<T>(
    private val callback: (AdStatus) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as AdResult<*>
        callback(result.status)
    }
}
