/*
 * Accepts any value as a consumer and casts it to an ad result, throwing if it is another type.
 */
package app.album.guide

import androidx.core.util.Consumer
import app.ad.view.model.AdResult

object Callback : Consumer<Any?> {
    override fun accept(o: Any?) {
        val result = o as AdResult<*>
    }
}
