/*
 * Offers a way to remove an observer from TextScaleSettings' textScale live data.
 */
package app.core.common.data.scale

import androidx.lifecycle.Observer
import app.client.core.settings.display.TextScaleSettings

/** Where the text-scale observers register and unregister. */
object ScaleHub {
    class Source {
        /**
         * LiveData's removeObserver must run on the main thread.
         */
        fun unregister(observer: Observer<Float>) = TextScaleSettings.instance.textScale.removeObserver(observer)
    }

    class Provider {
        fun source() = Source()
    }

    /**
     * Each call makes a new Provider, and each source() a new Source. Neither holds state.
     */
    fun provider() = Provider()
}
