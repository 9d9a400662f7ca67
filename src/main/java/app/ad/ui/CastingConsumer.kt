/*
 * Consumer singleton that treats each accepted value as an AdResult.
 */
package app.ad.ui

import androidx.core.util.Consumer
import app.ad.view.model.AdResult

object CastingConsumer : Consumer<Any> {
    override fun accept(t: Any?) {
        // A null or non-AdResult argument makes this cast throw.
        val result = t as AdResult<*>
    }
}
