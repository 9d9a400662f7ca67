package app.sdk.init

import getRecyclerAdapterFromBytes.text.StringDecoder

object SdkConstants {

    init {
        StringDecoder.decode(byteArrayOf(), 150)
    }
}
