package app.wifi.util.progress

import app.support.text.codec.core.ResourceStringDecoder

internal object ProgressConfig {
    init {
        // decoded once when the object is loaded; the results are not kept
        getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 84)
        ResourceStringDecoder.decode(byteArrayOf(), 218)
    }
}
