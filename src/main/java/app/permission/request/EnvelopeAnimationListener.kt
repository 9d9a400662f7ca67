package app.permission.request

import lib.strings.StringDecoder
import support.lifecycle.LiveDataObserver

class EnvelopeAnimationListener<T>(@JvmField val owner: SdkPrepareHelper) :
    LiveDataObserver {
    override fun onChanged(value: Any?) {
        // Only Long values (or null) are expected here
        val t= value as Long?
        owner.initSdk(StringDecoder.decode(byteArrayOf(), 34))
    }
}
