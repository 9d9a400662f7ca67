/*
 * Defines the tracking callbacks, a sink that adds lifecycle and message hooks on top of them, and
 * a shared AdConfig.
 */
package app.ad.ui

import app.ad.model.AdConfig
import lib.strings.StringDecoder

interface Tracking {
    interface Callback {
        fun onSuccess(p0: Any?)
        fun onError(p0: Any?)
    }

    interface Sink : Callback {
        fun onStart()
        fun onTag(p0: String)
        fun onFlush()
        fun onStop()
        fun onSend(p0: String)
        fun onClose()
    }

    companion object {
        /**
         * Built once with the companion object, with its SDK type set from a decoded string.
         */
        val backend = AdConfig().apply {
            setSdkType(
                StringDecoder.decode(
                    byteArrayOf(),
                    123
                )
            )
        }
    }
}
